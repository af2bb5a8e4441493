// Stand-in for Universal Image Loader's DisplayImageOptions (renamed imagecache.CacheConfig).
package imagecache;

public class CacheConfig {
    public boolean disk;

    public static class Builder {
        public final CacheConfig config = new CacheConfig();

        public Builder enableDisk(boolean on) {
            config.disk = on;
            return this;
        }

        public CacheConfig build() { return config; }
    }
}
