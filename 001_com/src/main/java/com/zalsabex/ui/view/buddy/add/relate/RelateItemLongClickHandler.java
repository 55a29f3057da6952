/*
 * Offers a one-item Delete menu on a long-pressed row and hands the choice to a DeleteMenuListener
 * bound to that row's position.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;

final class RelateItemLongClickHandler implements AdapterView.OnItemLongClickListener {

    final BTBuddyRelateView owner;

    RelateItemLongClickHandler(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The settings row has no user to delete.
        if (owner.listManager.items.get(position).userInfo == null) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
        PopupMenu menu = new PopupMenu(this.owner.getContext());
        // Stored on the owner view as well as passed to the menu.
        owner.menuCallback = new DeleteMenuListener(owner, position);
        menu.setCallback(owner.menuCallback);
        // The Integer 1 payload is the opcode that DeleteMenuListener maps to deletion.
        menu.addItem(R.string.label_delete, R.drawable.new_chat_icon_dark, Integer.valueOf(1));
        menu.buildFullscreenMenu();
        menu.showAtView(owner);
        return true;
    }

}
