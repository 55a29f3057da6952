/*
 * Clears the doodle when the confirm box answers: text, canvas and undo/redo buttons, then reloads
 * the default background if one is set.
 */
package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buzz.post.BTDoodleView;

import com.veltenex.ui.control.ConfirmBoxCallback;

class ClearDoodleConfirmCallback implements ConfirmBoxCallback {

	final BTDoodleView doodleView;

	ClearDoodleConfirmCallback(BTDoodleView view) {
		this.doodleView = view;
	}

	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean isOK) {
		// The clear runs only when isOK is false.
		if (!isOK) {
			doodleView.editText.setText("");
			doodleView.mDrawView.clearCanvas();
			doodleView.btnUndo.setEnabled(false);
			doodleView.btnRedo.setEnabled(false);

			if (doodleView.mDefaultBackgroundPath != null) {
				doodleView.onGetPicture(doodleView.mDefaultBackgroundPath);
			}
		}
	}
}
