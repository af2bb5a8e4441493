// Stand-in for Universal Image Loader's BaseImageDownloader (renamed policy.CachePolicy): timeouts.
package policy;

import android.content.Context;

public class CachePolicy {
    public final Context context;
    public final int connectTimeout, readTimeout;

    public CachePolicy(Context context, int connectTimeout, int readTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
