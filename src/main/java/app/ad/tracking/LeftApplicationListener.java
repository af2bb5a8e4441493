/*
 * Forwards a left-application callback from the ad web client to the ad event listener as a single
 * event.
 */
package app.ad.tracking;

import androidx.annotation.Nullable;

import hc.AdInfo;

import tc.AdContract;

import xc.AdWebClient;

/**
 * Implementation of {@link xc.AdWebClient.LeftApplicationCallback} that reports an
 * "adLeftApplication" event to the listener.
 */
public class LeftApplicationListener implements AdWebClient.LeftApplicationCallback {
  private final AdContract.EventListener listener;
  private final AdInfo data;

  public LeftApplicationListener(@Nullable AdContract.EventListener listener, @Nullable AdInfo data) {
    this.listener = listener;
    this.data = data;
  }

  @Override
  public void onLeftApplication() {
    if (listener != null) {
      // Both fields may be null: nothing is sent without a listener, and the id argument is null
      // without ad data.
      listener.onEvent("open", "adLeftApplication", data == null ? null : data.getId());
    }
  }

}
