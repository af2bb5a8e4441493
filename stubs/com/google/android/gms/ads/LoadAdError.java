// Stand-in for Google Mobile Ads LoadAdError: the error a failed load reports (here always "no fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
