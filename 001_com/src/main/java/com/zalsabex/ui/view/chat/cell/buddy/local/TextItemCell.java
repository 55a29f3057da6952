/*
 * Chat cell for a text message: it creates a text view, wraps the message info in a TextItem, and
 * on bind shows the item's text with its tags as the view's title. Five menu ids are added to
 * menuView in a fixed order, and a selection is handed back to it.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.ui.control.PopupMenu;

public class TextItemCell extends BuddyCell
{
    @Override
    public int getItemViewType()
    {
        return 1;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBTextItemUIView(context);
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new TextItem((BBChatMsgInfo)((BuddyCell)this).m_data);
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        ((BBTextItemUIView)view).setTitle(((TextItem)cellData).getTextWithTags());
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        menuView.handleMenuItem((Integer)obj);
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        // The five ids are registered in this order, and a selection is routed through
        // onMenuItemSelected back to menuView.
        menuView.addMenuItems(Integer.valueOf(3));
        menuView.addMenuItems(Integer.valueOf(1));
        menuView.addMenuItems(Integer.valueOf(2));
        menuView.addMenuItems(Integer.valueOf(6));
        menuView.addMenuItems(Integer.valueOf(0));
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBTextItemUIView;
    }
}
