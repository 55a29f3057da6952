/*
 * Shows a whisper image on finger-down, but only after ImageSaveCallback has stored the image and
 * set imageReady.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
    final BBWhisperImageItemUIView view;

    ImageTouchListener(BBWhisperImageItemUIView view) {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (this.view.imageReady && event.getAction() == MotionEvent.ACTION_DOWN) {
            view.showWhisperImage();
        }

        // Every touch is reported as consumed, even before the image is ready.
        return true;
    }
}
