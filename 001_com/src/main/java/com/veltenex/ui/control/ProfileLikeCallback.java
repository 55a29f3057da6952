/*
 * Receives the like popup's choice: true from cancel, false from confirm.
 */
package com.veltenex.ui.control;

public interface ProfileLikeCallback {
	public void onChoice(boolean confirm);
}
