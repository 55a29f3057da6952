/*
 * Handles the cancel button of an EditTextPopup: it hides the keyboard, dismisses the dialog,
 * calls onCancel on the callback if it is still reachable, and then clears the popup's references.
 */
package com.veltenex.ui.control;

import android.view.View;

final class EditTextCancelClickListener implements View.OnClickListener {
	final EditTextPopup owner;

	EditTextCancelClickListener(EditTextPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (InputMethodUtil.isInputMethodActive()) {
			InputMethodUtil.hideSoftInput(owner.editTextField);
		}
		if (owner.popup != null) {
			owner.popup.dismiss();
		}
		
		if (owner.mCallback != null && owner.mCallback.get() != null)
			owner.mCallback.get().onCancel();
		
		// Runs last because it nulls the fields that the steps above read.
		owner.onDestroy();
	}
}
