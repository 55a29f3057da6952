/*
 * Middle step of the delete, blacklist and ban dialog chain. Confirming opens the menu's blacklist
 * confirmation, which is wired to BanUserConfirmListener.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class BlacklistUserPromptListener implements ConfirmBoxCallback {
    final DailyCommentMenu owner;
    
    BlacklistUserPromptListener(DailyCommentMenu owner) {
        this.owner = owner;
    }
    
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            // showConfirmDialog replaces the menu's stored callback with this new listener.
            this.owner.showConfirmDialog(R.string.label_blacklist_users_confirmation, new BanUserConfirmListener(owner));
        }
    }
}
