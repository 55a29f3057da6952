/*
 * Reacts to a color radio choice by copying the button's color into the panel. It repaints the
 * alpha bar's background as a gradient and notifies the panel's listener.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.drawable.GradientDrawable;
import android.widget.RadioGroup;

import com.veltenex.chat3.DisplayUtil;

final class ColorGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ColorPanelHolder owner;
	
	ColorGroupCheckListener(ColorPanelHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		BBColorRadioButton colorRadioButton = (BBColorRadioButton) group.findViewById(checkedId);
		owner.color = colorRadioButton.getColor();
		
		// The gradient runs from the color with its alpha cleared to the same color as given. For
		// example, 0xffff0000 fades from fully transparent to opaque along the bar.
		int[] colors = { owner.color & 0x00ffffff, owner.color };
		GradientDrawable newDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
		newDrawable.setShape(GradientDrawable.RECTANGLE);
		newDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		DisplayUtil.init();
		newDrawable.setCornerRadius(DisplayUtil.toPx(17));
		owner.alphaBar.setBackgroundDrawable(newDrawable);
		owner.notifyColorChanged();
	}
}
