/*
 * Callback contract that receives text messages and a notice when an ad loads.
 */
package app.ads3;

public interface AdStatusListener {
    void onMessage(String msg);
    void onAdLoaded();

}
