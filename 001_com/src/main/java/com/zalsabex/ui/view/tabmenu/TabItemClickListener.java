package com.zalsabex.ui.view.tabmenu;

import android.view.View;

import com.veltenex.core.event.ChatEvents;

/**
 * A tap on an item of the bottom tab menu: the home screen switches to the tab whose index the
 * item's tag holds.
 */
final class TabItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ChatEvents.getInstance().getSwitchView().fire(view.getTag());
    }
}
