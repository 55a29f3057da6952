/*
 * Shows shared links as buzz posts: the content panel holds a link preview built from the first
 * media entry's memo, with title, caption, thumbnail and a play icon for videos. Tapping the
 * preview opens the activity routed as the web view, passing the link's url and caption. The base
 * class calls initContentView during construction and setContentData on every bind.
 */
package com.zalsabex.buzz.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.media.ImageCache;
import com.veltenex.data.chat.Router;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ViewHelper;

import java.util.List;

public class BTBuzzContentSharingItemView extends BTBuzzBaseItemView {
	Context mContext;
	public BTBuzzContentSharingItemView(Context context) {
		super(context);
		// This runs after the base constructor has already called initContentView, so that method
		// must use its context parameter rather than mContext.
		mContext = context;
	}

	public BTBuzzContentSharingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	
	@Override
    protected View initContentView(Context context) {
		// mContentView has no initializer, so the value assigned here during the base constructor
		// is not reset when this class's fields are set up.
		mContentView = new BTContentSharingView(context);
		return mContentView.getView();
    }
	
	@Override
    protected void setContentData(BTBuzzItem item) {
		mContentView.setData(item);
    }
	
	
	BTContentSharingView mContentView;
	
	/**
	 * Although it extends RelativeLayout, the view that gets added to the panel is the separately
	 * inflated layout returned by getView, not this object.
	 */
	static class BTContentSharingView extends RelativeLayout {

		public BTContentSharingView(Context context) {
			super(context);
			mContext = context;
			initView(context);
		}
		
		public View getView() {
			return this.mContentView;
		}

		RelativeLayout smallLayout;
		TextView itemTitle;
		TextView itemDesc;
		NetworkImageView imgPreview;
		ImageView play_icon;

		public View mContentView;
		private void initView(Context context) {
			// Inflated without a parent, so it has no layout params and the base class gives it
			// WRAP_CONTENT.
			mContentView = LayoutInflater.from(context).inflate(R.layout.bt_content_sharing_view, null);
			
			smallLayout = (RelativeLayout) mContentView.findViewById(R.id.small_layout);
			itemTitle = (TextView) mContentView.findViewById(R.id.item_title);
			itemDesc = (TextView) mContentView.findViewById(R.id.item_description);
			imgPreview = (NetworkImageView) mContentView.findViewById(R.id.img_preview);
			imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
			imgPreview.setErrorImageResId(R.drawable.web_thumbnail);
			play_icon = (ImageView) mContentView.findViewById(R.id.play_icon);
		}
		
		String mTitle = "";
		String mThumbUrl = "";
		String mUrl = "";
		String mCaption = "";
		boolean isVideo = false;
		int mServiceID = -1;
		
		Context mContext;
		/**
		 * With no media or a null first entry it returns early and leaves the previous link's
		 * texts, image and click target in place.
		 */
		public void setData(BTBuzzItem item) {
			LinkItem linkItem = new LinkItem();
			List<BBBuzzMediaInfo> mediaList = item.getMediaList();
			int numMedia = mediaList.size();
			if (numMedia <= 0) {
				return;
			} else {
				BBBuzzMediaInfo info = mediaList.get(0);
				if (info == null) {
					return;
				} else {
					linkItem.fromTransferString(info.getMemo());
				}
				mTitle = linkItem.getTitle();
				mThumbUrl = linkItem.getThumbUrl();
				mCaption = linkItem.getCaption();
				mUrl = linkItem.getUrl();
				mServiceID = linkItem.getServiceId();
				
				isVideo = false;
				String subMetaTag = info.getSubMetaTag();
				if (subMetaTag != null && subMetaTag.equals("video")) {
					isVideo = true;
				}
				
				smallLayout.setVisibility(View.VISIBLE);
				// An empty title falls back to the url.
				if (StringUtils.isNotEmpty(mTitle)) {
					itemTitle.setText(mTitle);
				} else {
					itemTitle.setText(mUrl);
				}
				// Without a caption, the url is shown only when the service id is -1; for example
				// service id -1 shows the url, while any other id leaves the description blank.
				if (StringUtils.hasContent(mCaption)) {
					itemDesc.setText(mCaption);
				} else if (mServiceID == -1){
					itemDesc.setText(mUrl);
				} else {
					itemDesc.setText("");
				}
				// The thumbnail loads through the shared image cache only for a valid url;
				// otherwise the image is cleared and the default drawable applies.
				if (StringUtils.isValidUrl(mThumbUrl)) {
					imgPreview.setImageUrl(mThumbUrl, ImageCache.getInstance().getImageLoader());
				} else {
					ViewHelper.clearImage(imgPreview);
				}
				
				if (isVideo) {
					play_icon.setVisibility(VISIBLE);
				} else {
					play_icon.setVisibility(GONE);
				}
				
				// The listener is replaced on each bind and reads mUrl and mCaption when tapped.
				// It starts the activity only when the context is an Activity, otherwise the tap
				// does nothing.
				mContentView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View mContent) {
						
						Class<?> k = Router.getInstance().getActivityClass("BT_WEB_VIEW_ACTIVITY");
						Intent i = new Intent();
						i.setClass(mContext, k);					

						Bundle extras = new Bundle();
						extras.putString("b.url", mUrl);
						extras.putString("b.cap", mCaption);
						extras.putInt("b.paid", -1);
						i.putExtras(extras);
						if (mContext instanceof Activity) {
							((Activity)mContext).startActivityForResult(i, 0);
						}						
					}
				});
				
			}
		}
	}
	
	
}
