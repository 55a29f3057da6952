/*
 * Shows an app-share message, built on WhisperCell rather than BuddyCell. The message info becomes
 * an AppShareItem, whose title, message text and image go to BBGameServerMsgItemUIView. Its app id
 * and a LaunchBundles bundle of the item go to loadGameInfo. Menu entries and selections go
 * through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameServerMsgItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.AppShareItem;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.ui.control.PopupMenu;

public class GameServerMsgItemHost extends WhisperCell
{

    @Override
    public int getItemViewType()
    {
        return 29;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBGameServerMsgItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBGameServerMsgItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBGameServerMsgItemUIView view = (BBGameServerMsgItemUIView) v;
        // The cast relies on cellData holding the AppShareItem that createCellData returns.
        AppShareItem gameShareItem = (AppShareItem) cellData;
        view.setTitle(gameShareItem.getTitle());
        view.setDescription(gameShareItem.getMessage());
        view.setThumb(gameShareItem.getImage());
        view.loadGameInfo(gameShareItem.getAppId(), LaunchBundles.toBundle(gameShareItem));
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new AppShareItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // Only ids 3 and 0 are offered, in that order.
        menuView.addMenuItems(3);
        menuView.addMenuItems(0);
    }

}
