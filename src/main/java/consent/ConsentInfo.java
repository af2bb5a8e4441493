package consent;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * Stores Consent information.
 */
public class ConsentInfo {

  public final boolean consentRequired;

  @Nullable
  public final String policyVersion;

  @Nullable
  public final ConsentDebugSettings debugSettings;

  /**
   * Copies the builder's values into final fields, so later changes to the builder do not affect
   * this instance.
   */
  public ConsentInfo(Builder builder) {
    consentRequired = Builder.readConsentRequired(builder);
    policyVersion = Builder.readPolicyVersion(builder);
    debugSettings = Builder.readDebugSettings(builder);
  }

  /**
   * Returns the Consent debug settings.
   */
  @RecentlyNullable
  public ConsentDebugSettings getDebugSettings() {
    return debugSettings;
  }

  /**
   * Returns whether a consent form is required.
   */
  public boolean isConsentRequired() {
    return consentRequired;
  }

  /** A builder class for creating a {@code ConsentInfo} object. */
  public static final class Builder {

    /**
     * There are no setters for policyVersion or debugSettings. They stay null unless assigned
     * directly, and consentRequired defaults to false.
     */
    public boolean consentRequired;

    @Nullable
    public String policyVersion;

    @Nullable
    public ConsentDebugSettings debugSettings;

    @RecentlyNonNull
    public Builder setConsentRequired(boolean consentRequired) {
      this.consentRequired = consentRequired;
      return this;
    }

    // Internal method that is called in constructor of {@code ConsentInfo}.
    public static ConsentDebugSettings readDebugSettings(Builder builder) {
      return builder.debugSettings;
    }

    // Internal method that is called in constructor of {@code ConsentInfo}.
    public static String readPolicyVersion(Builder builder) {
      return builder.policyVersion;
    }

    // Internal method that is called in constructor of {@code ConsentInfo}.
    public static boolean readConsentRequired(Builder builder) {
      return builder.consentRequired;
    }

    /**
     * Returns a {@code ConsentInfo} instance.
     */
    @RecentlyNonNull
    public ConsentInfo build() {
      // Each call returns a new instance, so one builder can produce several ConsentInfo objects.
      return new ConsentInfo(this);
    }
  }

  /**
   * Returns the policy version.
   */
  @RecentlyNullable
  public final String getPolicyVersion() {
    return policyVersion;
  }
}
