/*
 * Binds a club buzz chat message to a left-aligned BBClubBuzzItemUIView card. createModel wraps
 * the raw ChatMessage in a BTClubBuzzChatItemInfo, and onBindData copies that model's title,
 * thumbnail, description and post id into the card. How the thumbnail is set depends on the
 * model's type: photo and URL posts get a converted media bean, and any other post gets a drawable
 * resource id.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzChatItemInfo;
import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBClubBuzzItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat.ChatMessage;

import java.util.Collections;

public class BuzzChatItemCell extends UserMessageCell
{
	private BBClubBuzzItemUIView buzzView;
	
	/**
	 * The model wraps m_data, which must be a ChatMessage; onBindData later casts itemModel back
	 * to BTClubBuzzChatItemInfo.
	 */
	@Override 
	protected final ChatItem createModel() { return new BTClubBuzzChatItemInfo((ChatMessage)m_data); }
	
    @Override 
    public void onBindData(View _view) {
        super.onBindData(_view);
        
        BBClubBuzzItemUIView view = (BBClubBuzzItemUIView)_view;
        BTClubBuzzChatItemInfo model = (BTClubBuzzChatItemInfo)itemModel;
        view.setTitle(model.getTitle());

    	// The club item carries the buzz media bean; the card takes its twin (null when the post
    	// has no photo).
    	BBBuzzMediaInfo thumb = model.getThumbInfo();
    	// A one-element list goes through the list converter and get(0) takes its result, so
    	// thumbInfo is null exactly when getThumbInfo returned null.
    	BBDailyMediaInfo thumbInfo = thumb == null ? null
    	        : BBBuzzMediaInfo.toDailyMediaInfos(Collections.singletonList(thumb)).get(0);
    	// Photo type is checked before URL type; a model that is neither ignores thumbInfo and
    	// uses the resource id from getThumb.
    	if (model.isPhotoType()) {
    		view.setItemThumbInfo(thumbInfo);
    	} else if (model.isUrlType()) {
    		view.setItemUrlThumbUrl(thumbInfo);
    	} else {
    		view.setItemThumbResId(model.getThumb());
    	}
        
        view.setDescription(model.getDescription());
        view.setPostId(model.getPostId());
        
        buzzView = view;
    }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown() { bubbleView.addMenuItems(0); }
    
    @Override 
    public View createUI(Context context) { return new BBClubBuzzItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBClubBuzzItemUIView); }
    
	@Override
	public int getItemViewType() {
		return 34;
	}
}
