// Stand-in for Universal Image Loader's ImageLoaderConfiguration (renamed imagecache.CacheBuilder).
package imagecache;

import android.content.Context;

import policy.CachePolicy;

public class CacheBuilder {
    public Context context;
    public int threads = 3;
    public CachePolicy policy;
    public CacheConfig config;

    public static class Builder {
        public final CacheBuilder b = new CacheBuilder();

        public Builder(Context context) { b.context = context.getApplicationContext(); }

        public Builder threadCount(int n) { b.threads = n; return this; }

        public Builder cachePolicy(CachePolicy p) { b.policy = p; return this; }

        public Builder config(CacheConfig c) { b.config = c; return this; }

        public Builder withDefaults() { return this; }

        public CacheBuilder build() { return b; }
    }
}
