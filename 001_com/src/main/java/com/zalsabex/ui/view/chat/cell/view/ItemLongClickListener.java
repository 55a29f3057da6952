/*
 * Routes a long press to the item's long-click handling and always reports it consumed, so no
 * further long-click handling happens.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final BBBaseItemUIView item;

    ItemLongClickListener(BBBaseItemUIView item) {
        this.item = item;
    }

    public final boolean onLongClick(View v) {
        this.item.triggerLongClick();
        return true;
    }
}
