/*
 * Passes the clicked item view's tag to the menu's callback, or logs an error when the weakly held
 * callback has already been cleared.
 */
package com.veltenex.ui.control.menu;

import android.view.View;

import com.veltenex.util.AppLog;

final class MenuItemClickListener implements View.OnClickListener {
    final BTInlineMenuView menu;

    MenuItemClickListener(BTInlineMenuView menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        final MenuCallback callback = menu.callback.get();
        if (callback != null) {
            callback.onItemSelected(v.getTag());
        } else {
            AppLog.error("callback  expired.");
        }
    }

}
