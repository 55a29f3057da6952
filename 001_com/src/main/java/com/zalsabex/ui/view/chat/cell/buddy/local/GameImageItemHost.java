/*
 * Shows a game-image chat message. The message info becomes a GameImageItem; its thumbnail data
 * goes to the view, and its game id and a bundle that LaunchBundles builds from the same item go
 * to loadGameInfo. Menu entries and selections go through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameImageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.ui.control.PopupMenu;

public class GameImageItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 36;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBGameImageItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBGameImageItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBGameImageItemUIView view = (BBGameImageItemUIView) v;
        // The cast relies on cellData holding the GameImageItem that createCellData returns.
        GameImageItem gameImageItem = (GameImageItem) cellData;
        view.setThumbInfo(gameImageItem);
        view.loadGameInfo(gameImageItem.getGameId(), LaunchBundles.toBundle(gameImageItem));
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new GameImageItem((BBChatMsgInfo) m_data);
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
