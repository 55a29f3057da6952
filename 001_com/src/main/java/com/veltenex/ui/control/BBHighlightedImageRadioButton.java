/*
 * Radio button that hides the standard button image and draws one of two drawables from XML
 * attributes instead, centred horizontally and chosen by the view state. initDrawables builds a
 * StateListDrawable from the normal and focused attributes, and onDraw updates its state and
 * bounds on every draw. When built with only a Context, no drawable is set up and the view keeps
 * the standard radio appearance.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.zalsabex.DrawableIds;
import com.zalsabex.StyleableIds;

public class BBHighlightedImageRadioButton extends RadioButton {

	private Drawable stateDrawable;

	public BBHighlightedImageRadioButton(Context context) {
		super(context);
	}

	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawables(context, attrs, 0);
	}

	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initDrawables(context, attrs, defStyle);
	}

	private void initDrawables(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.BBHighlightedImageRadioButton, defStyle, 0);

		if (a != null) {
			Drawable normal = a
					.getDrawable(StyleableIds.BBHighlightedImageRadioButton_normalDrawable);
			Drawable selected = a
					.getDrawable(StyleableIds.BBHighlightedImageRadioButton_focusedDrawable);

			// States are matched in the order added. An enabled button that is focused, checked,
			// pressed or selected shows the selected drawable, and a plainly enabled one shows the
			// normal drawable. A disabled button matches no entry.
			StateListDrawable listDrawable = new StateListDrawable();
			listDrawable.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_focused }, selected);
			listDrawable.addState(new int[] { android.R.attr.state_checked,
					android.R.attr.state_enabled }, selected);
			listDrawable.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_pressed }, selected);
			listDrawable.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_selected }, selected);
			listDrawable.addState(new int[] { android.R.attr.state_enabled },
					normal);
			stateDrawable = listDrawable;

			// Replaces the standard radio circle so that only stateDrawable is visible.
			setButtonDrawable(DrawableIds.zalsabex_common_buzz_transparent_bg);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (stateDrawable != null) {
			stateDrawable.setState(getDrawableState());

			// Top and any other gravity leave y at 0. For example, a 100 pixel tall view with a 40
			// pixel drawable gets y 30 when centred and y 60 at the bottom.
			final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
			int height = stateDrawable.getIntrinsicHeight();
			int y = 0;

			switch (verticalGravity) {
			case Gravity.CENTER_VERTICAL:
				y = (getHeight() - height) / 2;
				break;
			case Gravity.BOTTOM:
				y = getHeight() - height;
				break;
			}

			int width = stateDrawable.getIntrinsicWidth();
			int x = (getWidth() - width) / 2;
			stateDrawable.setBounds(x, y, x + width, y + height);
			stateDrawable.draw(canvas);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
