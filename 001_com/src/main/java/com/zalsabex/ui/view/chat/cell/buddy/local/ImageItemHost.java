/*
 * Shows an image chat message in one of two layouts chosen by the message type: type 1 uses a
 * right-aligned whisper image view, and every other type uses the regular image view. createUI,
 * isRightView and onBindData all test the same type, so a recycled view is reused only when its
 * class fits that type. Both paths read the image key and path from the ImageItem that
 * createCellData builds. The regular path also passes the sub-meta tag and creation time, and
 * shows the app name and icon when the message's app key is registered.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.model.SendItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ImageItem;
import com.veltenex.ui.control.PopupMenu;

public class ImageItemHost extends BuddyCell
{

    @Override
    public int getItemViewType()
    {
        return 4;
    }

    @Override
    public View createUI(Context context)
    {
        if (((BBChatMsgInfo) m_data).getType() == 1)
        {
            // The whisper view gets right gravity and the sub-meta tag when it is constructed.
            return new BBWhisperImageItemUIView(context, Gravity.RIGHT, ((BBChatMsgInfo) m_data).getSubMetaTag());
        }
        return new BBImageItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        if (((BBChatMsgInfo) m_data).getType() == 1)
        {
            return v instanceof BBWhisperImageItemUIView;
        }
        return v instanceof BBImageItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        // Built on every bind, although only the regular path reads it.
        SupportedApp app = new SupportedApp(((BBChatMsgInfo) m_data).getAppKey());
        if (((BBChatMsgInfo) m_data).getType() == 1)
        {
            BBWhisperImageItemUIView view = (BBWhisperImageItemUIView) v;
            SendItem imageInfo = ((ImageItem) cellData).getImageInfo();
            // The whisper view is tagged with the sub-meta tag here as well as receiving it at
            // construction.
            view.setTag(((BBChatMsgInfo) m_data).getSubMetaTag());
            view.setImageInfo(imageInfo.getKey(), imageInfo.getPath());
        }
        else
        {
            BBImageItemUIView view = (BBImageItemUIView) v;
            SendItem imageInfo = ((ImageItem) cellData).getImageInfo();
            view.setImageInfo(imageInfo.getKey(), imageInfo.getPath(), ((BBChatMsgInfo) m_data).getSubMetaTag(),
                    ((BBChatMsgInfo) m_data).getCreatetime());
            // Each bind of the regular view either sets or hides the app info, whatever the
            // recycled view showed before.
            if (app.registered)
            {
                view.setAppInfo(app.name, app.icon);
            }
            else
            {
                view.hideAppInfo();
            }
        }
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new ImageItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        menuView.handleMenuItem((Integer) tag);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        // The ids 3, 1, 2, 6 and 0 are passed to menuView in that order. The PopupMenu argument is
        // not used.
        menuView.addMenuItems(3);
        menuView.addMenuItems(1);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }
}
