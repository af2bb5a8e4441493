// Stand-in for the maker's network library (com.bazooka.networklibs, not served): makes the
// Retrofit services (the library's ApiService, or a caller's own interface) for the server at
// ServerConfig's address, with Gson parsing and callbacks on the main thread.
package com.bazooka.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;

import com.bazooka.networklibs.core.ApiService;

import java.util.concurrent.Executor;

import app.config.ServerConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient<S> {
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    private static Retrofit retrofit;
    private final Class<S> serviceClass;

    private RestClient(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public static RestClient<Object> getInstance() {
        return new RestClient<>(null);
    }

    public static <S> RestClient<S> getInstance(Class<S> serviceClass) {
        return new RestClient<>(serviceClass);
    }

    public ApiService getService() {
        return new ApiService(retrofit());
    }

    public S getCustomService() {
        return retrofit().create(serviceClass);
    }

    /** Made again when the address changes (a test's stand-in server on another port). */
    private static synchronized Retrofit retrofit() {
        String url = ServerConfig.local(ServerConfig.baseUrl);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }
}
