/*
 * Shows a game image message as a left-aligned BBGameImageItemUIView. createModel wraps the
 * ChatMessage in a GameImageItem. On bind the view first gets the whole model for its thumbnail,
 * then loads game details by game id, together with a launch bundle that LaunchBundles builds from
 * the same model.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameImageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.ChatMessage;

public class GameImageChatItemCell extends UserMessageCell
{
    @Override 
    protected final ChatItem createModel() { return new GameImageItem((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);

        BBGameImageItemUIView iv = (BBGameImageItemUIView)view;
        GameImageItem model = (GameImageItem)itemModel;
        iv.setThumbInfo(model);
        // The game id and the bundle are both derived from this one GameImageItem, which ties the
        // loaded game to the message.
        iv.loadGameInfo(model.getGameId(), LaunchBundles.toBundle(model));
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Menu codes 2, 6 and 0, added in that order.
     */
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0);
    }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public View createUI(Context context) { return new BBGameImageItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public int getItemViewType() { return 23; }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBGameImageItemUIView; }
}
