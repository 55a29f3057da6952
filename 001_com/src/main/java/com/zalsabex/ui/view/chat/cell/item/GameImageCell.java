/*
 * Renders a game image message: the message becomes a GameImageItem, and binding sets the
 * thumbnail from that item. It then asks the view to load game details using the item's game id
 * and a bundle that LaunchBundles builds from the same item.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameImageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameImageItem;

public class GameImageCell extends MessageCell {

    @Override
    protected final ChatItem createModel() {
        return new GameImageItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBGameImageItemUIView uiView = ((BBGameImageItemUIView)v);
        GameImageItem item = (GameImageItem) itemModel;
        // The whole item is passed, so the view picks out the thumbnail fields itself.
        uiView.setThumbInfo(item);
        // The same item feeds both the game id and the launch bundle, so both describe one game.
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
		bubbleView.addMenuItems(6);
		bubbleView.addMenuItems(0);
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new BBGameImageItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 22;
	}

	@Override
	public boolean isRightView(View v) {
        return (v instanceof BBGameImageItemUIView);
	}
    
}
