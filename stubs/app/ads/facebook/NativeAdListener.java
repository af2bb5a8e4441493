// Stand-in for the ad SDK's Facebook native ad listener: callers override none of its events.
package app.ads.facebook;

public interface NativeAdListener {
}
