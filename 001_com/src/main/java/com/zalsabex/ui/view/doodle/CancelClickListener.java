/*
 * Cancel button handler for the color picker; it dismisses without reporting any color.
 */
package com.zalsabex.ui.view.doodle;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ColorPickerPopup owner;
	
	CancelClickListener(ColorPickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
