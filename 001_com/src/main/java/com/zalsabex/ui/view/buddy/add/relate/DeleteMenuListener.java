/*
 * Handles the long-press menu choice for one row, deleting that row's user from the buddy store.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.util.AppLog;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.MenuItemListener;

final class DeleteMenuListener implements MenuItemListener {
    final BTBuddyRelateView view;
    final int position;

    DeleteMenuListener(final BTBuddyRelateView view, final int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onMenuItemClick(final Object payload) {
        // The payload is the Integer that RelateItemLongClickHandler attached to its single Delete
        // item. A null payload would throw on unboxing.
        int opcode = (Integer) payload;
        switch (opcode) {
            case 1: {
                // Reads the user at the position captured when the menu was opened, not at the
                // moment of the click.
                int targetUserId = this.view.listManager.getUserIdAt(this.position);
                UserDatabase.getInstance().buddyDao.removeBuddy(targetUserId);
                view.listManager.reload();
                break;
            }
            default:
                AppLog.error("Invalid option");
                break;
        }
    }
}
