/*
 * Avatar view for one like. It draws the user's mini avatar as the bottom layer of a two-layer
 * LayerDrawable, with the like-level icon in the top layer offset toward the lower right.
 * setUserLikeLevel finds the avatar id through the user-info caches, shows a cached bitmap at once
 * if there is one, and tags the view with the avatar id. getLoadingRunnable hands the base class
 * an AvatarLoader, whose tasks compare that tag before applying a bitmap. Tapping the view fires a
 * user-click event.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.DrawableResources;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBLikeImageView extends BBLocalImageView2 implements View.OnClickListener{
	
	/**
	 * Slot 0 holds the avatar and slot 1 the like icon. Every LayerDrawable built here wraps this
	 * same array, so replacing one slot keeps the other.
	 */
	Drawable[] layers;
	private long avatarId;
	private int likeLevel;
	
	private static final int layerInset = DimensionConstants.sizeFour;
	private static final int layerInsetOffset = DimensionConstants.sizeTwenty;
	
	public BBLikeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		init();
	}

	public BBLikeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BBLikeImageView(Context context) {
		super(context);
		init();
	}
	
	
	private void init(){
		// sets the loader for avatar file.
		avatarId = 1;
		layers = new Drawable[2];
		mLoader = AvatarManager.getInstance().getSquareCache();
		this.setDefaultImageResId(DrawableResources.default_avatar);
		this.setErrorImageResId(DrawableResources.default_avatar);
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		BuzzEvents.getInstance().navigationEvents.userClickEvent().fire(likeLevel);
	}
	
	public void setUserLikeLevel(int buddyId, int level){
		// The likeLevel field keeps the buddy id, and onClick sends that value in the user-click
		// event.
		likeLevel = buddyId;
		// first get the user information
		BBUserInfo info = UserInfoManager.getInstance().getCachedUserInfo(buddyId);
		// A missing or stale cached entry is replaced by the buddy cache entry, and then by
		// UserInfoManager.getUserInfo if it is still null.
		if (info == null || info.isValidVersion() == false) {
			
			if (BuddyCache.getInstance().isBuddy(buddyId)) {
				info = BuddyCache.getInstance().getBuddy(buddyId).getUserInfo();
			}
			
			if (info == null) {
				info = UserInfoManager.getInstance().getUserInfo(buddyId);
			}

		}
		// then get the avatar id.
		avatarId =  info.getAvatar();
		// set the level
		layers[1] = LikeIconSet.getInstance().getIcon(getContext(),level);
		// Mini avatars are cached under the avatar id plus "_mini", so id 42 gives the key
		// "42_mini".
		String avatarIdHash = String.valueOf(avatarId)+"_mini";
		Bitmap avatar = ImageCache.getInstance().getBitmap(avatarIdHash);
		if(avatar!=null){
			setBackgroundLoading(false);
			setImageBitmap(avatar);
		}
		else{
			setBackgroundLoading(true);
		}
		
		// AvatarLoadTask and AvatarApplyTask compare against this tag, so it must be set before
		// setImageId can start a load.
		setTag(avatarId);
		setImageId(avatarIdHash, mLoader); 
	}
	@Override
	public void setImageBitmapOnLoad(Bitmap bm) {
		//apply the base and the layer to this icon
		Applybitmap(bm);
		
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		 Applybitmap(bm);
	}
	

	@Override
	public void setImageResource(int resId) {
		// A resource image fills the avatar layer the same way Applybitmap does, so the like icon
		// stays on top.
		layers[0]= ResourceHelper.getDrawable(resId);
		LayerDrawable finalDrawable = new LayerDrawable(layers);
		finalDrawable.setLayerInset(0,0,0,layerInset,layerInset);
		finalDrawable.setLayerInset(1,layerInsetOffset,layerInsetOffset,0,0);
		this.setImageDrawable(finalDrawable);
	}

	
	private void Applybitmap(Bitmap bm){
		layers[0] = new BitmapDrawable(getResources(),bm);
		LayerDrawable finalDrawable = new LayerDrawable(layers);
		finalDrawable.setLayerInset(0,0,0,layerInset,layerInset);
		finalDrawable.setLayerInset(1,layerInsetOffset,layerInsetOffset,0,0);
		this.setImageDrawable(finalDrawable);
		
		
	}
	@Override
	protected ImageLoadRunnable getLoadingRunnable() {		
		return new AvatarLoader(avatarId,this);
	}
}
