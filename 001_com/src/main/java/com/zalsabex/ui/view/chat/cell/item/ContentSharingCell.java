/*
 * Displays a shared link as a content card: the message becomes a LinkItem, and binding hands its
 * title, caption, thumbnail URL, URL, service id and video flag to the view in one setInfo call.
 * The view type, the view class check and the menu entries are fixed for this cell.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBContentSharingUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LinkItem;

public class ContentSharingCell extends MessageCell {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 26;
    }

    @Override
    public View createUI(Context context) {
        return new BBContentSharingUIView(context);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBContentSharingUIView view = (BBContentSharingUIView) v;
        LinkItem parent = (LinkItem) this.itemModel;
        // Each value comes straight from the LinkItem built in createModel; nothing is transformed
        // here.
        view.setInfo(parent.getTitle(), parent.getCaption(), parent.getThumbUrl(), parent.getUrl(), parent.getServiceId(), parent.isVideo());
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BBContentSharingUIView);
    }

    @Override
    protected final ChatItem createModel() {
        return new LinkItem((ChatMessage)m_data);
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		// menuItem must be an Integer; any other object makes the cast throw ClassCastException.
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(1);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(6);
		bubbleView.addMenuItems(0);
	}
}
