/*
 * Renders an image message in one of two views chosen by the message type: type 1 uses a whisper
 * image view, and any other type uses the plain image view. createUI, isRightView and onBindData
 * each test the same getType() == 1 condition, so they pick the same view class for one message.
 * The plain view also shows the sending app's name and icon when that app is registered.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ImageItem;
import com.veltenex.model.SendItem;
import com.veltenex.model.SupportedApp;

public class ImageCell extends MessageCell {

    @Override
    protected final ChatItem createModel() {
        return new ImageItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        SupportedApp app = new SupportedApp(((ChatMessage)m_data).getAppKey());
        // Type 1 binds only the key, path and tag; the create time and app info are left out for
        // this view.
        if (((ChatMessage)m_data).getType() == 1) {
            BBWhisperImageItemUIView view = (BBWhisperImageItemUIView) v;
            SendItem imageInfo = ((ImageItem)this.itemModel).getImageInfo();
            view.setTag(((ChatMessage)m_data).getSubMetaTag());
            view.setImageInfo(imageInfo.getKey(), imageInfo.getPath());
        } else {
            BBImageItemUIView view = (BBImageItemUIView) v;
            SendItem imageInfo = ((ImageItem)this.itemModel).getImageInfo();
            view.setImageInfo(imageInfo.getKey(), imageInfo.getPath(), ((ChatMessage)m_data).getSubMetaTag(), ((ChatMessage)m_data).getCreateTime());
            // Clearing in the else branch keeps a reused view from showing a previous message's
            // app.
            if (app.registered) {
                view.setAppInfo(app.name, app.icon);
            } else {
                view.clearAppInfo();
            }
        }
    }

	@Override
	protected int _getViewResId() {
		return 0;
	}

    @Override
    public int getItemViewType() {
        return 3;
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(1);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(6);
		bubbleView.addMenuItems(0);
	}

	@Override
	public View createUI(Context context) {
        // The whisper view takes right gravity and the sub meta tag when it is created, while the
        // plain view takes only the context.
        return (((ChatMessage)m_data).getType() == 1 ?
                new BBWhisperImageItemUIView(context, Gravity.RIGHT, ((ChatMessage)m_data).getSubMetaTag())
                : new BBImageItemUIView(context));
	}

	@Override
	public boolean isRightView(View v) {
		return (((ChatMessage)m_data).getType() == 1 ? v instanceof BBWhisperImageItemUIView : v instanceof BBImageItemUIView);
	}


}
