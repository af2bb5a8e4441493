// Stand-in for the third-party ad network SDKs' start-up: none of those networks is reachable here.
package thirdparty;

import android.content.Context;

public final class ThirdPartySdk {
    private static boolean initialized;

    private ThirdPartySdk() {
    }

    public static void init(Context context, boolean consentGiven) {
        initialized = true;
    }
}
