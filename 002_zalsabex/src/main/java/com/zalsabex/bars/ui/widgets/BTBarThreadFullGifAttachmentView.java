/*
 * Shows a post's GIF attachment as a still thumbnail with a play button, and swaps in the animated
 * GIF, loaded off the UI thread, when the button is pressed. One status field drives the whole
 * flow. setData resets it to LOADING_THUMB, and the thumb subclass moves it to THUMB once its
 * bitmap arrives. handleOnClick moves it from THUMB to GIF_LOADING, and the GIF view's load
 * continuation then sets GIF or falls back to THUMB. Each change is followed by
 * updateViewVisibility, and onDraw drops back to the thumbnail when the GIF scrolls mostly out of
 * view.
 */
package com.zalsabex.bars.ui.widgets;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.event.HappyClickedEvent;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.media.ImageCache;
import com.veltenex.platform.GoogleServices;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.gif.GifDrawable;
import com.veltenex.ui.control.BBProgressView;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BTBarThreadFullGifAttachmentView extends RelativeLayout {
    /**
     * Height-to-width ratio used when the image size is unusable or rejected; for a 1080 px screen
     * width it gives a height of (int) 607.5 = 607 px.
     */
    static final private float IMAGE_HEIGHT_WIDTH_RATIO_NORMAL = 0.5625F;
    
    /**
     * Display states, normally reached in order LOADING_THUMB, THUMB, GIF_LOADING, GIF; a failed
     * load or scrolling away sets THUMB again.
     */
    final static private int CLICK_STATUS_LOADING_THUMB = 0;
    final static private int CLICK_STATUS_THUMB = 1;
    final static private int CLICK_STATUS_GIF_LOADING = 2;
    final static private int CLICK_STATUS_GIF = 3;
    
    /**
     * Runs the GIF loading tasks started by the inner GIF view through owner; it is shut down on
     * detach and replaced on reattach.
     */
    ScheduledThreadPoolExecutor mGifExecutor = new ScheduledThreadPoolExecutor(2);
    
    BTBarGifThumbView mBTBarThreadThumbView;
    ThreadFullGifNetworkImageView mGifNetworkImageView;
    
    private ImageView mPlayImage;
    private BBProgressView mProgressView;
    private View mMaskView;
    
    /**
     * Id of the first image in the current data, or null when there is none; the GIF view reads it
     * to restore the thumbnail.
     */
    String mImageId = null;
    private int mHappyId;

    /**
     * Package-visible because both inner view classes write it directly before calling
     * updateViewVisibility.
     */
    int mClickStatus = CLICK_STATUS_LOADING_THUMB;
    
    
    public BTBarThreadFullGifAttachmentView(Context context) {
        super(context);
        
        init(context);
    }
    
    private void init(Context context) {
        mBTBarThreadThumbView = new BTBarGifThumbView(this, context);
        mBTBarThreadThumbView.setRadius(0);
        mBTBarThreadThumbView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        
        // The GIF view is added first, so the progress view, thumbnail, mask and play button,
        // added later, are drawn above it in that order.
        mGifNetworkImageView = new ThreadFullGifNetworkImageView(this, context);
        RelativeLayout.LayoutParams gifNetParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mGifNetworkImageView.setLayoutParams(gifNetParam);
        mGifNetworkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mGifNetworkImageView);
        
        mProgressView = new BBProgressView(context);
        RelativeLayout.LayoutParams progressViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mProgressView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.loading_icon));
        addView(mProgressView, progressViewParams);
        
        mMaskView = new View(context);
        mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
        mMaskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        mPlayImage = new ImageView(context);
        mPlayImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayImage.setImageResource(R.drawable.btn_beehappy_play);
        mPlayImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        mPlayImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // -1 leaves the alpha unchanged for actions such as ACTION_MOVE, since only
                // positive values are applied below.
                float currentAlpha = -1f;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                       currentAlpha = 0.5f;
                       break; 
                    // ACTION_UP has no break, so after the click is handled it falls into
                    // ACTION_CANCEL and restores full alpha.
                    case MotionEvent.ACTION_UP:
                        handleOnClick();
                        
                    case MotionEvent.ACTION_CANCEL:
                        currentAlpha = 1f;
                       break;
                }
                
                // View.setAlpha only exists from API 11, so older devices just skip the pressed
                // feedback.
                if (GoogleServices.isApi11OrLater() && currentAlpha > 0){
                    v.setAlpha(currentAlpha);
                }
                
                // Consuming every event keeps the whole gesture on the play button, so its
                // ACTION_UP arrives here.
                return true;
            }
        });
        
        addView(mBTBarThreadThumbView);
        addView(mMaskView);
        addView(mPlayImage);
    }
    
    
    /**
     * Sizes the view from the first image's dimensions. For example, with a 1080 px screen, a
     * 400x600 image gives 1080*600/400 = 1620 px, which is kept with the tall mask unless it
     * exceeds the max height. An 800x300 image has ratio 0.375, below 0.5625, so it gets 607 px
     * and the normal mask.
     */
    public void setData(BTBarHappyInfo data) {
        mHappyId = data.getHappyId();
        
        List<ImageDetail> imageDetailList = data.getImageDetailList();
        
        if (imageDetailList != null && imageDetailList.size() > 0) { 
        	ImageDetail imageDetail = imageDetailList.get(0);
        	int originalWidth = imageDetail.getWidth();
        	int originalHeight = imageDetail.getHeight();
            
            int height = 0;
            if (originalWidth > 0 && originalHeight > 0) {
                // Integer math scales the image height to the full screen width.
                height = CommonConst.SCREEN_WIDTH * originalHeight / originalWidth;
                
                
                // Too tall or too wide: fall back to the normal ratio.
                if (height > CommonConst.HAPPY_IMAGE_SHOW_FULL_MAX_HEIGHT || (float)originalHeight / originalWidth < IMAGE_HEIGHT_WIDTH_RATIO_NORMAL) {
                	mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
                    height = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                    
                } else { // Keep the original aspect ratio.
                	mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_high_mask);
                }
            } else {
            	mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
                height = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
            }
            
            // Expects the layout params to be set already, because only their height is written
            // here.
            getLayoutParams().height = height;
            mImageId = imageDetail.getImageId();
            // Resets to LOADING_THUMB; BTBarGifThumbView moves the status to THUMB once the
            // thumbnail bitmap loads.
            mClickStatus = CLICK_STATUS_LOADING_THUMB;
            updateViewVisibility();
            
            // Clearing the GIF view sets its tag to "", so a load still running for an earlier
            // image is ignored when it completes.
            mGifNetworkImageView.setImageId(null);  
            mBTBarThreadThumbView.setThumbImageWithImageId(mImageId);
            mMaskView.setOnClickListener(mImageClick);
        } else {
            mClickStatus = CLICK_STATUS_LOADING_THUMB;
            mImageId = null;
            mGifNetworkImageView.setImageId(null);
            mBTBarThreadThumbView.setThumbImageWithImageId(mImageId);
            updateViewVisibility();
        }
    }
    
    /**
     * Any status other than the four known values is shown like THUMB, through the shared default
     * branch.
     */
    final void updateViewVisibility() {
        switch (mClickStatus) {
            case CLICK_STATUS_LOADING_THUMB:
                mPlayImage.setVisibility(View.GONE);
                mBTBarThreadThumbView.setVisibility(View.VISIBLE);
                mGifNetworkImageView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.GONE);
                break;
            case CLICK_STATUS_THUMB:
            default:
                mPlayImage.setVisibility(View.VISIBLE);
                mBTBarThreadThumbView.setVisibility(View.VISIBLE);
                mGifNetworkImageView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.GONE);
                break;
            case CLICK_STATUS_GIF_LOADING:
                mPlayImage.setVisibility(View.GONE);
                mBTBarThreadThumbView.setVisibility(View.GONE);
                mGifNetworkImageView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case CLICK_STATUS_GIF:
                mPlayImage.setVisibility(View.GONE);
                mBTBarThreadThumbView.setVisibility(View.GONE);
                mGifNetworkImageView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
                break;
        }
    }
    
    /**
     * Only THUMB starts GIF playback; every other status posts a click event carrying the happy id
     * instead.
     */
    final void handleOnClick() {
        switch (mClickStatus) {
            case CLICK_STATUS_LOADING_THUMB:
            	
            	EventBus2.post("happy_post_image_clicked", new HappyClickedEvent(mHappyId, 0), ChatEvents.DEFAULT);
            	
                break;
            case CLICK_STATUS_THUMB:
                // Switch from the thumbnail to loading the animated gif.
                mClickStatus = CLICK_STATUS_GIF_LOADING;
                updateViewVisibility();
                mBTBarThreadThumbView.setImageId("");
                mGifNetworkImageView.setImageId(mImageId);
                break;
            case CLICK_STATUS_GIF_LOADING:
                
            	EventBus2.post("happy_post_image_clicked", new HappyClickedEvent(mHappyId, 0), ChatEvents.DEFAULT);
            	
                break;
            case CLICK_STATUS_GIF:
            	
            	EventBus2.post("happy_post_image_clicked", new HappyClickedEvent(mHappyId, 0), ChatEvents.DEFAULT);
            	
            	break;
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor accepts no new tasks, so a view reattached after a detach needs a
        // fresh pool.
        if (mGifExecutor.isShutdown()) {
            mGifExecutor = new ScheduledThreadPoolExecutor(2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdown lets tasks already queued finish, but accepts no new ones.
        mGifExecutor.shutdown();
        super.onDetachedFromWindow();
    }

    private OnClickListener mImageClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			handleOnClick();
		}
    };

    /**
     * Thumbnail view that reports a finished bitmap load back to its owner by moving the status to
     * THUMB.
     */
    static class BTBarGifThumbView extends BTBarThreadThumbView {
        final BTBarThreadFullGifAttachmentView owner;
        public BTBarGifThumbView(BTBarThreadFullGifAttachmentView owner, Context context) {
            super(context);
            this.owner = owner;
        }
        
        @Override
        public void setImageBitmapOnLoad(Bitmap bitmap) {
            super.setImageBitmapOnLoad(bitmap);
            owner.mClickStatus = BTBarThreadFullGifAttachmentView.CLICK_STATUS_THUMB;
            owner.updateViewVisibility();
        };
    }

    /**
     * Shows the animated GIF and reverts the owner to the thumbnail when a load fails or the view
     * scrolls mostly out of sight.
     */
    static class ThreadFullGifNetworkImageView extends ImageView {
        final BTBarThreadFullGifAttachmentView owner;
        /**
         * Reused on every onDraw so that drawing does not allocate.
         */
        private Rect rect = new Rect();
        
        public ThreadFullGifNetworkImageView(BTBarThreadFullGifAttachmentView owner, Context context) {
            super(context);
            
            this.owner = owner;
        }
        
        /**
         * With an empty or null id, clears the image and tag. Otherwise it shows the cached
         * thumbnail bitmap as a placeholder, tags the view with the id, loads the GIF on the
         * owner's executor and handles the result on the UI thread.
         */
        public void setImageId(final String imageId) {
            if (TextUtils.isEmpty(imageId)) {
                setTag("");
                setImageBitmap(null);
            } else {
                String thumbFileName = BTBarImageManager.getInstance().getThumbFileName(imageId);
                Bitmap bitmap = ImageCache.getInstance().getBitmap(thumbFileName);
                setImageBitmap(bitmap);
                // The tag records which id this view currently wants, and the continuation checks
                // it against the id it was started with.
                setTag(imageId);
                
                Task.call(new Callable<Drawable>() {
                    @Override
                    public Drawable call() throws Exception {
                        return new BTBarThreadImageManager.ThreadInternalLargeGifImageLoadingRunnable(imageId).load();
                    };
                }, owner.mGifExecutor).continueWithTask(new Continuation<Drawable, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Drawable> task) throws Exception {
                        // Ignore results for an image id this view no longer shows.
                        if (!TextUtils.isEmpty(imageId) && imageId.equals(getTag())) {
                            // A successful, non-null result shows the GIF. A fault or null result
                            // sets THUMB, clears this view and reloads the thumbnail.
                            if (task.isCompleted() && (!task.isFaulted())
                                    && task.getResult() != null) {
                                setImageDrawable(task.getResult());
                                owner.mClickStatus = BTBarThreadFullGifAttachmentView.CLICK_STATUS_GIF;
                                owner.updateViewVisibility();
                                setImageDrawable(task.getResult());
                            } else {
                                owner.mClickStatus = BTBarThreadFullGifAttachmentView.CLICK_STATUS_THUMB;
                                owner.updateViewVisibility();
                                setImageBitmap(null);
                                setTag("");
                                owner.mBTBarThreadThumbView.setThumbImageWithImageId(owner.mImageId);
                            }
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
        
        /**
         * Recycles a GIF being replaced so its frames are released before the new bitmap is set.
         */
        @Override
        public void setImageBitmap(Bitmap bm) {
            Drawable drawable = getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable)drawable).recycle();
            }

            super.setImageBitmap(bm);
        }
        
        @Override
        public void setImageDrawable(Drawable drawable) {
            Drawable oldDrawable = getDrawable();
            // Skips recycling when the same drawable is set again; otherwise the drawable about to
            // be shown would be recycled.
            if (oldDrawable instanceof GifDrawable
                    && oldDrawable != drawable) {
                ((GifDrawable)oldDrawable).recycle();
            }
            
            super.setImageDrawable(drawable);
        }
        
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            
            // Fills rect with the part of this view that is visible, in its own coordinates.
            getLocalVisibleRect(rect);
            
            int visibleHeight = rect.bottom - rect.top;
            
            // Mostly scrolled out of view: stop the gif and go back to the thumbnail.
            if (visibleHeight < getHeight() / 5 && visibleHeight < CommonConst.SCREEN_HEIGHT / 5) {
                // The guard makes the reset run once rather than on every frame drawn while off
                // screen.
                if (owner.mClickStatus != BTBarThreadFullGifAttachmentView.CLICK_STATUS_THUMB) {
                    owner.mClickStatus = BTBarThreadFullGifAttachmentView.CLICK_STATUS_THUMB;
                    
                    owner.mBTBarThreadThumbView.setThumbImageWithImageId(owner.mImageId);
                    // Setting the id to "" also clears the tag, so a GIF load still pending is
                    // discarded when it completes.
                    owner.mGifNetworkImageView.setImageId("");
                    
                    owner.updateViewVisibility();
                }
            }
            
            Logger.debug("top" + rect.top + "bottom" + rect.bottom, new Object[0]);
        }
    }
}
