/*
 * Lists the two ad network choices reported through AdStateListener.onNetworkSelected.
 */
package app.callback;

public enum AdNetwork {
    ADMOB,
    FACEBOOK;

    AdNetwork() {
    }
}
