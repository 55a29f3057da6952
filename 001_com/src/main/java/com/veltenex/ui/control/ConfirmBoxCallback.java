package com.veltenex.ui.control;

/**
 * Callback interface for ConfirmPopup.
 *
 */
public interface ConfirmBoxCallback {

	/**
	 * Callback for selecting a button on the confirm popup
	 *
	 * @param isTrue
	 *            , True if user selected true.
	 */
	public void onBBPopupConfirmBoxButtonClicked(boolean isTrue);
}
