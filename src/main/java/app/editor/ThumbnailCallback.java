package app.editor;

/**
 * Observer that a ThumbnailPanel can hold (setCallback); the panel reports its choices through
 * PanelData, so this declares nothing of its own.
 */
public interface ThumbnailCallback {
}
