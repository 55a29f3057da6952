/*
 * Drives one seek bar that serves two roles in the doodle editor, chosen by whether the colour
 * panel is shown. With the panel absent or hidden, it sets the brush or eraser size and previews
 * it. With the panel showing, it previews the current colour at the chosen opacity and changes no
 * stored value. Touch start and stop show and hide the preview layout.
 */
package com.zalsabex.ui.view.buzz.post;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.SeekBar;

final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BTDoodleView doodleView;

    BrushSizeSeekListener(BTDoodleView view) {
        doodleView = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ShapeDrawable d;
        int size;
        // The null check comes first, so isShowing is only called on a panel that exists.
        if (doodleView.colorSelectorPanel == null || !doodleView.colorSelectorPanel.isShowing()) {
            // Adds 4 so the smallest size is 4 rather than 0; progress 10 gives 10+4 = 14.
            size = progress + 4;
            // The eraser and the brush keep separate sizes, so each tool keeps its own last size.
            if (doodleView.doodleImageView.getErase()) {
                doodleView.eraseSize = size;
                doodleView.doodleImageView.setBrushSize(size);
            } else {
                doodleView.brushSize = size;
                doodleView.doodleImageView.setBrushSize(size);
            }

            d = new ShapeDrawable(new OvalShape());
            d.setIntrinsicWidth(size);
            d.setIntrinsicHeight(size);
            d.getPaint().setColor(-855829);
            doodleView.sizeImage.setImageDrawable(d);
            doodleView.sizeText.setText(Integer.toString(size));
            return;
        }

        // Alpha mode: preview the current colour at the chosen opacity
        d = new ShapeDrawable(new OvalShape());
        d.setIntrinsicHeight(80);
        d.setIntrinsicWidth(80);
        d.getPaint().setColor(doodleView.colorSelectorPanel.getColor());
        d.getPaint().setAlpha(progress);
        doodleView.sizeImage.setImageDrawable(d);
        // Integer percent of the 0–255 alpha, so 51 gives 51*100/255 = 20%.
        doodleView.sizeText.setText((progress * 100 / 255) + "%");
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
