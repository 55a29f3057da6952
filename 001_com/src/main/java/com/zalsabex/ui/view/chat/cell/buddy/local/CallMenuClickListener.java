/*
 * Opens the call popup for BBChatLocalCallItemHost when its bubble is clicked. Each click builds a
 * fresh popup with one call entry tagged callMenuId and stores it in the host's menu field. The
 * popup takes its context from view and is shown at anchorView. A chosen entry is routed through
 * CallMenuItemListener back to the host.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;

final class CallMenuClickListener
implements View.OnClickListener {
    final View view;
    final View anchorView;
    final BBChatLocalCallItemHost host;

    @Override
    public final void
    onClick(View v) { host.menu = new PopupMenu(view.getContext()); host.menu.addItem(R.string.bt_call, R.drawable.default_ptr_drawable, BBChatLocalCallItemHost.callMenuId);
        host.menu.setCallback(new CallMenuItemListener(this));
        host.menu.buildFullscreenMenu();
        host.menu.showAtView(anchorView);
    }

    CallMenuClickListener(BBChatLocalCallItemHost bbChatLocalCallItemHost, View view, View view2) {
        host = bbChatLocalCallItemHost;
        this.view = view;
        anchorView = view2;
    }
}
