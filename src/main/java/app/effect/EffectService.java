/*
 * Retrofit interface with a single GET call that fetches effect data wrapped in a NetResponse.
 */
package app.effect;

import com.bazooka.networklibs.core.network.NetResponse;

import retrofit2.Call;
import retrofit2.http.GET;

import app.effect.model.EffectData;

public interface EffectService {
    @GET("App/API/list_video_effect.php")
    Call<NetResponse<EffectData>> fetchEffects();
}
