/*
 * Shows a forum chat message by wrapping the message info in a ForumItem and passing the whole
 * item to BBForumItemUIView.setData. Menu entries and selections go through menuView, with each
 * selected tag cast to Integer.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBForumItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.ui.control.PopupMenu;

public class ForumItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 38;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBForumItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBForumItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBForumItemUIView view = (BBForumItemUIView) v;
        // The cast relies on cellData holding the ForumItem that createCellData returns.
        ForumItem forumItem = (ForumItem) cellData;
        view.setData(forumItem);
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new ForumItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 3, 2, 6 and 0 are passed to menuView in that order. The PopupMenu argument is
        // not used.
        menuView.addMenuItems(3);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }

}
