/*
 * Handles the confirm button: it runs the popup's onAction, dismisses the dialog, then reports
 * false to the callback if it is still reachable.
 */
package com.veltenex.ui.control;

import android.view.View;

final class PopupBaseConfirmClickListener implements View.OnClickListener {
	final PopupBase owner;

	PopupBaseConfirmClickListener(PopupBase owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.onAction();
		owner.dialog.dismiss();
		if (owner.callback != null && owner.callback.get() != null)
			owner.callback.get().onResult(false);
	}
}
