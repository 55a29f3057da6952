/*
 * Shows a shared-game chat message. The message info becomes a GameShareItem, whose title, detail
 * text, thumbnail url and link url go to separate setters of BBGameMessageItemUIView. Its game id
 * and a LaunchBundles bundle of the item then go to loadGameInfo. Menu entries and selections go
 * through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameMessageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.control.PopupMenu;

public class GameMessageItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 26;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBGameMessageItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBGameMessageItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBGameMessageItemUIView view = (BBGameMessageItemUIView) v;
        // The cast relies on cellData holding the GameShareItem that createCellData returns.
        GameShareItem gameShareItem = (GameShareItem) cellData;
        view.setTitle(gameShareItem.getTitle());
        view.setDescription(gameShareItem.getDetail());
        view.setThumb(gameShareItem.getThumbUrl());
        view.setUrl(gameShareItem.getUrl());
        view.loadGameInfo(gameShareItem.getGameId(), LaunchBundles.toBundle(gameShareItem));
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new GameShareItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 3, 2 and 0 are passed in that order; unlike the game-image cell, this cell
        // offers no 6.
        menuView.addMenuItems(3);
        menuView.addMenuItems(2);
        menuView.addMenuItems(0);
    }

}
