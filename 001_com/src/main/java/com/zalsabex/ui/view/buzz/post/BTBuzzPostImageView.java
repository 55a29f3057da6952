/*
 * Drives the image post composer in three postMode variants. Mode 4 shows a single local image
 * preview, mode 5 shows a GIF preview loaded from filePath, and every other mode fills an image
 * grid from the camera or gallery or from the intent extras "text", "chat_image" and "image_path".
 * Image loading runs through ThumbnailGenerator callbacks and task objects bound to this view.
 * saveState and restoreState round-trip grid entries as path-plus-sub-tag strings. onPreparePost
 * rejects an empty grid-mode post; otherwise it builds an item with one media entry per image,
 * saves it, fires the posting event, queues the send and closes the activity. A notification
 * listener is added on install and removed on free.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.dailylife.share.FacebookShareController;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.event.Listener;
import com.veltenex.image.BBTagImageView;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageStore;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BTBuzzPostImageView extends BBBuzzPostView {

    // UI
    BTBuzzImageGridView imageGrid;
    BBTagImageView previewTagImage;
    /**
     * In mode 4 this is both the preview source (with "_tn" appended) and the posted file id; in
     * mode 5 it is the posted file id.
     */
    String imagePath;
    private String filePath;
    /**
     * Handed to ImageLoadTask as the target path in queueImageLoad, and kept across recreation.
     */
    String currentEditingImage;
    
    // Data
    private final int maxImages = 9;
    boolean showSelectionMenu = true;
    private Listener notificationListener;
    /**
     * True only when the view is built without saved state. Consuming intent text or an intent
     * image clears it, and the "image_path" load runs only while it is set, so a restored screen
     * does not load that image again.
     */
    private boolean freshStart = false;
    
    // facebook
	FacebookShareController facebookShare;
    
    public BTBuzzPostImageView(Context context, int type, String imageURI, String fileName, Bundle savedInstanceState, int sourceType) {
        super(context, type, sourceType);
        // Created once in the constructor so the same instance is added and removed in the
        // notification hooks.
        notificationListener = new GalleryImageCallback(this);

        imagePath = imageURI;
        filePath = fileName;
        
        if (savedInstanceState == null) 
            freshStart = true;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_image;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        
        imageGrid = (BTBuzzImageGridView) findViewById(R.id.dlp_item_images);
        previewTagImage = (BBTagImageView) findViewById(R.id.dl_image_preview);
        
        boolean isPerformingIntentOperation = false;

        if (postMode == 4) {
            imageGrid.setVisibility(View.GONE);
            previewTagImage.setVisibility(View.VISIBLE);
            
            if (!TextUtils.isEmpty(imagePath)) {
            	// load the local thumbnail
            	previewTagImage.setImageBitmap(ImageStore.getInstance().loadBitmap(imagePath + "_tn"));
                previewTagImage.setOnClickListener(new ImageViewClickListener(this));
            }
        } else if (postMode == 5) {
        	imageGrid.setVisibility(View.GONE);
        	previewTagImage.setVisibility(View.VISIBLE);
        	previewTagImage.setTagResId(R.drawable.gif_label);
        	
            if (!TextUtils.isEmpty(filePath)) {
            	// The GIF file is passed as an original image, with the GIF flag set.
            	loadImage(Uri.fromFile(new File(filePath)), true, true);
            }
        } else {
            previewTagImage.setVisibility(View.GONE);
            
            imageGrid.setPlusBtnOnClick(new CameraPickClickListener(this));
            imageGrid.setMinusBtnOnClick(new DeletionModeClickListener(this));
            imageGrid.initUI();
            
			
			/*
			 * Text and image passed in the intent are processed first
			 */
				String text = getActivity().getIntent().getStringExtra("text");
                if (!TextUtils.isEmpty(text)) {
                    isPerformingIntentOperation = true;
                    messageInput.setText(text);
                    messageInput.setSelection(text.length());
                    freshStart = false;
                }
                
                String imageUri = getActivity().getIntent().getStringExtra("chat_image");
	           
	            // A "chat_image" URI is parsed on a background task while a please-wait message is
	            // shown.
	            if (!TextUtils.isEmpty(imageUri)) {
	            	_displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
	            	isPerformingIntentOperation = true;
	            	
	                BackgroundTasks.getInstance().post(new ImageUriParseTask(this, imageUri));
	            	freshStart = false;
	            }
		
				/*
				 * Now we process the parcel data
				 */
				if (!isPerformingIntentOperation) {
                    String imgPath = null;
					Bundle extras = getActivity().getIntent().getExtras();
					if (extras != null)
						imgPath = extras.getString("image_path");
					if (extras != null && imgPath != null) {
						isPerformingIntentOperation = true;
						if (freshStart) { 
							/**
							 * Only do this when start from beginning
							 */
							MainThread.getInstance().post(new LocalImageLoadTask(this, imgPath));
						}
					}
				}
            
            // Post mode 2 opens the camera pick on its own only when the intent supplied nothing.
            if (postMode == 2 && !isPerformingIntentOperation) {
                post(new CameraPickTask(this));
            } 
        }
        
		// init facebook share button
        facebookShare = new FacebookShareController(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        AuthEvents.getInstance().getBuzzImagePostFilter().addListener(notificationListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getBuzzImagePostFilter().removeListener(notificationListener);
    }

    /**
     * Queues a background load of the URI into the current editing image path; disableThumbs does
     * not affect the task.
     */
    final public void queueImageLoad(Uri uri, boolean disableThumbs) {
        String assignPath = currentEditingImage;

        BackgroundTasks.getInstance().post(new ImageLoadTask(this,
                uri, assignPath, true));
    }
    
    @Override
    protected void onPreparePost() {
        super.onPreparePost();
		// Hide keyboard before posting
        InputMethodUtil.hideSoftInput(messageInput);
        
        String memo = messageInput.getText().toString().trim();
        // The emptiness check applies only to grid mode. Modes 4 and 5 always post, because their
        // image comes from construction.
        if (postMode != 4 && 
        	postMode != 5 &&
            memo.length() == 0 && imageGrid.isEmpty()) {
            ToastManager.getInstance().showToastRes(R.string.label_nothing_to_post);
            return;
        }
        
        // Caps the message at 1000 characters.
        if (memo.length() > 1000)
            memo = memo.substring(0, 1000);
        
        // One request id value is used both as the item id and as the send-queue key.
        RequestId requestId = new RequestId();
        long requestAndItemId = requestId.getValue();
        BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(requestAndItemId);
        item.setItemId(requestAndItemId);
        
        item.setMemo(memo);
        item.setTimeStamp(TimeUtils.getCurrentSeconds());
        item.setItemState(1);
        item.setUserId(MyUserInfoManager.getInstance().getUserId());

        item.setShareMode(shareMode);
        
		if (taggedIds != null && taggedIds.size() > 0) {
	        item.setMentionUserIds(taggedIds);
			
		}
        
        // For share mode 2, each selected circle gets a circle-detail row saved with the item.
        // With no selection, the stored circles are used; the selection is not stored here.
        if(shareMode == 2){
        	 if (circleIds != null) {
                 // handle additional circle details first
                 for (Integer circleId : circleIds) {
                	 BBDailyItemCircleInfo circleDetail = new BBDailyItemCircleInfo();
                     circleDetail.setItem(item);
         			 com.veltenex.dailylife.CircleCache circleCache = com.veltenex.dailylife.CircleCache.getInstance();
                     com.veltenex.bean.BBDailyCircleInfo circle = circleCache.getCircle(circleId);
                     circleDetail.setCircle(circle);
                     UserDatabase.getInstance().itemCircleDao.save(circleDetail);
                 }
                 item.setCircleIds(circleIds);
              } else {
                item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
              }
        }
        
        // Is this item sent with a location?
        if (location != null && !useCurrentLocation)
            item.setLocationInfo(location);

        // Mode 4 posts one "img" media entry with sub-tag "doodle" as item type 1, then shares it
        // to Facebook.
        if (postMode == 4) {
            BBDailyMediaInfo image = new BBDailyMediaInfo();
            image.setFileId(imagePath);
            image.setMetaTag("img");
            image.setSubMetaTag("doodle");

            image.setItemInfo(item);
            item.addMediaInfo(image);
            
            DailyLifeManager.getInstance();
            DailyLifeManager.updateItem(item);
            item.setItemType(1);
            
            // facebook share item
    		facebookShare.shareItem(item);
        } else if (postMode == 5) {
            BBDailyMediaInfo image = new BBDailyMediaInfo();
            image.setFileId(imagePath);
            image.setMetaTag("img");
            image.setSubMetaTag("gif");

            image.setItemInfo(item);
            item.addMediaInfo(image);
            
            DailyLifeManager.getInstance();
            DailyLifeManager.updateItem(item);
            item.setItemType(1);
            
			// no facebook share for GIF
        } else {
            // Grid mode adds one media entry per grid image, carrying that image's sub-tag. The
            // item is updated and typed 1 only when images exist; with none it is type 0. The
            // Facebook share runs in both cases.
            List<ImageItem> addedItems = imageGrid.getImages();
            if (addedItems.size() > 0) {
                for (ImageItem image: addedItems) {
                    BBDailyMediaInfo img = new BBDailyMediaInfo();
                    img.setFileId(image.getFullPath());
                    img.setMetaTag("img");
                    img.setItemInfo(item);
                    
                    // Set sub tag
                    img.setSubMetaTag(image.getSubTag());
                    
                    item.addMediaInfo(img);
                }
                DailyLifeManager.getInstance();
                DailyLifeManager.updateItem(item);
                item.setItemType(1);
            } else {
            		item.setItemType(0);
            }
            
            // facebook share item
    		facebookShare.shareItem(item);
        }

        // The last known device location sets the coordinates when available.
        Location loc = DeviceLocator.getInstance().getLastLocation();
        if (loc != null) {
            item.setLongitude(loc.getLongitude());
            item.setLatitude(loc.getLatitude());
        }

        DailyLifeManager.getInstance();
        // The item is saved before the posting event fires and before it is queued.
        DailyLifeManager.saveItem(item);

        // Notify listeners that the item is being posted
        BuzzEvents.getInstance().getItemPosting().fire(item.getItemId());

        DailyLifeSender.getInstance().enqueue(requestId, item); // queue the task

        // Update last used share mode
        DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);
        
        finishActivity();
    }

    @Override
    protected void onMediaResult(Uri uri, boolean isOriginal) {
        // Camera and gallery results always take the non-GIF-flagged path, though a .gif file is
        // still routed to the GIF thumbnailer.
        loadImage(uri, isOriginal, false);
    }

    private void loadImage(Uri uri, boolean isOriginal, boolean isGIF) {
        if (uri != null) {
            // GIF detection is by lower-cased extension, so "/a/B.GIF" goes to
            // generateThumbnailAsync. A URI with a null path, or any other extension, goes to the
            // local thumbnailer.
            if (uri.getPath()!=null && uri.getPath().toLowerCase().endsWith(".gif")) {
                ThumbnailGenerator.generateThumbnailAsync(
                        uri,
                        new ImageProcessResultCallback(this, isGIF, isOriginal));
            } else { 
                ThumbnailGenerator.generateLocalThumbnailAsync(
                        uri,
                        new PostImageLoadCallback(this, isOriginal));
            }
        }
    }
    
    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);

    	// Each entry is the full path with the sub-tag appended. A path "/p/img1" with sub-tag
    	// "gif" is saved as "/p/img1gif".
    	ArrayList<String> savedImages = new ArrayList<String>();
    	for (ImageItem item : imageGrid.getImages()) {
            savedImages.add(item.getFullPath()+item.getSubTag());
        }
    	outState.putStringArrayList("images", savedImages);

    	outState.putBoolean("show_selection_menu", showSelectionMenu);
    	outState.putString("current_editing_image", currentEditingImage);
    }
    
    @Override
    protected void restoreState(Bundle inState) {
        super.restoreState(inState);

        ArrayList<String> savedImages = inState.getStringArrayList("images");

        if (savedImages != null) {
            for (String item : savedImages) {
            	// Reverses the save format: "/p/img1gif" loses its last three characters to become
            	// "/p/img1", with thumbnail "/p/img1_tn" and tag "gif". Other entries are used
            	// whole as the path with an empty tag.
            	boolean isGIF = item.endsWith("gif");
            	if(isGIF){
            		item = item.substring(0, item.length() - 3); // filename
            	}
                ImageItem temp = new ImageItem(item+"_tn", item, isGIF?"gif":"");
                imageGrid.addItem(temp);
                // Each restored item gets its own delete callback bound to that item.
                temp.setDeleteMemberCallback(new ImageRemoveClickListener(this, temp));
            }
        }

        // Defaults to false when the key is missing, unlike the field's initial true.
        showSelectionMenu = inState.getBoolean("show_selection_menu", false);
        currentEditingImage = inState.getString("current_editing_image");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (facebookShare != null)
        	facebookShare.release();
        
        if (previewTagImage != null) {
            previewTagImage.setBackgroundDrawable(null);
        }
        // The grid releases its own resources before the reference is dropped.
        if (imageGrid != null) {
            imageGrid.onDestroy();
            imageGrid = null;
        }
    }

    @Override
    protected boolean hasContent() {
        // Any grid image, a construction-time image path or the base view's content counts as
        // content.
        return !imageGrid.isEmpty() || !TextUtils.isEmpty(imagePath) ||
                super.hasContent();
    }
    
}
