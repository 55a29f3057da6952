/*
 * Chat cell for a sticker message: it creates a sticker view, wraps the message info in a
 * StickerItem, and on bind passes the sticker name to the view after the base bind. Its menu
 * offers two ids, and menuView handles whichever one is chosen.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.StickerItem;
import com.veltenex.ui.control.PopupMenu;

public class StickerItemCell extends BuddyCell
{
    @Override
    public int getItemViewType()
    {
        return 19;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBStickerItemUIView(context);
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new StickerItem((BBChatMsgInfo)((BuddyCell)this).m_data);
    }

    @Override
    public void onBindData(View view)
    {
        // The base bind runs first; the view must be a BBStickerItemUIView and cellData a
        // StickerItem, or the casts throw ClassCastException.
        super.onBindData(view);
        ((BBStickerItemUIView)view).setStickerName(((StickerItem)cellData).getSticker());
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        menuView.handleMenuItem((Integer)obj);
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        // The order of the additions sets the menu order, and the selected id goes back to
        // menuView.handleMenuItem.
        menuView.addMenuItems(Integer.valueOf(3));
        menuView.addMenuItems(Integer.valueOf(0));
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBStickerItemUIView;
    }
}
