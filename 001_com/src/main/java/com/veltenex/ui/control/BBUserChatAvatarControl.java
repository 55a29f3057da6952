/*
 * A vertical column that pairs a square CachedAvatarControl with an optional caption beneath it.
 * User id, avatar id and long clicks all pass through to the avatar view. The caption shows only
 * when setTitle gets non-empty text.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBUserChatAvatarControl extends LinearLayout{
	
	/**
	 * Side length of the square avatar, four times DimensionConstants.sizeTen; the caption uses
	 * the same width.
	 */
	public static final int AVATAR_SIZE = DimensionConstants.sizeTen * 4;
	
	private CachedAvatarControl avatarView;
	
	private TextView titleView;
	
	
	public BBUserChatAvatarControl(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		
		avatarView = new CachedAvatarControl(context);	
		this.addView(avatarView, new LayoutParams(AVATAR_SIZE, AVATAR_SIZE));
		
		titleView = new TextView(context);
		titleView.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.bb_chat_item_title_bg));
		titleView.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));
		titleView.setTextSize(8);
		titleView.setPadding(DimensionConstants.sizeTwo, DimensionConstants.sizeTwo, DimensionConstants.sizeTwo, DimensionConstants.sizeTwo);
		// The caption starts hidden until setTitle gives it text.
		titleView.setVisibility(View.GONE);
		titleView.setGravity(Gravity.CENTER);
		LayoutParams llParams = new LayoutParams(AVATAR_SIZE, LayoutParams.WRAP_CONTENT);
		llParams.topMargin = DimensionConstants.sizeFive;
		llParams.bottomMargin = DimensionConstants.sizeFive;
		this.addView(titleView, llParams);
		
	}
	
	public void setUserId(int pUserId) {
	    avatarView.setUserId(pUserId);
	}
	
	public int getUserId() {
	    return avatarView.getUserId();
	}
        
	
	public void setAvatarId(long pAvatarId) {
		avatarView.setAvatarId(pAvatarId);
	}
	
	public void setTitle(String pTitle) {
	    
	    // A null or empty title hides the caption so it takes no space.
	    int visibility = TextUtils.isEmpty(pTitle) ? View.GONE : View.VISIBLE;
	    titleView.setVisibility(visibility);
	    titleView.setText(pTitle);
	}
	
	/**
	 * Long-click listeners go only to the avatar view, so a long press on the caption triggers
	 * nothing.
	 */
	@Override
	public void setOnLongClickListener(View.OnLongClickListener pClickListener) {
	    avatarView.setOnLongClickListener(pClickListener);
	}
	
}
