/*
 * Reacts to an opacity seek bar in the doodle editor. Each progress change redraws an 80-pixel
 * oval preview in the current colour at that alpha, shows the value as a percentage, and passes
 * the alpha to the colour panel. In text mode it also applies the alpha to the text colour. Touch
 * start and stop show and hide the preview layout, so the preview is visible only while the thumb
 * is dragged.
 */
package com.zalsabex.ui.view.buzz.post;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.SeekBar;

final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BTDoodleView doodleView;

    AlphaSeekListener(BTDoodleView view) {
        doodleView = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.setIntrinsicHeight(80);
        d.setIntrinsicWidth(80);
        d.getPaint().setColor(doodleView.colorSelectorPanel.getColor());
        d.getPaint().setAlpha(progress);
        doodleView.sizeImage.setImageDrawable(d);
        // Converts the 0–255 alpha to a whole percentage by integer division, so 128 becomes
        // 128*100/255 = 50%.
        doodleView.sizeText.setText((progress * 100 / 255) + "%");
        doodleView.colorSelectorPanel.setAlpha(progress);
        if (doodleView.textMode) {
            int intColor = doodleView.doodleTextEdit.getCurrentTextColor();
            int r = Color.red(intColor);
            int g = Color.green(intColor);
            int b = Color.blue(intColor);

            // Keeps the text's red, green and blue and replaces only its alpha with the seek bar
            // value.
            int color = Color.argb(progress, r, g, b);
            doodleView.doodleTextEdit.setTextColor(color);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        doodleView.sizeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        doodleView.sizeLayout.setVisibility(View.INVISIBLE);
    }
}
