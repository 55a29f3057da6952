/*
 * Scrolls the host's list so that the row at the position carried by an index-selected event sits
 * at the top; negative positions are ignored.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.widget.ListView;

import com.veltenex.event.Listener;

final class ScrollToSelectionListener implements Listener {
    final PublicAccountHost host;

    ScrollToSelectionListener(PublicAccountHost host) {
        this.host = host;
    }

    @Override
    public final void fire(Object obj) {
        Integer position = (Integer)obj;
        if(position >= 0) {
            host._getAttachedView().setSelectionFromTop(position, 0);
        }
    }
}
