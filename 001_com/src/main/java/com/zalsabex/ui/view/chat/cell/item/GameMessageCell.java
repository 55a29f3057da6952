/*
 * Shows a shared game message: the message becomes a GameShareItem, and binding copies its title,
 * thumbnail URL and detail text onto the view. It then starts loading game info from the game id
 * and a launch bundle made from the same item. The cell offers three menu entries and reports view
 * type 24.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameMessageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameShareItem;

public class GameMessageCell extends MessageCell {

    @Override
    protected final ChatItem createModel() {
        return new GameShareItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBGameMessageItemUIView uiView = ((BBGameMessageItemUIView)v);
        GameShareItem item = (GameShareItem) itemModel;
        uiView.setTitle(item.getTitle());
        uiView.setThumb(item.getThumbUrl());
        // The item's detail text is shown as the view's description.
        uiView.setDescription(item.getDetail());
        // Runs after the text fields are set, using the same item for both the id and the bundle.
        uiView.loadGameInfo(item.getGameId(), LaunchBundles.toBundle(item));
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(0);
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new BBGameMessageItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 24;
	}

	@Override
	public boolean isRightView(View v) {
        return (v instanceof BBGameMessageItemUIView);
	}
    
}
