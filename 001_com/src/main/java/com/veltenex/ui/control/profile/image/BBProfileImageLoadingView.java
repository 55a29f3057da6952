/*
 * Shows one profile picture with a caption, inflated from a layout into this frame. loadImage
 * shows the large avatar if AvatarManager already has it. Otherwise it shows the normal avatar or
 * requests a thumbnail, and in either case it starts a large-avatar download whose success and
 * failure tasks get the image view through a weak reference. recycle releases the image view,
 * after which resumeLoading and onScrolledAway do nothing.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.media.AvatarManager;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

/**
 * A view displaying a profile image with a caption.
 */
public class BBProfileImageLoadingView extends FrameLayout {

	private BBTouchImageLoadingView imageView;
	
	/**
	 * Set only by the caption constructor, before setupViews reads it.
	 */
	private String caption = "";
	
	public BBProfileImageLoadingView(Context context) {
		super(context);
		setupViews(context);
	}

	public BBProfileImageLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
	}

	public BBProfileImageLoadingView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
	}
	
	public BBProfileImageLoadingView(Context context, String caption) {
	    super(context);
	    // Assigned before setupViews, which copies it into the caption text view.
	    this.caption = caption;
	    setupViews(context);
	}
	
	private void setupViews(Context context) {
        inflate(context, LayoutIds.bt_profile_image_loading_view, this);
        imageView = (BBTouchImageLoadingView)this.findViewById(ResourceIds.imageView);
        TextView captionTv = (TextView)this.findViewById(ResourceIds.caption);
        captionTv.setText(caption);
    }
	
	public final void loadImage(long timestamp) {
        Bitmap bitmap = AvatarManager.getInstance().getLargeAvatar(timestamp);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {    	
	        // Used by the thumbnail task and by both large-download tasks.
	        WeakReference<BBTouchImageLoadingView> imageViewRef = new WeakReference<BBTouchImageLoadingView>(imageView);
	        
	        Bitmap thumb = AvatarManager.getInstance().getNormalAvatar(timestamp);
	        if (thumb != null) {
	        	imageView.setImageBitmap(thumb);
	        } else {
	        	AvatarManager.getInstance().downloadAvatarThumb(timestamp, new ImageReloadTask(this, imageViewRef, timestamp));
	        }
	        
	        // The loading state is shown whenever the large avatar was not cached, even while a
	        // thumbnail is on screen.
	        imageView.showLoading();
	        AvatarManager.getInstance().downloadLargeAvatar(timestamp, new ImageLoadTask(this, imageViewRef, timestamp), new ImageLoadFailTask(this, imageViewRef));
        }
    }
	
	public final void recycle() {
	    // Set to null after release so that later calls skip it.
	    if (imageView != null) {
	        imageView.release();
	        imageView = null;
	    }
	}
	
	public final void resumeLoading() {
	    if (imageView != null) {
	        imageView.startLoading();
	    }
	}

	/** The page was swiped away: a zoomed image goes back to fit. */
	public final void onScrolledAway() {
	    if (imageView != null) {
	        imageView.onScrolledAway();
	    }
	}
}
