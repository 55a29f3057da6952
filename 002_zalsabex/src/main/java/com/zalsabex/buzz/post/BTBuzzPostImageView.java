package com.zalsabex.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.Router;
import com.veltenex.event.Listener;
import com.veltenex.image.BBTagImageView;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.FileStorage;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageStore;
import com.veltenex.media.StorageChecker;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.download.FileCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.CameraHelper;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

import java.io.File;

/**
 * Image post of the buzz store. Type 4 posts the doodle it was given, type 5 one GIF, any other
 * type a grid of up to nine pictures. Every image is kept in the image store under its key, with
 * the thumbnail under the key plus "_tn": the sending queue uploads both before it posts the item
 * (item type 1, media "img").
 */
public class BTBuzzPostImageView extends BBBuzzPostView {

    private static final int MAX_IMAGES = 9;

    BTBuzzImageGridView imageGrid;
    BBTagImageView previewImage;
    /** The key of the single image of a doodle or GIF post. */
    String imageId;
    private final String flashPath;
    /** False when the screen was recreated: its images come back through onRestore. */
    private final boolean freshStart;
    /** The grid image sent to the filter screen, replaced by the filtered result. */
    String currentEditingImage;

    private final Listener filterListener = new Listener() {
        @Override
        public void fire(Object data) {
            currentEditingImage = (String) data;
            Intent intent = new Intent();
            intent.putExtra("image_path", FileStorage.getInstance().getImagePath(currentEditingImage));
            Router.getInstance().dispatchIntentForResult("BBGalleryImageFilterActivity", intent,
                    BTBuzzPostActivity.FILTER_REQUEST_CODE, getActivity());
        }
    };

