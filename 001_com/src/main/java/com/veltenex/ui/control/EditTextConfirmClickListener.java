/*
 * Handles the confirm button of an EditTextPopup: it hides the keyboard, dismisses the dialog,
 * passes the field's text to the callback's onFinish if the callback is still reachable, and then
 * clears the popup's references.
 */
package com.veltenex.ui.control;

import android.view.View;

final class EditTextConfirmClickListener implements View.OnClickListener {
	final EditTextPopup owner;

	EditTextConfirmClickListener(EditTextPopup owner) {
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
		
		// The text must be read here, before onDestroy nulls editTextField.
		if (owner.mCallback != null && owner.mCallback.get() != null)
			owner.mCallback.get().onFinish(owner.editTextField.getText().toString());
		
		owner.onDestroy();
	}
}
