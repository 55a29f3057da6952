/*
 * Chat cell for a shared rich-content message: it wraps the message info in a RichContentItem and
 * binds the ShareMessage's data, tag, title, image URL, text and size flag into a rich-content
 * view. Menu entries come from menuView, and one of them is offered only when the share allows
 * forwarding.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBRichContentUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.RichContentItem;
import com.veltenex.ui.control.PopupMenu;

public class RichContentItemCell extends BuddyCell
{
    @Override
    public int getItemViewType()
    {
        return 24;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBRichContentUIView(context);
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        // Relies on cellData being the RichContentItem from createCellData and on getRichContent
        // returning a ShareMessage.
        BBRichContentUIView richContentUIView = (BBRichContentUIView)view;
        RichContentItem richContentItem = (RichContentItem)cellData;
        ShareMessage shareMessage = richContentItem.getRichContent();
        richContentUIView.setAppData(shareMessage.getData(), shareMessage.getTag());
        // setAppData receives the share's data and tag, while setInfo receives the visible fields
        // plus the isBig flag.
        richContentUIView.setInfo(shareMessage.getTitle(), shareMessage.getImageUrl(), shareMessage.getText(), shareMessage.getImageUrl(), shareMessage.isBig());
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBRichContentUIView;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new RichContentItem((BBChatMsgInfo)m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        menuView.handleMenuItem((Integer)obj);
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        // Id 2 is added only when the shared content allows forwarding, and id 0 is always added,
        // so a non-forwardable share shows a single entry.
        if (((RichContentItem)cellData).getRichContent().isAllowForwarding())
            menuView.addMenuItems(Integer.valueOf(2));
        menuView.addMenuItems(Integer.valueOf(0));
    }
}
