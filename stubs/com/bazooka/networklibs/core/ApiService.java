// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the maker's
// server API that the app calls, the update check and the video effect list.
package com.bazooka.networklibs.core;

import com.bazooka.networklibs.core.model.AppUpdate;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ApiService {
    interface Endpoints {
        @GET("App/API/check_update.php")
        Call<NetResponse<AppUpdate>> getCheckUpdate(@Query("package") String packageName,
                                                    @Query("language") String language);

        @GET("App/API/list_video_effect.php")
        Call<JsonElement> getEffects();
    }

    private final Endpoints endpoints;

    public ApiService(Retrofit retrofit) {
        endpoints = retrofit.create(Endpoints.class);
    }

    public Call<NetResponse<AppUpdate>> getCheckUpdate(String packageName, String language) {
        return endpoints.getCheckUpdate(packageName, language);
    }

    /**
     * The effect model belongs to the caller's library, so the data is parsed as the type that
     * the callback declares (new NetworkCallback<NetResponse<X>>() {...}).
     */
    public <T> void getEffects(NetworkCallback<NetResponse<T>> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        endpoints.getEffects().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    callback.onResponse(null, Response.error(response.errorBody(), response.raw()));
                    return;
                }
                NetResponse<T> body;
                try {
                    body = new Gson().fromJson(response.body(), type);
                } catch (JsonParseException e) {
                    callback.onFailure(null, e);
                    return;
                }
                callback.onResponse(null, Response.success(body, response.raw()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(null, t);
            }
        });
    }
}
