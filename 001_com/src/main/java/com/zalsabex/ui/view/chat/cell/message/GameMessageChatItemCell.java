/*
 * Shows a shared game message as a left-aligned BBGameMessageItemUIView. createModel builds a
 * GameShareItem from the ChatMessage. onBindData copies its title, detail text and thumbnail URL
 * into the view, then starts loading game information by id with a launch bundle built from the
 * model. The long-press menu offers codes 2 and 0.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameMessageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat.ChatMessage;

public class GameMessageChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    protected final ChatItem createModel() { return new GameShareItem((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);

        BBGameMessageItemUIView iv = (BBGameMessageItemUIView)view;
        GameShareItem model = (GameShareItem)itemModel;
        iv.setTitle(model.getTitle());
        // The model's detail text is what the view shows as its description.
        iv.setDescription(model.getDetail());
        iv.setThumb(model.getThumbUrl());
        // Runs after the static fields are set, with the bundle from LaunchBundles.toBundle on the
        // same GameShareItem.
        iv.loadGameInfo(model.getGameId(), LaunchBundles.toBundle(model));
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(0);
    }
    
    @Override 
    public int getItemViewType() { return 25; }
    
    @Override 
    public View createUI(Context context) { return new BBGameMessageItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBGameMessageItemUIView; }
}
