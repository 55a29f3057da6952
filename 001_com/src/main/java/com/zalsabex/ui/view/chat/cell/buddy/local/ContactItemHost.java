/*
 * Shows a shared-contact chat message: the message info is wrapped in a ContactItem, and its user
 * info goes to a BBContactItemUIView. Building the menu and handling a selection are both
 * delegated to menuView, with the selected tag cast to Integer first.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBContactItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ContactItem;
import com.veltenex.ui.control.PopupMenu;

public class ContactItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 10;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBContactItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBContactItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        // The cast relies on cellData holding the ContactItem that createCellData returns.
        ContactItem contactItem = (ContactItem) cellData;
        BBContactItemUIView view = (BBContactItemUIView) v;
        view.setUserInfo(contactItem.getUserInfo());
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new ContactItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        // A tag that is not an Integer throws ClassCastException here.
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 3, 2 and 0 are passed to menuView in that order. The PopupMenu argument is not
        // used.
        menuView.addMenuItems(3);
        menuView.addMenuItems(2);
        menuView.addMenuItems(0);
    }

}
