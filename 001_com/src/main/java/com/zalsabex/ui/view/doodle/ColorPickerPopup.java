/*
 * Full-window color picker with two swatches: one keeps the starting color and the other follows
 * the picker live. onColorChanged only recolors the live swatch. The ColorSelectListener hears
 * nothing until ConfirmClickListener reads the picker, reports the color and dismisses; cancel
 * just dismisses. setColor reseeds picker and swatches for reuse. release nulls the window and
 * clears the swatch backgrounds, so show, dismiss, isShowing, setColor and onColorChanged must not
 * run after it.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.ViewHelper;

/**
 * Full window color picker popup wrapper
 */
public final class ColorPickerPopup implements ColorChangeListener {
	/**
	 * Selected color
	 */
	int color;
	/**
	 * Receives only confirmed colors, from ConfirmClickListener.
	 */
	final ColorSelectListener callback;
	private BBBasePopupWindow popup;
	BBColorPicker colorPicker;
	private View currentView;
	private View pickedView;
	
	/**
	 * create popup object
	 * @param contentView layout to be displayed
	 * @param color initial color
	 * @param callback color selection callback
	 */
	public ColorPickerPopup(View contentView, int color, ColorSelectListener callback) {
		// Focusable and sized to the whole window, with outside touches ignored, so the picker
		// takes all input until it is closed.
		popup = new BBBasePopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popup.setOutsideTouchable(false);
		popup.setBackgroundDrawable(new ColorDrawable(0x0a000000));
		
		this.color = color;
		this.callback = callback;
		
		colorPicker = ((BBColorPicker) contentView.findViewById(R.id.colorpicker));
		colorPicker.setColor(this.color);
		colorPicker.setListener(this);
		
		currentView = contentView.findViewById(R.id.color_current);
		pickedView = contentView.findViewById(R.id.color_picked);
		
		DisplayUtil.init();
		int radius = DisplayUtil.toPx(5);
		GradientDrawable currentDrawable = new GradientDrawable();
		currentDrawable.setShape(GradientDrawable.RECTANGLE);
		// Corner radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left.
		// This swatch rounds its left corners and the picked one its right corners.
		currentDrawable.setCornerRadii(new float[] { radius, radius, 0, 0, 0, 0, radius, radius });
		currentDrawable.setColor(this.color);
		currentView.setBackgroundDrawable(currentDrawable);

		GradientDrawable pickedDrawable = new GradientDrawable();
		pickedDrawable.setShape(GradientDrawable.RECTANGLE);
		pickedDrawable.setCornerRadii(new float[] { 0, 0, radius, radius, radius, radius, 0, 0 });
		pickedDrawable.setColor(this.color);
		pickedView.setBackgroundDrawable(pickedDrawable);
		
		ViewHelper.setOnClick(contentView, R.id.cancel_btn, new CancelClickListener(this));
		ViewHelper.setOnClick(contentView, R.id.confirm_btn, new ConfirmClickListener(this));
	}

	@Override
	public void onColorChanged(int color) {
		// Relies on the GradientDrawable installed in the constructor still being the background.
		GradientDrawable newColor = ((GradientDrawable) pickedView.getBackground());
		newColor.setColor(color);
		pickedView.setBackgroundDrawable(newColor);
	}

	/**
	 * dismiss popup
	 */
	public void dismiss() {
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}
	
	/**
	 * check if the popup is showing
	 * 
	 * @return true if the popup is showing, false otherwise
	 */
	public boolean isShowing() {
		return popup.isShowing();
	}

	/**
	 * set initial color
	 * @param color color to be set
	 */
	public void setColor(int color) {
		// Called by PaletteClickListener when it reopens an existing popup, so both swatches
		// restart at the given color.
		this.color = color;
		colorPicker.setColor(this.color);
		
		GradientDrawable currentDrawable = ((GradientDrawable) currentView.getBackground());
		currentDrawable.setColor(color);
		currentDrawable.setColor(this.color);
		currentView.setBackgroundDrawable(currentDrawable);

		GradientDrawable pickedDrawable = ((GradientDrawable) pickedView.getBackground());
		pickedDrawable.setColor(color);
		pickedDrawable.setColor(this.color);
		pickedView.setBackgroundDrawable(pickedDrawable);
	}
	
	/**
	 * release popup resources
	 */
	public void release() {
		if (popup != null) {
			popup.setBackgroundDrawable(null);
			popup = null;
		}
		currentView.setBackgroundDrawable(null);
		pickedView.setBackgroundDrawable(null);
	}

	/**
	 * display popup
	 * @param anchor parent view
	 */
	public void show(View anchor) {
		popup.setAnimationStyle(R.anim.popup_full_window_in);
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

}
