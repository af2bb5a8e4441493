// Stand-in for Firebase Remote Config: fetch reads the values from the stand-in server's
// remote_config.json (System property server.url, as the app's own calls); activate makes them
// active; a key with no active value gives the code's default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Config settings are ignored, and fetch disregards its minimum interval, unlike the real library,
 * which serves cached values inside it; each fetch reads remote_config.json again on a new
 * single-thread executor and stores every value as a string, all under the lock on defaults.
 * activate copies fetched into active and reports whether they differed, and getLong reads active,
 * else defaults, parsing strings, else 0.
 */
public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            if (defaultsMap != null) defaults.putAll(defaultsMap);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            String url = System.getProperty("server.url", "http://127.0.0.1:8089/") + "remote_config.json";
            try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                Map<String, Object> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                    values.put(e.getKey(), e.getValue().getAsString());
                }
                synchronized (defaults) {
                    fetched.clear();
                    fetched.putAll(values);
                }
            }
            return null;
        });
    }

    public Task<Boolean> activate() {
        synchronized (defaults) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(0).onSuccessTask(v -> activate());
    }

    public long getLong(String key) {
        Object value;
        synchronized (defaults) {
            value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException ignored) {
                // Not a number: the library answers its long default too.
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }
}
