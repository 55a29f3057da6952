package com.veltenex.ui.control;

/**
 * Callback interface for the DialogManager's loading dialog.
 */
public interface CancelCallback {

	/**
	 * on cancel the dialog
	 */
	public void onCancel();
}
