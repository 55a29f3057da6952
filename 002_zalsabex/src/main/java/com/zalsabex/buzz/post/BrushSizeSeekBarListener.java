/*
 * Turns seek bar movement into either an alpha value for the current color, when the color view is
 * in alpha mode, or a brush or eraser size on the draw view. Each change redraws the shared
 * preview circle and label. All state is read from and written to the BTDoodleView given at
 * construction. The preview container is visible only between touch start and touch stop.
 */
package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buzz.post.BTDoodleView;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class BrushSizeSeekBarListener implements OnSeekBarChangeListener {

	final BTDoodleView doodleView;

	BrushSizeSeekBarListener(BTDoodleView view) {
		doodleView = view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// In alpha mode the progress is used directly as a 0–255 alpha, and the label shows it as
		// a percent with integer division, so 128 gives 12800/255 = 50%.
		if (doodleView.colorView != null && doodleView.colorView.isAlphaMode()) {
			ShapeDrawable sd1 = new ShapeDrawable(new OvalShape());
			sd1.setIntrinsicHeight(80);
			sd1.setIntrinsicWidth(80);

			sd1.getPaint().setColor(doodleView.colorView.getColor());
			sd1.getPaint().setAlpha(progress);

			doodleView.imageViewSize.setImageDrawable(sd1);
			doodleView.textViewSize.setText(((progress * 100) / 255) + "%");
		} else {
			// the brush size starts at 4 when the bar is at 0
			progress = progress + 4;
			// Eraser and brush sizes are stored in separate fields on the doodle view, and the
			// active one follows the draw view's erase flag.
			if (doodleView.mDrawView.getErase()) {
				doodleView.eraseSize = progress;
				doodleView.mDrawView.setBrushSize(progress);
			} else {
				doodleView.brushSize = progress;
				doodleView.mDrawView.setBrushSize(progress);
			}
			ShapeDrawable sd1 = new ShapeDrawable(new OvalShape());
			// The preview circle's diameter equals the size in pixels, so a bar at 10 gives a
			// 14-pixel circle labelled "14".
			sd1.setIntrinsicWidth(progress);
			sd1.setIntrinsicHeight(progress);

			sd1.getPaint().setColor(0xFFF2F0EB);
			doodleView.imageViewSize.setImageDrawable(sd1);
			doodleView.textViewSize.setText(progress + "");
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
