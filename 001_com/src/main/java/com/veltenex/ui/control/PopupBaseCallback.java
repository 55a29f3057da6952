/*
 * Receives the popup's button result: true after cancel, false after confirm.
 */
package com.veltenex.ui.control;

public interface PopupBaseCallback {
	public void onResult(boolean cancel);
}
