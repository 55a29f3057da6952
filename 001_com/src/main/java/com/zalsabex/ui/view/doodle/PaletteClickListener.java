/*
 * Palette button handler. It inflates and caches a ColorPickerPopup on first use and reseeds it
 * with the custom button's color on later clicks, then shows it over the panel's anchor.
 */
package com.zalsabex.ui.view.doodle;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.app.mm.R;

final class PaletteClickListener implements View.OnClickListener {
	final ColorPanelHolder owner;
	
	PaletteClickListener(ColorPanelHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.colorPopup == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
			View popupView = layoutInflater.inflate(R.layout.bt_doodle_color_picker, null);
			owner.colorPopup = new ColorPickerPopup(popupView, owner.customButton.getColor(), owner);
		} else {
			owner.colorPopup.setColor(owner.customButton.getColor());
		}
		owner.colorPopup.show(owner.anchorView);
	}
}
