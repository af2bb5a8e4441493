package app.effect;

import com.bazooka.networklibs.core.network.NetResponse;

import p.q.d_2;

import app.effect.model.EffectData;

public interface EffectService {
    /**
     * The declared payload is a single EffectData wrapped in NetResponse, not a list.
     */
    @d_2("App/API/list_video_effect.php")
    p.b_2<NetResponse<EffectData>> fetchEffects();
}