    public BTBuzzPostImageView(Context context, int postType, String doodleFileId, String flashPath,
            Bundle savedInstanceState, int sourceIndex) {
        super(context, postType, sourceIndex);
        this.imageId = doodleFileId;
        this.flashPath = flashPath;
        this.freshStart = savedInstanceState == null;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_image;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        imageGrid = (BTBuzzImageGridView) findViewById(R.id.dlp_item_images);
        previewImage = (BBTagImageView) findViewById(R.id.dl_image_preview);
        findViewById(R.id.facebook_control).setVisibility(View.GONE);

        if (postType == BTBuzzPostActivity.TYPE_DOODLE) {
            imageGrid.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageId)) {
                previewImage.setImageBitmap(ImageStore.getInstance().loadBitmap(imageId + "_tn"));
            }
        } else if (postType == BTBuzzPostActivity.TYPE_FLASH) {
            imageGrid.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setTagResId(R.drawable.gif_label);
            if (!TextUtils.isEmpty(flashPath)) {
                ThumbnailGenerator.generateThumbnailAsync(Uri.fromFile(new File(flashPath)),
                        new ImageLoadCallback(true, true));
            }
        } else {
            previewImage.setVisibility(View.GONE);
            imageGrid.setPlusBtnOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickImages();
                }
            });
            imageGrid.setMinusBtnOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraHelper.hideSoftInput(messageInput);
                    imageGrid.enterDeletionMode();
                }
            });
            imageGrid.initUI();

            boolean fromIntent = false;
            String text = getActivity().getIntent().getStringExtra(BUNDLE_KEY_TEXT);
            if (!TextUtils.isEmpty(text)) {
                fromIntent = true;
                messageInput.setText(text);
                messageInput.setSelection(text.length());
            }
            // A chat image comes as "thumb id;image id[;gif]": both files are copied to the
            // image store under the image id before the image joins the grid.
            final String chatImage = getActivity().getIntent().getStringExtra("chat_image");
            if (freshStart && !TextUtils.isEmpty(chatImage)) {
                fromIntent = true;
                _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
                BackgroundTasks.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        final String[] info = chatImage.split(";");
                        StoragePaths storage = StorageChecker.getInstance();
                        FileCache.getInstance().copyFile(storage.getThumbCachePath(info[0]), storage.getThumbPath(info[1] + "_tn"));
                        FileCache.getInstance().copyFile(storage.getImageCachePath(info[1]), storage.getImagePath(info[1]));
                        MainThread.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                addImage(info[1] + "_tn", info[1], info.length == 3 && "gif".equals(info[2]) ? "gif" : "");
                                _hideOp();
                            }
                        });
                    }
                });
            }
            // A fresh picture post opens the picker at once.
            if (freshStart && !fromIntent && postType == BTBuzzPostActivity.TYPE_PICTURES) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        pickImages();
                    }
                });
            }
        }
    }

    final void pickImages() {
        CameraHelper.hideSoftInput(messageInput);
        GalleryPicker.getInstance().showMenuWithLimit(getActivity(),
                ResourceHelper.getString(R.string.bt_camera_choose), MAX_IMAGES - imageGrid.getItemCount());
    }

    final void addImage(String thumbKey, String imageKey, String subTag) {
        if (imageGrid == null) {
            return;
        }
        final ImageItem item = new ImageItem(thumbKey, imageKey, subTag);
        imageGrid.addItem(item);
        item.setDeleteMemberCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageGrid.removeItem(item);
            }
        });
    }

    /** Shows a stored image: the preview of a GIF post, or one more grid picture. */
    private final class ImageLoadCallback implements ProcessingCallback {
        final boolean single;
        final boolean hideOp;

        ImageLoadCallback(boolean single, boolean hideOp) {
            this.single = single;
            this.hideOp = hideOp;
        }

        @Override
        public void onProcessingComplete(String thumbKey, String imageKey) {
            if (single) {
                if (previewImage == null) {
                    return;
                }
                previewImage.setImageBitmap(ImageStore.getInstance().loadBitmap(thumbKey));
                imageId = imageKey;
            } else {
                addImage(thumbKey, imageKey, "");
            }
            if (hideOp) {
                _hideOp();
            }
        }

        @Override
        public void onProcessingFailed(ProcessingError error) {
            HudToast.show(ResourceHelper.getString(R.string.image_load_fail));
            if (hideOp) {
                _hideOp();
            }
        }
    }

    /** A picture from the picker; the activity shows a wait label, which the last one hides. */
    @Override
    protected void __onGetPicture(Uri uri, boolean isLast) {
        if (uri == null) {
            return;
        }
        if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
            ThumbnailGenerator.generateThumbnailAsync(uri, new GifLoadCallback(isLast));
        } else {
            ThumbnailGenerator.generateLocalThumbnailAsync(uri, new ImageLoadCallback(false, isLast));
        }
    }

    /** A GIF picked for the grid keeps its "gif" sub tag. */
    private final class GifLoadCallback implements ProcessingCallback {
        final boolean hideOp;

        GifLoadCallback(boolean hideOp) {
            this.hideOp = hideOp;
        }

        @Override
        public void onProcessingComplete(String thumbKey, String imageKey) {
            addImage(thumbKey, imageKey, "gif");
            if (hideOp) {
                _hideOp();
            }
        }

        @Override
        public void onProcessingFailed(ProcessingError error) {
            HudToast.show(ResourceHelper.getString(R.string.image_load_fail));
            if (hideOp) {
                _hideOp();
            }
        }
    }

    /** The filter screen's picture replaces the grid image that was sent to it. */
    public void onFilterImageComplete(final Uri uri, final boolean hide) {
        final String editing = currentEditingImage;
        ThumbnailGenerator.generateLocalThumbnailAsync(uri, new ProcessingCallback() {
            @Override
            public void onProcessingComplete(String thumbKey, String imageKey) {
                if (imageGrid != null && editing != null) {
                    imageGrid.replaceItem(editing, imageKey, thumbKey);
                }
                if (hide) {
                    _hideOp();
                }
            }

            @Override
            public void onProcessingFailed(ProcessingError error) {
                HudToast.show(ResourceHelper.getString(R.string.image_load_fail));
                if (hide) {
                    _hideOp();
                }
            }
        });
    }

    /** Reason 1 is a picture too big for the filter screen. */
    public void onFilterImageFailed(int reason) {
        if (reason == 1) {
            HudToast.show(R.string.image_too_big);
        }
        _hideOp();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        AuthEvents.getInstance().getBuzzImagePostFilter().addListener(filterListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getBuzzImagePostFilter().removeListener(filterListener);
    }

    @Override
    protected void postItem() {
        super.postItem();
        CameraHelper.hideSoftInput(messageInput);
        String memo = messageInput.getText().toString().trim();
        boolean single = postType == BTBuzzPostActivity.TYPE_DOODLE || postType == BTBuzzPostActivity.TYPE_FLASH;
        if (single ? TextUtils.isEmpty(imageId) && memo.length() == 0 : memo.length() == 0 && imageGrid.isEmpty()) {
            HudToast.show(R.string.label_nothing_to_post);
            return;
        }
        if (memo.length() > MESSAGE_INPUT_MAX_LENGTH) {
            memo = memo.substring(0, MESSAGE_INPUT_MAX_LENGTH);
        }

        // One value is both the request id and the item id until the server answers.
        RequestId requestId = new RequestId();
        BBBuzzItemInfo item = new BBBuzzItemInfo(requestId.getValue());
        item.setItemId(requestId.getValue());
        item.setMemo(memo);
        item.setTimeStamp(TimeUtil.getTimestamp());
        item.setItemState(1);
        item.setUserId(AccountManager.getInstance().getUserId());
        item.setShareMode(buzzShareMode);
        if (mentionFriends != null && mentionFriends.size() > 0) {
            item.setMentionUserIds(mentionFriends);
        }
        if (buzzShareMode == 2) {
            if (mCircles != null) {
                for (Integer circleId : mCircles) {
                    BBBuzzItemCircleInfo itemCircle = new BBBuzzItemCircleInfo();
                    itemCircle.setItem(item);
                    itemCircle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circleId));
                    DatabaseManager.getInstance().dailyItemCircleDao.justCreate(itemCircle);
                }
                item.setCircleIds(mCircles);
                DailyLifeConfig.getInstance()._setString("circle", item.getStringCircleIds());
            } else {
                item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
            }
        }

        if (single && !TextUtils.isEmpty(imageId)) {
            addMedia(item, imageId, postType == BTBuzzPostActivity.TYPE_DOODLE ? "doodle" : "gif");
        } else if (!single) {
            for (ImageItem image : imageGrid.getImages()) {
                addMedia(item, image.getFullPath(), image.getSubTag());
            }
        }
        // Type 1 carries images, type 0 is text alone.
        item.setItemType(item.getReadonlyMediaList().isEmpty() ? 0 : 1);

        if (mCurrentLocation != null && !isLocationOff) {
            item.setLocationInfo(mCurrentLocation);
        }
        Location loc = DeviceLocator.getInstance().getLastLocation();
        if (loc != null) {
            item.setLongitude(loc.getLongitude());
            item.setLatitude(loc.getLatitude());
        }

        // Saved before the posting event and the queue, so both find the stored item.
        BBBuzzItemManager.getInstance().save(item);
        BBUIDLNotificationManager.getInstance().onItemPosting().fire(item.getItemId());
        BBBuzzSendingQueue.getInstance().push(requestId, item);
        DailyLifeConfig.getInstance()._setInt("share_mode", buzzShareMode);
        finishActivity();
    }

    private static void addMedia(BBBuzzItemInfo item, String imageKey, String subTag) {
        BBBuzzMediaInfo media = new BBBuzzMediaInfo();
        media.setFileId(imageKey);
        media.setMetaTag("img");
        media.setSubMetaTag(subTag);
        media.setItemInfo(item);
        item.addMediaInfo(media);
    }

    /** Grid images are kept as "image key" plus their sub tag, e.g. "abcgif", as the main post view keeps them. */
    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        if (imageGrid != null) {
            java.util.ArrayList<String> images = new java.util.ArrayList<String>();
            for (ImageItem image : imageGrid.getImages()) {
                images.add(image.getFullPath() + image.getSubTag());
            }
            outState.putStringArrayList("images", images);
        }
        outState.putString("current_editing_image", currentEditingImage);
    }

    @Override
    protected void onRestore(Bundle inState) {
        super.onRestore(inState);
        java.util.ArrayList<String> images = inState.getStringArrayList("images");
        if (images != null) {
            for (String image : images) {
                boolean gif = image.endsWith("gif");
                String key = gif ? image.substring(0, image.length() - 3) : image;
                addImage(key + "_tn", key, gif ? "gif" : "");
            }
        }
        currentEditingImage = inState.getString("current_editing_image");
    }

    @Override
    protected boolean hasContent() {
        return !TextUtils.isEmpty(imageId) || (imageGrid != null && !imageGrid.isEmpty()) || super.hasContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageGrid != null) {
            imageGrid.onDestroy();
            imageGrid = null;
        }
        previewImage = null;
    }
}
