/*
 * Turns JSON into an Advertisement using Gson. Field names map to lower case with underscores, so
 * a field named adsBanner reads the key ads_banner. BooleanSerializer is registered for both
 * Boolean and boolean because Gson looks adapters up by exact type. createGson returns the
 * builder, so callers can register more adapters before create().
 */
package app.config.json;

import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.serialize.BooleanSerializer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public class AdvertisementParser {

    public static Advertisement parseAdvertisement(String content) {
        return createGson().create()
                .fromJson(content, Advertisement.class);
    }

    public static GsonBuilder createGson() {
        GsonBuilder gson = new GsonBuilder();
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        BooleanSerializer adapter = new BooleanSerializer();
        gson.registerTypeAdapter(Boolean.class, adapter);
        gson.registerTypeAdapter(boolean.class, adapter);

        return gson;
    }
}
