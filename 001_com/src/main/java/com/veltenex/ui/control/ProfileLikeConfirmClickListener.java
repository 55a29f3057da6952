/*
 * Handles the confirm button of the like popup: it dismisses the dialog, then passes false to
 * onChoice if the callback is still reachable.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ProfileLikeConfirmClickListener implements View.OnClickListener {
	final ProfileLikePopup owner;

	ProfileLikeConfirmClickListener(ProfileLikePopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.dialog.dismiss();
		if (owner.callback != null && owner.callback.get() != null)
			owner.callback.get().onChoice(false);
	}
}
