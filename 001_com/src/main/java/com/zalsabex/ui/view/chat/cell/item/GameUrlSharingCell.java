/*
 * Displays a shared game URL: the message becomes a GameUrlShareItem whose link fields fill the
 * card and whose nested game info drives game loading. Binding first sets the title, caption,
 * thumbnail URL, URL and service id, then loads game details from the nested game info. The cell
 * offers five menu entries.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameUrlSharingUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameUrlShareItem;

public class GameUrlSharingCell extends MessageCell{

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 28;
    }

    @Override
    public View createUI(Context context) {
        return new BBGameUrlSharingUIView(context);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBGameUrlSharingUIView view = (BBGameUrlSharingUIView) v;
        GameUrlShareItem parent = (GameUrlShareItem) this.itemModel;
        view.setInfo(parent.getTitle(), parent.getCaption(),
                parent.getThumbUrl(), parent.getUrl(),
                parent.getServiceId());
        // Both the game id and the launch bundle come from the nested game info rather than from
        // the share item's own fields.
        view.loadGameInfo(parent.getGameInfo().getGameId(),
                LaunchBundles.toBundle(parent.getGameInfo()));
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BBGameUrlSharingUIView);
    }

    @Override
    protected final ChatItem createModel() {
        return new GameUrlShareItem((ChatMessage)m_data);
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		// Five ids in this order, with 0 last.
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(1);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(6);
		bubbleView.addMenuItems(0);
	}
}
