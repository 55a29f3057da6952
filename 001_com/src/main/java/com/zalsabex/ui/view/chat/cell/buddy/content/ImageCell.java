/*
 * Shows an image message in a whisper chat, choosing between a whisper image view and a normal
 * image view by the message's whisper flag. createUI and isRightView use the same test, so a
 * reused view matches the message type. bindImage then fills whichever view it is, adding app info
 * only for normal images.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.model.SendItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ImageItem;
import com.veltenex.ui.control.PopupMenu;

public class ImageCell extends WhisperCell {
	public ImageCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}

	/**
	 * This method is not final here, unlike in the other cells, so a subclass may return a
	 * different item.
	 */
	@Override
	protected ChatItem createCellData() {
		return new ImageItem((BBChatMsgInfo)m_data);
	}
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		bindImage(view);
	}

    @Override
    protected final void onMenuItemSelected(Object action){
		menuView.handleMenuItem((Integer) action);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu){
        menuView.addMenuItems(1);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }

    @Override
    public int getItemViewType(){
        return 3;
    }

	@Override
	public View createUI(Context context)
	{
		//检查这个是否悄悄传图模式, 如果是使用特别的ItemView
		if (((BBChatMsgInfo)m_data).isWhisperType())
		{
			return new BBWhisperImageItemUIView(
					context, 
					Gravity.LEFT, 
					((BBChatMsgInfo)m_data).getSubMetaTag());
		}
		
		return new BBImageItemUIView(context, Gravity.LEFT);
	}
	
	@Override
	public boolean isRightView(View view){
		// This must use the same test as createUI, or bindImage could cast a view of the wrong
		// class.
		if (((BBChatMsgInfo)m_data).isWhisperType())
		{
			return view instanceof BBWhisperImageItemUIView;
		}
		
		return view instanceof BBImageItemUIView;
	}
	
	protected void bindImage(View view){
		// App info is looked up from the message's app key; only the non-whisper branch reads it.
		final SupportedApp item = new SupportedApp(((BBChatMsgInfo)m_data).getAppKey());
		if (((BBChatMsgInfo)m_data).isWhisperType())
		{
			BBWhisperImageItemUIView imageView = (BBWhisperImageItemUIView) view;
			SendItem imageInfo = ((ImageItem) cellData).getImageInfo();
		
			// Whisper images take the sub-meta tag, key and path, with no create time or app info;
			// the tag is set on each bind, as a recycled view holds another message's.
			imageView.setTag(((BBChatMsgInfo)m_data).getSubMetaTag());
			imageView.setImageInfo(imageInfo.getKey(), imageInfo.getPath());
		}
		else
		{
			BBImageItemUIView imageView = (BBImageItemUIView) view;
			SendItem imageInfo = ((ImageItem) cellData).getImageInfo();
			
			// Normal images also get the sub-meta tag and the message's create time.
			imageView.setImageInfo(imageInfo.getKey(), 
								imageInfo.getPath(), 
								((BBChatMsgInfo)m_data).getSubMetaTag(), 
								((BBChatMsgInfo)m_data).getCreatetime());
			// An unregistered app key leads to hideAppInfo, so a reused view does not keep showing
			// app info from an earlier bind.
			if(item.registered) {
		        imageView.setAppInfo(
		                item.name, item.icon
		        );
			}
			else {
				imageView.hideAppInfo();
			}
		}
	}
}
