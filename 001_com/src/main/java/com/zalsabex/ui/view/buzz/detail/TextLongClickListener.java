/*
 * A long press fires the long-press menu event with code 1004 and the text, which
 * BuzzPairEventListener turns into a copy menu. Returning true consumes the long press.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.util.Pair;
import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class TextLongClickListener implements View.OnLongClickListener {
    final BTBuzzDetailView detailView;
    final String text;

    TextLongClickListener(BTBuzzDetailView buzzDetailView, String longClickText) {
        detailView = buzzDetailView;
        text = longClickText;
    }

    @Override
    public final boolean onLongClick(View v) {
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().fire(new Pair(Integer.valueOf(1004), text));
        return true;
    }
}
