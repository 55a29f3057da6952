/*
 * On a long press of the collapsible text with no active selection, fires the text-long-press
 * event and consumes the press. When a selection exists, it returns false and leaves the press
 * unhandled.
 */
package com.veltenex.ui.control;

import android.util.Pair;
import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class CollapsibleLongClickListener implements View.OnLongClickListener {
    final BBCollapsibleTextView textView;

    CollapsibleLongClickListener(BBCollapsibleTextView view) {
        this.textView = view;
    }

    public final boolean onLongClick(View v) {
        if (this.textView.contentText.getSelectionStart() == -1 &&
                this.textView.contentText.getSelectionEnd() == -1) {
            // The pair carries the code 1004 and the full content text as a string.
            BuzzEvents.getInstance().navigationEvents.textLongPressEvent().fire(new
                    Pair<Integer, String>(Integer.valueOf(1004), this.textView.contentText.getText().toString()));
            return true;
        } else {
            return false;
        }
    }
}
