/*
 * Handles taps on the background choices of a BBBackgroundSelectView. The tapped view is looked up
 * to get an image path, that image is applied, and only the matching check mark is left visible.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class BackgroundOptionClickListener implements View.OnClickListener {
    private final BBBackgroundSelectView view;

    private BackgroundOptionClickListener(BBBackgroundSelectView view) {
        this.view = view;
    }

    /**
     * The byte argument is ignored. It only gives package code a constructor other than the
     * private one.
     */
    BackgroundOptionClickListener(BBBackgroundSelectView view, byte unused) {
        this(view);
    }

    @Override
    public final void onClick(View v) {
        String path = this.view.pathByView.get(v);
        // Views with no entry in pathByView are ignored, so neither the image nor any check mark
        // changes.
        if (path != null) {
            BBBackgroundSelectView.updateBackgroundImage(this.view, path);
            this.view.hideCheckMarks();
            if (v == this.view.defaultImage) {
                this.view.defaultCheck.setVisibility(View.VISIBLE);
            } else if (v == this.view.lib1Image) {
                this.view.lib1Check.setVisibility(View.VISIBLE);
            } else if (v == this.view.lib2Image) {
                this.view.lib2Check.setVisibility(View.VISIBLE);
            } else {
                this.view.customizedCheck.setVisibility(View.VISIBLE);
            }
        }
    }
}
