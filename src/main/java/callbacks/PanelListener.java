package callbacks;

/**
 * The adjust panel: a mode button (0 reset, 1-5 modes) or the seek bar's value.
 */
public interface PanelListener {
    void onButtonClicked(int button);

    void onProgress(int progress);
}
