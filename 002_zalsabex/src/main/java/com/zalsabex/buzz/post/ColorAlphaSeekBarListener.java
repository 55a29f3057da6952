/*
 * Applies a seek bar's value as the alpha of the selected color. It previews an 80-pixel circle in
 * that color and alpha, shows the alpha as a percent, and stores it on the color view. In text
 * mode it also gives the edit text the same alpha. The preview container is shown only while the
 * bar is touched.
 */
package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buzz.post.BTDoodleView;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class ColorAlphaSeekBarListener implements OnSeekBarChangeListener {

	final BTDoodleView doodleView;

	ColorAlphaSeekBarListener(BTDoodleView view) {
		this.doodleView = view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		ShapeDrawable sd1 = new ShapeDrawable(new OvalShape());
		sd1.setIntrinsicHeight(80);
		sd1.setIntrinsicWidth(80);

		sd1.getPaint().setColor(doodleView.colorView.getColor());
		// setAlpha must follow setColor, because setColor replaces the paint's alpha with the
		// color's own.
		sd1.getPaint().setAlpha(progress);

		doodleView.imageViewSize.setImageDrawable(sd1);
		doodleView.textViewSize.setText((progress * 100 / 255) + "%");

		doodleView.colorView.setColorAlpha(progress);

		if (doodleView.isDoodleTextMode) {
			int textColor = doodleView.editText.getCurrentTextColor();
			// Only the alpha is replaced and the red, green and blue of the current text color are
			// kept, so progress 0 makes the text fully transparent.
			int newColor = Color.argb(progress, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
			doodleView.editText.setTextColor(newColor);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		doodleView.sizeView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		doodleView.sizeView.setVisibility(View.INVISIBLE);
	}

}
