/*
 * Clickable text span that forwards clicks to a View.OnClickListener. updateDrawState keeps the
 * superclass's link styling, then turns off its underline.
 */
package com.veltenex.ui.control;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class NoUnderlineClickableSpan extends ClickableSpan {
    private View.OnClickListener listener;

    public NoUnderlineClickableSpan(View.OnClickListener l) {
        this.listener = l;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
