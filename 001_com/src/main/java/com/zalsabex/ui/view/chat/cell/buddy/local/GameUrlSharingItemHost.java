/*
 * Shows a game URL share. The message info becomes a GameUrlShareItem, whose title, caption,
 * thumbnail url, url and service id fill BBGameUrlSharingUIView. Its nested game info supplies
 * both the game id and the LaunchBundles bundle for loadGameInfo. Menu entries and selections go
 * through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameUrlSharingUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.ui.control.PopupMenu;

public class GameUrlSharingItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 32;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBGameUrlSharingUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBGameUrlSharingUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBGameUrlSharingUIView view = (BBGameUrlSharingUIView) v;
        // The cast relies on cellData holding the GameUrlShareItem that createCellData returns.
        GameUrlShareItem linkItem = (GameUrlShareItem) cellData;
        view.setInfo(linkItem.getTitle(), linkItem.getCaption(), linkItem.getThumbUrl(), linkItem.getUrl(), linkItem.getServiceId());

        // getGameInfo is called twice here; if it returns null, the first call's getGameId throws
        // NullPointerException.
        view.loadGameInfo(linkItem.getGameInfo().getGameId(), LaunchBundles.toBundle(linkItem.getGameInfo()));
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new GameUrlShareItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 3, 1, 2, 6 and 0 are passed to menuView in that order, the same sequence
        // ImageItemHost uses.
        menuView.addMenuItems(3);
        menuView.addMenuItems(1);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }

}
