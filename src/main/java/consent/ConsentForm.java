package consent;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * A ConsentForm represents an instance of the privacy message. You can load the form via
 * {@link ConsentForms#loadConsentForm(Activity, ConsentForm.DismissListener)}.
 */
public interface ConsentForm {

  /** A listener called when a consent form is dismissed. */
  interface DismissListener {
    /**
     * formError is null when nothing failed. ConsentForms.loadConsentForm also passes null when no
     * form is needed.
     */
    void onDismissed(@Nullable ConsentFormError formError);
  }

  /**
   * Shows the ConsentForm.
   */
  void show(@RecentlyNonNull Activity activity, @RecentlyNonNull DismissListener listener);
}
