/*
 * Forwards the tag of a chosen popup entry to the host's onMenuItemSelected, reaching the host
 * through the CallMenuClickListener that created this listener.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import com.veltenex.ui.control.MenuItemListener;

final class CallMenuItemListener
implements MenuItemListener {
    final CallMenuClickListener clickListener;

    @Override
    public final void
    onMenuItemClick(Object tag) { clickListener.view.getContext();
        clickListener.host.onMenuItemSelected(tag);
    }

    CallMenuItemListener(CallMenuClickListener callMenuClickListener) {
        clickListener = callMenuClickListener;
    }
}
