/*
 * Confirm handler: copies the picker's color into the popup, reports it to the callback, then
 * dismisses.
 */
package com.zalsabex.ui.view.doodle;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final ColorPickerPopup owner;
	
	ConfirmClickListener(ColorPickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.color = owner.colorPicker.getColor();
		owner.callback.onColorPicked(owner.color);
		owner.dismiss();
	}
}
