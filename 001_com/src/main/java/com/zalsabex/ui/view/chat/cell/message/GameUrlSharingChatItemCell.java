/*
 * Shows a game link as a left-aligned BBGameUrlSharingUIView. The ChatMessage becomes a
 * GameUrlShareItem. Bind first fills the link card with title, caption, thumbnail URL, URL and
 * service id. It then loads game details, using the item's nested game info for both the game id
 * and the launch bundle.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameUrlSharingUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.ChatMessage;

public class GameUrlSharingChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 29; }
    
    @Override 
    public View createUI(Context context) { return new BBGameUrlSharingUIView(context, Gravity.LEFT); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        BBGameUrlSharingUIView gameUrlSharingView = (BBGameUrlSharingUIView)view;
        GameUrlShareItem gameUrlShareItem = (GameUrlShareItem)itemModel;
        // These are the same five link fields the content sharing cell passes, passed by position,
        // but without a video flag.
        gameUrlSharingView.setInfo(gameUrlShareItem.getTitle(), gameUrlShareItem.getCaption(), gameUrlShareItem.getThumbUrl(), gameUrlShareItem.getUrl(), gameUrlShareItem.getServiceId());
        // getGameInfo supplies both the game id and, through LaunchBundles.toBundle, the launch
        // bundle.
        gameUrlSharingView.loadGameInfo(gameUrlShareItem.getGameInfo().getGameId(), LaunchBundles.toBundle(gameUrlShareItem.getGameInfo()));
    }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBGameUrlSharingUIView; }
    
    @Override 
    protected final ChatItem createModel() { return new GameUrlShareItem((ChatMessage)m_data); }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Menu codes 1, 2, 6 and 0, added in that order.
     */
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(1);
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0);
    }
}
