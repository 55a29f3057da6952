/*
 * Dismiss hook for an EditTextPopup's dialog; it forwards to the callback's onCancel while the
 * weak reference still holds a callback.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.DialogDismissCallback;

final class EditTextPopupCancelListener implements DialogDismissCallback {
	final EditTextPopup owner;

	EditTextPopupCancelListener(EditTextPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onDialogDismissed() {
		if (owner.mCallback != null && owner.mCallback.get() != null) {
			owner.mCallback.get().onCancel();
		}
	}
}
