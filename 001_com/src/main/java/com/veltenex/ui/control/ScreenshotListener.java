package com.veltenex.ui.control;

/**
 * Callback interface for ScreenshotPopup.
 */
public interface ScreenshotListener {

    /**
     * On popup is dismissed
     */
    public void onDismissed();

    /**
     * Called when the thumbnail is tapped, before the popup is dismissed.
     */
    public void onThumbnailClicked();
}
