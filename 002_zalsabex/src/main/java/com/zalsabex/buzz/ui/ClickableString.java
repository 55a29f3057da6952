/*
 * A clickable text span that forwards taps to a view click listener and draws the link without an
 * underline.
 */
package com.zalsabex.buzz.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ClickableString extends ClickableSpan {
    private View.OnClickListener mListener;

    public ClickableString(View.OnClickListener l) {
        mListener = l;
    }

    public void onClick(View v) {
        mListener.onClick(v);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The default style applies link color and underline; only the underline is turned off
        // afterwards.
        super.updateDrawState(tp);
        tp.setUnderlineText(false);
    }
}
