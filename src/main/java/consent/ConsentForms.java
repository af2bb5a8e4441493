package consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;

/**
 * This class is used to interact with the UMP SDK. It allows the caller to request
 * ConsentInformation and load/show a Consent form if applicable.
 */
public final class ConsentForms {

  /**
   * Returns the {@link ConsentInformation} for this SDK instance.
   */
  @RecentlyNonNull
  public static ConsentInformation getConsentInformation(@RecentlyNonNull Context context) {
    return zzc.zza(context).zzb();
  }

  /**
   * Loads a consent form unless ads can already be requested; load failures are passed to the
   * listener.
   */
  public static void loadConsentForm(
      @RecentlyNonNull Activity activity, @RecentlyNonNull ConsentForm.DismissListener listener) {
    // If ads can already be requested, no form is needed.
    if (zzc.zza(activity).zzb().canRequestAds()) {
      // Called synchronously with a null error, and no form is loaded.
      listener.onDismissed(null);
      return;
    }
    zzbq formLoader = zzc.zza(activity).zzc();
    zzct.zza();
    // Load failures go to the same onDismissed as dismissals, so a non-null error there may come
    // from loading as well as from the form.
    formLoader.zzb(new zzbg(activity, listener), listener::onDismissed);
  }

  /** A listener to be called when the form loads successfully. */
  public interface OnFormLoadSuccessListener {
    void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
  }

  /** A listener to be called when the form fails to load. */
  public interface OnFormLoadFailureListener {
    void onConsentFormLoadFailure(@RecentlyNonNull ConsentFormError formError);
  }
}
