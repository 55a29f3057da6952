/*
 * Reports a tap on a rich content cell by firing the rich-content-clicked event with the cell's
 * app data key and data; the listeners decide what happens.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.core.event.EventPayload;

final class RichContentClickListener implements View.OnClickListener {
    final BBRichContentUIView view;

    RichContentClickListener(BBRichContentUIView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ChatUiEvents.getInstance().getRichContentClicked().fire(new EventPayload(view.appDataKey, view.appData));
    }
}
