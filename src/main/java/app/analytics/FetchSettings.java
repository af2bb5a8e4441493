package app.analytics;

import d.g.d.u.k_2;

public class FetchSettings {
    public static int cacheExpiration = 3600;
    public static int defaultCacheExpiration = 3600;

    public static k_2 buildSettings(boolean isDeveloper) {
        if (isDeveloper) {
            cacheExpiration = 0;

            k_2.b_2 builder = new k_2.b_2();
            builder.d(defaultCacheExpiration);
            return builder.c();
        } else {
            cacheExpiration = 3600;

            return new k_2.b_2()
                    .c();
        }
    }
}
