package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzcn;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures settings for debug mode. Test devices and debug geography can be configured here.
 */
public class ConsentDebugSettings {

  // Indicates whether this device is treated as a test device.
  public final boolean testDevice;

  // Configures a debug geography.
  public final int debugGeography;

  /**
   * Only the geography comes from the builder; Builder.build() computes the test-device flag and
   * passes it in.
   */
  public ConsentDebugSettings(boolean testDevice, Builder builder) {
    this.testDevice = testDevice;
    debugGeography = Builder.readDebugGeography(builder);
  }

  /**
   * Gets debug geography.
   */
  public int getDebugGeography() {
    return debugGeography;
  }

  /**
   * Returns whether this device has been specified as a test device.
   */
  public boolean isTestDevice() {
    return testDevice;
  }

  /** Builder class for {@code ConsentDebugSettings}. */
  public static class Builder {

    public final Context appContext;
    public final List testDeviceIds = new ArrayList<>();
    public boolean forceTestDevice;
    /**
     * Stays 0 unless setDebugGeography is called.
     */
    public int debugGeography = 0;

    /**
     * Constructs a new `Builder`.
     */
    public Builder(@RecentlyNonNull Context context) {
      // Keeps the application context rather than the one passed in, so the builder does not hold
      // on to an Activity.
      appContext = context.getApplicationContext();
    }

    /**
     * Sets debug geography to be used for testing.
     */
    @RecentlyNonNull
    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    /**
     * Adds the specified device as a test device.
     */
    @RecentlyNonNull
    public Builder addTestDeviceId(@RecentlyNonNull String hashedDeviceId) {
      // Ids are matched by exact string equality in build(). Adding the same id twice keeps both
      // entries but changes nothing.
      testDeviceIds.add(hashedDeviceId);
      return this;
    }

    /**
     * Builds a `ConsentDebugSettings`.
     */
    @RecentlyNonNull
    public ConsentDebugSettings build() {
      // The device counts as a test device if zzcn.zzb() is true, if the id zzcn.zza gives for the
      // app context was added, or if forceTestDevice is set. Because || short-circuits, zzcn.zza
      // is not called when zzcn.zzb() is true.
      return new ConsentDebugSettings(zzcn.zzb() || testDeviceIds.contains(zzcn.zza(appContext)) || forceTestDevice, this);
    }

    // Internal method that is called in constructor of ConsentDebugSettings.
    public static int readDebugGeography(Builder builder) {
      return builder.debugGeography;
    }
  }
}
