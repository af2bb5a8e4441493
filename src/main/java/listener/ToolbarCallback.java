package listener;

/**
 * The five buttons of the editor's bottom toolbar, and the selection being cleared.
 */
public interface ToolbarCallback {
    void onFirstButtonClicked();

    void onSecondButtonClicked();

    void onThirdButtonClicked();

    void onFourthButtonClicked();

    void onFifthButtonClicked();

    void onSelectionCleared();
}
