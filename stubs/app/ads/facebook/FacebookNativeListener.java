// Stand-in for the ad SDK's Facebook native show listener: callers pass none here.
package app.ads.facebook;

public interface FacebookNativeListener {
}
