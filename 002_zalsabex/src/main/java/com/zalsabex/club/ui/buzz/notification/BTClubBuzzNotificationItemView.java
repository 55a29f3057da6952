/*
 * Row view for one club buzz notification. It inflates its layout into itself and shows the
 * sender's avatar, name and time, a preview of the post as text or as an image, and the
 * notification content as text or as a like icon. Each preview setter shows its own preview view
 * and hides the other one. Each content setter clears what the other one set.
 */
package com.zalsabex.club.ui.buzz.notification;

import java.util.Collections;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BBLikeIconManager;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.zalsabex.club.R;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTClubBuzzNotificationItemView extends FrameLayout{
	
	private BBAvatarControl2 mAvatar;	
	private BBBuzzTimeLineImageView mImagePreview;
	private TextView mTextPreview;
	private TextView mTitle;
	private TextView mContentText;
	private TextView mTimeLabel;
	private int itemType;
	
	public BTClubBuzzNotificationItemView(Context context) {
		super(context);
		initView(context);
	}
	
	public BTClubBuzzNotificationItemView(Context context, AttributeSet attrs){
		super(context,attrs);
		initView(context);	
	}
	
	public BTClubBuzzNotificationItemView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		initView(context);	
	}

	/**
	 * Every constructor calls this, so the child fields are bound before any setter runs.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.bt_club_buzz_notification_item, this);		
        mAvatar = (BBAvatarControl2) findViewById(R.id.avatar_control);
        mImagePreview = (BBBuzzTimeLineImageView) findViewById(R.id.image_preview);
        mTextPreview = (TextView) findViewById(R.id.text_preview);
        mTitle = (TextView) findViewById(R.id.title);
        mContentText = (TextView) findViewById(R.id.content);
        mTimeLabel = (TextView) findViewById(R.id.time_label);
	}
    
	
	 public void setUserName(final String userName){
		 mTitle.setText(userName);
	 }
	 
	 public void setAvatar(long uAvatarId){
		 mAvatar.setAvatarId(uAvatarId);
	 }
	 
	 public void setTime(final String timeFormat){
		 mTimeLabel.setText(timeFormat);
	 }
	    
	 //text content for club buzz
	 public void setPreviewText(final String previewText){

		 // INVISIBLE rather than GONE keeps the hidden preview's space, so the row's layout does
		 // not shift between a text and an image preview.
		 mImagePreview.setVisibility(View.INVISIBLE);
		 mTextPreview.setVisibility(View.VISIBLE);
		 
		 mTextPreview.setText(previewText);
		
	 }
	    
	 //image content
	  public void setPreviewImage(BBBuzzMediaInfo bbBuzzMediaInfo){
		  
		  mTextPreview.setVisibility(View.INVISIBLE);
		  mImagePreview.setVisibility(View.VISIBLE);
		  
		  // The single media item is wrapped in a one-element list to use the list converter. Its
		  // first and only result is shown.
		  mImagePreview.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(Collections.singletonList(bbBuzzMediaInfo)).get(0));
		    
	 }
	    
	public void setContent(final String contentText){
		mContentText.setText(contentText);
		// Removes any like icon set by the other setContent, so a view that showed a like now
		// shows only text.
		mContentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}
	
	public void setContent(final int likeItemType){
		// Clears the text so only the icon, chosen by the like type, is shown.
		mContentText.setText("");
		Drawable likeIcon = BBLikeIconManager.getInstance().getLikeIcon(getContext(), likeItemType);
		mContentText.setCompoundDrawablesWithIntrinsicBounds(likeIcon, null, null, null);
	}
	
	public int getItemType(){
		return itemType;
		
	}

}
