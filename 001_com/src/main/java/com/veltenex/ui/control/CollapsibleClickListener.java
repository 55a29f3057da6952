/*
 * On a tap, fires the navigation item-click event with the text view's item id, but only when the
 * content text has no selection, with both selection ends at -1.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class CollapsibleClickListener implements View.OnClickListener {
    final BBCollapsibleTextView textView;

    CollapsibleClickListener(BBCollapsibleTextView view) {
        this.textView = view;
    }

    public final void onClick(View v) {
        if (this.textView.contentText.getSelectionStart() == -1 && this.textView.contentText.getSelectionEnd() == -1) {
            BuzzEvents.getInstance().navigationEvents.itemClickEvent().fire(Long.valueOf(this.textView.itemId));
        }
    }
}
