/*
 * Shows a cover image, loads it by numeric id through the square avatar cache and, when editable,
 * lets the user pick a new picture from the gallery. setCoverId chooses between a cached bitmap,
 * the shared default cover and a background load, and getLoadingRunnable passes the current
 * coverId to the load task. A picked image arrives through onResult and is posted as a runnable.
 * applyCoverFromUri decodes and stores it, then either reports it to the weakly held CoverCallback
 * or shows it directly. Touch handling lets the user drag the cover taller, springs it back on
 * release and treats a short movement as a click.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.BitmapLoader;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ImageStore;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.SelectionCallback;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

public class BBCoverControl extends BBLocalImageView2  implements View.OnTouchListener, SelectionCallback{
    /**
     * Zero means no custom cover: setCoverId shows the default image for it, and showCoverPicker
     * offers the single-option menu instead of the full one.
     */
    long coverId = 0;
    private OnClickListener clickListener = new CoverClickListener(this);
    private BitmapLoader imageLoader;
    private DownloadCallback loadingListener = new CoverLoadCallback(this);
    /**
     * The activity and the callback are both held weakly, so each use checks get() for null and
     * does nothing when the object has been collected.
     */
    WeakReference<BBBaseActivity> activityRef;
    WeakReference<CoverCallback> callbackRef;
    /**
     * Stays true until setCoverId is first called, even if that call passes id 0; while it is
     * true, onSelectionChanged ignores selections.
     */
    boolean defaultShowing = true;
    boolean editable = false;
    boolean coverClickable = true;
    
    /**
     * Upper bound for the drag resize in onTouch; the growth from each move shrinks as the height
     * nears this value.
     */
    private static final int maxCoverHeight = DimensionConstants.sizeTen * 30;
    
    public long getCoverId()
    {
    	return coverId;
    }
    
    
    public BBCoverControl(Context context) {
        super(context);
        init(context);
    }
    

    public BBCoverControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public BBCoverControl(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * The default and error images are the same drawable, so loadDefaultCover, which decodes
     * mErrorImageId, matches the placeholder.
     */
    private void init(Context context){
        if (context instanceof BBBaseActivity){
            setActivity((BBBaseActivity)context);
        }
        setOnClickListener(clickListener);
        imageLoader = AvatarManager.getInstance().getSquareCache();
        setDefaultImageResId(DrawableIds.dl_cover_default);
        setErrorImageResId(DrawableIds.dl_cover_default);
        loadDefaultCover();
    }
    
    public void setActivity(BBBaseActivity activity){
        activityRef = new WeakReference<BBBaseActivity>(activity);
    }


	public void setEditable(boolean editable) {
		this.editable = editable;
		
		if (this.editable){
		    registerChangeListener();
		}
	}
	
	public void setCoverControlClickable(boolean coverClickable)
	{
		this.coverClickable = coverClickable;
	}


	/**
	 * coverId is stored before setImageId because getLoadingRunnable reads it. A cache hit, keyed
	 * by the id as a string, is shown at once. Id 0 falls back to the shared default, and any
	 * other miss turns on background loading. setImageId runs in all three cases.
	 */
	public void setCoverId(long id){
	    defaultShowing = false;
	    setScaleType(ScaleType.CENTER_CROP);
	    this.coverId = id;
	    String imgID = String.valueOf(id);
        Bitmap bitmap = ImageCache.getInstance().getBitmap(imgID);
        if (bitmap != null){
            setBackgroundLoading(false);
            this.setImageBitmap(bitmap);
        } else {
	        if (coverId == 0){
	            setBackgroundLoading(false);
	            loadDefaultCover();
	        } else {
		        setBackgroundLoading(true);
	        }
        }
        setImageId(imgID, imageLoader);
	}

    
    /**
     * Decodes with inSampleSize 4, so a 1200x800 resource becomes 300x200, one sixteenth of the
     * pixels. The result is cached under a fixed key, so later cover controls reuse the same
     * bitmap.
     */
    private void loadDefaultCover(){
        Bitmap bitmap = ImageCache.getInstance().getBitmap("def_cover");
        if (bitmap == null){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeResource(getResources(), this.mErrorImageId, options);
            ImageCache.getInstance().putBitmap("def_cover", bitmap);
        }
        setImageBitmap(bitmap);
    }


    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
        return new CoverLoadRunnable(coverId, loadingListener);
    }

    /**
     * Request id 289 and any String result both go to setCoverFromUri; a non-String result with
     * another id is ignored.
     */
    public final void onResult(int requestId, Object resultData){
        if (requestId == 289){
            setCoverFromUri(Uri.parse((String)resultData));
        }
        else if (resultData instanceof String) {
            setCoverFromUri(Uri.parse((String)resultData));
        }
    }
    
    /**
     * Attaches changeListener to the gallery picker for the current activity; nothing happens once
     * the activity has been collected.
     */
    public final void registerChangeListener() {
        BBBaseActivity activity = activityRef.get();
        if(activity != null) {
            GalleryPicker.getInstance().attach(activity, changeListener);
        }
    }
    
    /**
     * Field initializers run before the constructor body, so this listener already exists by the
     * time setEditable or showCoverPicker attach it.
     */
    ActivityResultCallback changeListener = new CoverActionListener(this);

    /**
     * Nothing is decoded here: the work is wrapped in a CoverUriRunnable and posted to the main
     * thread loop, so this call returns at once.
     */
    public final void setCoverFromUri(Uri uri){
    	Runnable r = new CoverUriRunnable(this, uri);
    	
        MainThread.getInstance().post(r);
    }

    // decodes the picked image, stores it and hands the new cover id to the callback (or shows it)
    void applyCoverFromUri(Uri uri) {
        Bitmap bitmap;
        try {
            // A failed open or decode is logged and leaves bitmap null, so the current cover stays
            // as it is.
            bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri), null,
                    new BitmapFactory.Options());
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap != null) {
            // The bytes are taken and saved before recycle, because a recycled bitmap can no
            // longer be compressed.
            byte[] data = DiskCache.getInstance().toBytes(bitmap);
            long newCoverId = ImageStore.saveNewBytes(data);
            bitmap.recycle();
            // The control shows the new id itself only when no callback is set. If a callback was
            // set but has since been collected, neither the callback nor the control acts.
            if (callbackRef != null) {
                CoverCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onCoverEditComplete(newCoverId);
                }
            } else {
                setCoverId(newCoverId);
            }
        }
    }

    /**
     * An id of 0 opens the single-option menu and any other id the full picker menu. This control
     * is passed as the selection callback, so the choice comes back through onSelectionChanged.
     */
    void showCoverPicker() {
        if (activityRef != null) {
            BBBaseActivity activity = activityRef.get();
            if (activity != null) {
                GalleryPicker.getInstance().attach(activity, changeListener);
                if (coverId == 0) {
                    GalleryPicker.getInstance().showSingleMenu(activity,
                            ResourceHelper.getString(StringResources.label_change_cover), this);
                } else {
                    GalleryPicker.getInstance().showPickerMenu(activity,
                            ResourceHelper.getString(StringResources.label_change_cover), this);
                }
            }
        }
    }
    
    /**
     * Passing null clears the reference; after that, applyCoverFromUri shows new covers itself and
     * showFullCover does nothing.
     */
    public void setCallback(CoverCallback callback){
        if (callback == null){
            callbackRef = null;
        } else {
            callbackRef = new WeakReference<CoverCallback>(callback);
        }
    }
    
    /**
     * Skipped while a drag is in progress, so a resize gesture does not also open the full cover.
     */
    void showFullCover(long coverId) {
        if (callbackRef != null && !dragging){
            CoverCallback callback = callbackRef.get();
            if (callback != null){
                callback.onShowFullCover(coverId);
            }
        }
    }
    
    
    @Override
    public final void onSelectionChanged(int selection) {
        // Only selection value 3 acts, and only after a cover id has been set.
        if (!defaultShowing){
            if (selection == 3){
                showFullCover(coverId);
            } 
        }
    }

    /**
     * Drawing a bitmap that was already recycled throws; log it instead of crashing.
     */
     @Override
     public void onDraw(Canvas canvas){
         try {
        	 super.onDraw(canvas);
         } catch (IllegalArgumentException e){
    		 AppLog.error("cannot draw recycled image in cover - illegal argument");
         } catch (RuntimeException e){
    		 AppLog.error("cannot draw recycled image in cover - runtime exception");
         }
     }


	private boolean touchEnabled = false;
	/**
	 * Installs this view as its own touch listener, so onTouch handles both drag resizing and
	 * click detection.
	 */
	public final void enableTouch(boolean enabled) {
		touchEnabled = true;
		if (this.touchEnabled){
			setOnTouchListener(this);
		} 
	}
    
    /**
     * Drag state for onTouch: lastRaw* hold the previous event position, down* the press position,
     * and savedHeight the height to return to, where 0 means not yet captured.
     */
    boolean dragging = false;
    int lastRawX = 0;
    int lastRawY = 0;
    int savedHeight = 0;
    int downRawX = 0;
    int downRawY = 0;
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// The height is captured only when savedHeight is 0, so the spring-back target is the
			// height from before the drag.
			if (savedHeight == 0){
				savedHeight = getLayoutParams().height;
			}
			downRawX = Math.round(event.getRawX());
			downRawY = Math.round(event.getRawY());
			
			dragging = true;			
			break;
		case MotionEvent.ACTION_UP:
			// Animates from the dragged height back to savedHeight, then resets savedHeight to 0
			// so the next press captures a fresh height.
			CoverHeightAnimation a = new CoverHeightAnimation(this, this, getLayoutParams().height, savedHeight);			
			a.setInterpolator(new AccelerateDecelerateInterpolator());
	        startAnimation(a);
	        savedHeight = 0;
			dragging = false;
			
			int upRawX = Math.round(event.getRawX());
			int upRawY = Math.round(event.getRawY());
			
			// it was just a click
			if (Math.abs(downRawY - upRawY) < 10 && Math.abs(downRawX - upRawX) < 10){
				// onTouch returns true, so the view's own click handling never sees the press. A
				// press that moved less than 10 pixels on both axes therefore calls the click
				// listener directly.
				clickListener.onClick(v);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int currentX = Math.round(event.getRawX());
			int currentY = Math.round(event.getRawY());
			// diffY is measured from the previous event, not from the press, because lastRawY is
			// updated after every event.
			int diffY = currentY - lastRawY;
			
			if (dragging){				
				ViewGroup.LayoutParams lp = getLayoutParams();
				int remainingHeight = maxCoverHeight - lp.height;
				// Growth is scaled by the share of height still left below the maximum. With a
				// maximum of 300 and a height of 150, a 40 pixel move adds 20; at a height of 270
				// it adds 4. Moving up shrinks the view by the same scaled amount.
				float d = (float)remainingHeight / maxCoverHeight;
				
				int newHeight = lp.height + (int)(diffY * d);
				lp.height = newHeight;
				
				setLayoutParams(lp);
			}
			
			break;
		}
		
		lastRawX = Math.round(event.getRawX());
		lastRawY = Math.round(event.getRawY());
		
		// Every event is consumed so that the move and up events keep arriving after the press.
		return true;
	}
	
	@Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
		// Cross-fades from the default drawable to the loaded bitmap over 200 milliseconds instead
		// of swapping at once.
		TransitionDrawable td = new TransitionDrawable(new Drawable[] {ResourceHelper.getDrawable(mDefaultImageId), new BitmapDrawable(getResources(), bitmap)});
        this.setImageDrawable(td);
        td.setCrossFadeEnabled(true);
        td.startTransition(200);
    }

    public static void clearCache() {
        GalleryPicker.getInstance().deliverPendingResult();
    }
}
