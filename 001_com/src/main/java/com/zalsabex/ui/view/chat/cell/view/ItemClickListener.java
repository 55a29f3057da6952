/*
 * Forwards a tap on a chat item to the item's whisper click handling.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final BBBaseItemUIView item;

    ItemClickListener(BBBaseItemUIView item) {
        this.item = item;
    }

    public final void onClick(View v) {
        this.item.onWhisperClick();
    }
}
