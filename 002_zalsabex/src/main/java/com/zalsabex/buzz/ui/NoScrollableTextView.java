/*
 * An emoji text view whose scroll methods do nothing, so text clipped by a line limit stays at its
 * top and is never scrolled into view.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.BTEmojiTextView;

class NoScrollableTextView extends BTEmojiTextView {

    public NoScrollableTextView(Context c) {
        super(c);
    }

    public NoScrollableTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public void computeScroll() {
    }

    public void scrollTo(int x, int y) {
    }

    public void scrollBy(int x, int y) {
    }
}
