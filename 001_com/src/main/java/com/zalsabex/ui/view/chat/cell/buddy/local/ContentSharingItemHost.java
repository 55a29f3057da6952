/*
 * Shows a shared-link chat message. The message info is wrapped in a LinkItem, whose title,
 * caption, thumbnail url, url, service id and video flag go to a BBContentSharingUIView in one
 * setInfo call. Menu entries and selections go through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBContentSharingUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.PopupMenu;

public class ContentSharingItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 30;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBContentSharingUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBContentSharingUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBContentSharingUIView view = (BBContentSharingUIView) v;
        // The cast relies on cellData holding the LinkItem that createCellData returns.
        LinkItem linkItem = (LinkItem) cellData;
        // All six fields are set together on every bind, so a recycled view shows only the values
        // for this link.
        view.setInfo(linkItem.getTitle(), linkItem.getCaption(), linkItem.getThumbUrl(), linkItem.getUrl(), linkItem.getServiceId(),
                linkItem.isVideo());
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new LinkItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 1, 2, 6 and 0 are passed to menuView in that order. The PopupMenu argument is
        // not used.
        menuView.addMenuItems(1);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }

}
