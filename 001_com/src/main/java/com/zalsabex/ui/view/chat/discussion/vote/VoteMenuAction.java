/*
 * Menu button for the vote's creator. It opens a dropdown with delete and, unless the vote is
 * closed or expired, close, and routes the picks to the view's menuCallback.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.PopupMenu;

final class VoteMenuAction extends Badge
{
    final BTDiscussionVoteView view;

    VoteMenuAction(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.icon_menu;
    }

    @Override
    public void doAction(View v)
    {
        PopupMenu menu = new PopupMenu(view.getContext());
        menu.setCallback(view.menuCallback);
        // Item ids 16 and 17 identify the two items to menuCallback.
        menu.addItem(R.string.bt_delete, R.drawable.menu_delete, 16);

        int status = view.voteInfo.getStatus();
        // Status 2 and 3 drop the close item; status 4 still gets it.
        if (status != 2
                && status != 3)
        {
            menu.addItem(R.string.bt_close, R.drawable.close_btn, 17);
        }

        menu.setNarrowWidth(210);
        menu.buildDropdownMenu();
        menu.showAtViewByMode(v);
    }
}
