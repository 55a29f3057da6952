/*
 * Drives the color panel popup, which holds six preset color buttons, one custom color button, an
 * alpha seek bar and a palette button that opens a full-window ColorPickerPopup. color holds the
 * RGB choice and alpha is kept apart; notifyColorChanged joins them for the AlphaSelectListener.
 * Colors enter through ColorGroupCheckListener, onColorPicked after picker confirmation, or
 * applyColor from outside, and each path rebuilds the alpha bar's gradient. The custom color
 * persists in DoodleConfig under "custom_color", read at construction and written on each pick.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.DoodleConfig;

/**
 * Wrapper class for color panel
 */
public final class ColorPanelHolder extends IndicatorPopup implements ColorSelectListener {
	/**
	 * Selected color
	 */
	int color;
	/**
	 * Kept separate from color and shifted into the top byte on notify; applyColor sets it from
	 * Color.alpha, so it is 0 to 255 there, while setAlpha stores whatever it is given.
	 */
	private int alpha;
	AlphaSelectListener listener = null;
	/**
	 * Null until PaletteClickListener creates it on the first palette click, so isPopupShowing,
	 * dismissPopup and release all check for null.
	 */
	ColorPickerPopup colorPopup;
	SeekBar alphaBar;
	private BBColorRadioButton whiteButton;
	private BBColorRadioButton blackButton;
	private BBColorRadioButton redButton;
	private BBColorRadioButton yellowButton;
	private BBColorRadioButton blueButton;
	private BBColorRadioButton greenButton;
	/**
	 * Package-visible because PaletteClickListener seeds the picker with this button's color.
	 */
	BBColorRadioButton customButton;
	
	/**
	 * Create a color panel
	 * 
	 * @param view Layout to be displayed
	 * @param listener Alpha change callback
	 */
	public ColorPanelHolder(View view, AlphaSelectListener listener) {
		super(view);
		
		this.listener = listener;
		alphaBar = (SeekBar) view.findViewById(R.id.seekbar_alpha);
		RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_color);
		whiteButton = (BBColorRadioButton) view.findViewById(R.id.radio_white);
		blackButton = (BBColorRadioButton) view.findViewById(R.id.radio_black);
		redButton = (BBColorRadioButton) view.findViewById(R.id.radio_red);
		yellowButton = (BBColorRadioButton) view.findViewById(R.id.radio_yellow);
		blueButton = (BBColorRadioButton) view.findViewById(R.id.radio_blue);
		greenButton = (BBColorRadioButton) view.findViewById(R.id.radio_green);
		customButton = (BBColorRadioButton) view.findViewById(R.id.radio_custom);
		
		// Opaque white is used when no custom color was saved yet.
		int customColor = DoodleConfig.getInstance()._getInt("custom_color", 0xffffffff);
		customButton.setColor(customColor);
		
		radioGroup.setOnCheckedChangeListener(new ColorGroupCheckListener(this));
		
		((ImageButton) view.findViewById(R.id.img_color_palette)).setOnClickListener(new PaletteClickListener(this));
		
		// Closing the panel reports the color again through ColorPanelDismissListener.
		popupWindow.setDismissCallback(new ColorPanelDismissListener(this));
	}
	
	final void notifyColorChanged() {
		// Without a listener nothing happens and color keeps any alpha bits it had. With one,
		// color itself is stripped, so getColor afterwards returns RGB only. For example, color
		// 0x80ff0000 with alpha 200 becomes 0x00ff0000, and the listener gets 0xc8ff0000.
		if (listener != null) {
			// remove any alpha channel color
			color &= 0x00ffffff;
			// append alpha
			listener.onAlphaChanged(color | (alpha << 24));
		}
	}
	
	/**
	 * Set alpha selection callback
	 * 
	 * @param listener The callback
	 */
	public void setAlphaListener(SeekBar.OnSeekBarChangeListener listener) {
		alphaBar.setOnSeekBarChangeListener(listener);
	}
	
	@Override
	public void onColorPicked(int color) {
		this.color = color;
		customButton.setColor(color);
		DoodleConfig.getInstance()._setInt("custom_color", color);

		// An already checked button fires no group change, so the gradient is built here.
		// Otherwise checking the custom button runs ColorGroupCheckListener, which builds it.
		if (customButton.isChecked()) {
			int[] colors = { this.color & 0x00ffffff, this.color };
			GradientDrawable newDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
			newDrawable.setShape(GradientDrawable.RECTANGLE);
			newDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			DisplayUtil.init();
			newDrawable.setCornerRadius(DisplayUtil.toPx(17));
			alphaBar.setBackgroundDrawable(newDrawable);
		} else {
			customButton.setChecked(true);
		}
		notifyColorChanged();
	}

	/**
	 * @return True if the color palette is showing
	 */
	public boolean isPopupShowing() {
		return colorPopup != null && colorPopup.isShowing();
	}
	
	/**
	 * Dismiss color palette
	 */
	public void dismissPopup() {
		if (colorPopup != null && colorPopup.isShowing()) {
			colorPopup.dismiss();
		}
	}
	
	@Override
	public void release() {
		if (colorPopup != null) {
			colorPopup.release();
		}
		super.release();
	}

	/**
	 * @return Current color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * Set alpha value
	 */
	public void setAlpha(int newAlpha) {
		// Only stores the value; the listener hears it at the next notifyColorChanged.
		alpha = newAlpha;
	}

	/**
	 * Apply color with alpha value
	 * @param newColor N.B. alpha is included in this value
	 */
	public void applyColor(int newColor) {
		// Alpha is set before any button is checked, so a check listener notify already carries
		// it. For example, 0x80336699 gives alpha 128, progress 128 and color 0xff336699.
		alpha = Color.alpha(newColor);
		alphaBar.setProgress(alpha);
		
		// Matching runs on the opaque color; a value matching no preset goes to the custom button
		// without being saved to DoodleConfig.
		color = 0xff000000 | newColor;
		
		if (color == whiteButton.getColor()) {
			whiteButton.setChecked(true);
		} else if (color == blackButton.getColor()) {
			blackButton.setChecked(true);
		} else if (color == redButton.getColor()) {
			redButton.setChecked(true);
		} else if (color == yellowButton.getColor()) {
			yellowButton.setChecked(true);
		} else if (color == blueButton.getColor()) {
			blueButton.setChecked(true);
		} else if (color == greenButton.getColor()) {
			greenButton.setChecked(true);
		} else {
			customButton.setColor(color);
			customButton.setChecked(true);
		}
		
		// Rebuilt here too, because checking a button that is already checked triggers no
		// listener.
		int[] colors = { color & 0x00ffffff, color };
		GradientDrawable newDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
		newDrawable.setShape(GradientDrawable.RECTANGLE);
		newDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		DisplayUtil.init();
		newDrawable.setCornerRadius(DisplayUtil.toPx(17));
		alphaBar.setBackgroundDrawable(newDrawable);
	}

}
