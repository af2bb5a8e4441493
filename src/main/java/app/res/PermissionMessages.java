package app.res;

/**
 * String resource ids of the storage permission prompts.
 */
public final class PermissionMessages {
    public static final int retryMessage = com.calsanor.videoeditor.musicvideomaker.R.string.pe_permission_retry;
    public static final int settingsMessage = com.calsanor.videoeditor.musicvideomaker.R.string.pe_permission_settings;
}
