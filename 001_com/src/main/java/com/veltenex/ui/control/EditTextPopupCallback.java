/*
 * Receives the entered text on confirm, or an onCancel from the cancel button or from the dialog's
 * dismissal.
 */
package com.veltenex.ui.control;

public interface EditTextPopupCallback {
	public void onFinish(String text);
	public void onCancel();
}
