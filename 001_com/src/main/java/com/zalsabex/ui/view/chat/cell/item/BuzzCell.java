/*
 * Renders a club buzz post as a chat cell: createModel wraps the chat message in a club buzz item,
 * createUI builds the card view, and onBindData copies the title, thumbnail, description and post
 * id from that item onto the card. Which thumbnail setter is used depends on the item's kind, and
 * the card is kept in a field after each bind.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzChatItemInfo;
import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBClubBuzzItemUIView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;

import java.util.Collections;

public class BuzzCell extends MessageCell {

	private BBClubBuzzItemUIView buzzView;
	
    @Override
    protected int _getViewResId() {
        // Returns 0, since the card is built in code by createUI instead.
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 33;
    }

    @Override
    public View createUI(Context context) {
        return new BBClubBuzzItemUIView(context);
    }

    @Override
    protected final ChatItem createModel() {
        return new BTClubBuzzChatItemInfo((ChatMessage)m_data);
    }
    
	@Override
	public void onBindData(View v) {
		super.onBindData(v);

		BBClubBuzzItemUIView buzzView = (BBClubBuzzItemUIView) v;
		BTClubBuzzChatItemInfo itemInfo = (BTClubBuzzChatItemInfo) this.itemModel;
		buzzView.setTitle(itemInfo.getTitle());
		// The club item carries the buzz media bean; the card takes its twin (null when the post
		// has no photo).
		BBBuzzMediaInfo thumb = itemInfo.getThumbInfo();
		BBDailyMediaInfo thumbInfo = thumb == null ? null
		        : BBBuzzMediaInfo.toDailyMediaInfos(Collections.singletonList(thumb)).get(0);
		// Photo posts get the converted media bean, URL posts get the same bean through the URL
		// setter, and any other kind falls back to a drawable id from getThumb.
		if(itemInfo.isPhotoType()) {
			buzzView.setItemThumbInfo(thumbInfo);
		} else if(itemInfo.isUrlType()) {
			buzzView.setItemUrlThumbUrl(thumbInfo);
		} else {
			buzzView.setItemThumbResId(itemInfo.getThumb());
		}
		buzzView.setDescription(itemInfo.getDescription());
		buzzView.setPostId(itemInfo.getPostId());
		// Kept so the cell holds the card it last bound.
		this.buzzView = buzzView;
	}

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(0);
	}

	@Override
	public boolean isRightView(View v) {
		// Must match the class createUI returns, because onBindData casts the view to it.
		return (v instanceof BBClubBuzzItemUIView);
	}
}
