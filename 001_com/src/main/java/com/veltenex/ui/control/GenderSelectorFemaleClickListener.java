/*
 * Handles a click on female: it clears maleSelected, then calls updateButtons so the selector
 * redraws with the new choice.
 */
package com.veltenex.ui.control;

import android.view.View;

final class GenderSelectorFemaleClickListener implements View.OnClickListener {
	final BBGenderSelector selector;

	GenderSelectorFemaleClickListener(BBGenderSelector selector) {
		this.selector = selector;
	}

	@Override
	public final void onClick(View v) {
		selector.maleSelected = false;
		selector.updateButtons();
	}
}
