/*
 * Handles the cancel button of the like popup: it dismisses the dialog, then passes true to
 * onChoice if the callback is still reachable.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ProfileLikeCancelClickListener implements View.OnClickListener {
	final ProfileLikePopup owner;

	ProfileLikeCancelClickListener(ProfileLikePopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.dialog.dismiss();
		if (owner.callback != null && owner.callback.get() != null)
			owner.callback.get().onChoice(true);
	}
}
