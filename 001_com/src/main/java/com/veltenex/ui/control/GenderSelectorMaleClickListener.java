/*
 * Handles a click on male: it sets maleSelected, then calls updateButtons so the selector redraws
 * with the new choice.
 */
package com.veltenex.ui.control;

import android.view.View;

final class GenderSelectorMaleClickListener implements View.OnClickListener {
	final BBGenderSelector selector;

	GenderSelectorMaleClickListener(BBGenderSelector selector) {
		this.selector = selector;
	}

	@Override
	public final void onClick(View v) {
		selector.maleSelected = true;
		selector.updateButtons();
	}
}
