/*
 * Edits a club buzz post made of a text message and picked images, keeping the BuzzPostInfo draft
 * and the UI in sync. onViewInit loads the draft into the views, and updateData writes the views
 * back whenever the view hides or a post is sent. Picked images come in through mMediaCallback and
 * get thumbnails made asynchronously. Each one is then added to the grid with a delete callback
 * that removes that same item. An image-filter event sends the chosen image to a filter screen,
 * and onFilterImageComplete swaps the edited item in the grid for the filtered result.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.manager.FileStorage;
import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.ui.control.KeyboardHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostSimpleView extends BTClubBuzzBasePostView {
    /**
     * Used as a remaining-slot limit for the picker, not checked by the grid: with 3 images
     * already shown, the picker is asked for at most 9 - 3 = 6 more.
     */
    private static final int MAX_BUZZ_PHOTOS_COUNT = 9;

    // view
    TextView mMessageText;
    BTBuzzImageGridView mImageGrid;

    // data
    private BuzzPostInfo mData;

    /**
     * One-shot flag: the posted runnable in onViewInit clears it the first time it opens the menu,
     * so later runs of that runnable skip the menu.
     */
    boolean showSelectionMenu = true;
    /**
     * checkChat clears this when the draft already has a message, so checkRecentPhoto will not
     * load an image_path photo.
     */
    private boolean needShowRecent = true;
    
    public BTClubBuzzPostSimpleView(Context context, BuzzPostInfo data) {
        super(context, data);
        mData = data;
    }
    
    @Override
    protected View createPostContentView(Context context) {
        return inflate(context, R.layout.bt_buzz_post_simple_layout, null);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // Both views must be found here, before updateMessageUI, updateImageUI or hasContent touch
        // them.
        mMessageText = (TextView) findViewById(R.id.dlp_item_message);
        mImageGrid = (BTBuzzImageGridView) findViewById(R.id.dlp_item_images);

        mImageGrid.setPlusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(mMessageText);
                // The keyboard is hidden first so it does not cover the picker menu.
                GalleryPicker.getInstance().showMenuWithLimit(getActivity(), ResourceHelper.getString(R.string.bt_camera_choose), MAX_BUZZ_PHOTOS_COUNT - mImageGrid.getItemCount());
            }
        });

        mImageGrid.setMinusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(mMessageText);
                // The grid only enters deletion mode here; each item's own delete callback does
                // the actual removal.
                mImageGrid.enterDeletionMode();
            }
        });

        mImageGrid.initUI();

        // With short-circuit ||, checkRecentPhoto runs only when checkChat finds no message. The
        // menu opens on its own only for post type 2 when there is neither a message nor an
        // image_path extra.
        boolean res = checkChat() || checkRecentPhoto();
        if(res == false && mData.getPostType() == 2){
            // show the photo selection menu right after the view is shown
            post(new Runnable() {
                @Override
                public void run() {
                    KeyboardHelper.hideKeyboard(mMessageText);
                    if(showSelectionMenu){
                        showSelectionMenu = false; //disable display
                        GalleryPicker.getInstance().showMenuWithLimit(getActivity(), ResourceHelper.getString(R.string.bt_camera_choose), MAX_BUZZ_PHOTOS_COUNT - mImageGrid.getItemCount());
                    }
                }
            });
        }

        // Restores the saved message and images from the draft into the views.
        updateMessageUI();
        updateImageUI();

        // Sends picker results to mMediaCallback; this activity cast fails if the host is not a
        // BBBaseActivity.
        GalleryPicker.getInstance().attach((BBBaseActivity) getActivity(), mMediaCallback);
    }

    @Override
    protected boolean hasContent() {
        // The text is not trimmed here, so whitespace-only text still counts as content, even
        // though updateData trims it before saving.
        return !TextUtils.isEmpty(mMessageText.getText()) || mImageGrid.getImages().size() > 0;
    }

    @Override
    public void onHideView() {
        // store the changes to the data
        updateData();
    }

    /**
     * Rebuilds the image list from the grid each time and always sets it, so images removed in the
     * UI also vanish from the draft. Each pair holds the full path and the sub-tag.
     */
    private void updateData() {

        mData.setMessage(mMessageText.getText().toString().trim());

        List<ImageItem> buzzImages = mImageGrid.getImages();
        List<Pair<String, String>> images = new ArrayList<Pair<String, String>>();
        if (buzzImages.size() > 0) {
            for (ImageItem item : buzzImages) {
                images.add(new Pair<String, String>(item.getFullPath(), item.getSubTag()));
            }
        }
        mData.setImages(images);
    }

    /**
     * Type 290 carries a list of URI strings. Any other type is handled only when its data is a
     * single String, and anything else is ignored.
     */
    private LocationUpdateListener mMediaCallback = new LocationUpdateListener() {

        @Override
        public void run(int type, Object data) {
            // 290: a list of picked photo paths
            if (type == 290) {
                ArrayList<String> uris = (ArrayList<String>) data;
                if (uris.size() > 0) {
                    // One loading indicator covers the whole batch. Only the last URI gets hideOp
                    // true: for 3 URIs, indices 0 and 1 pass false and index 2 passes true.
                    _displayOp(ResourceHelper.getString(R.string.loading), false);
                    for (int i = 0; i < uris.size(); ++i) {
                        onGetPicture(Uri.parse(uris.get(i)), i == uris.size() - 1);
                    }
                }
            }else if(data instanceof String){
                Uri uri = Uri.parse((String) data);
                // A single result passes false, so it never hides an indicator it did not show.
                onGetPicture(uri, false);
            }
        }
    };

    final void onGetPicture(Uri uri, final boolean hideOp) {
        // The extension check is on the lower-cased path, so ".GIF" also matches. GIFs use
        // generateThumbnailAsync with sub-tag "gif"; other images use generateLocalThumbnailAsync
        // with an empty sub-tag.
        if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
            // gif
            ThumbnailGenerator.generateThumbnailAsync(uri, new ProcessingCallback() {
                @Override
                public void onProcessingComplete(String fullPath, String thumbnailPath) {
                    // The result arrives later, so this guards against a grid that is not set at
                    // that point.
                    if (mImageGrid != null) {
                        final ImageItem item = new ImageItem(fullPath, thumbnailPath, "gif");
                        mImageGrid.addItem(item);
                        // The listener captures this exact item, so deleting removes only the
                        // image it belongs to.
                        item.setDeleteMemberCallback(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mImageGrid.removeItem(item);
                            }

                        });
                        if (hideOp) {
                            _hideOp();
                        }
                    }
                }

                @Override
                public void onProcessingFailed(ProcessingError error) {
                    // A failed image is skipped with a toast, but the indicator is still hidden
                    // when this was the batch's last URI.
                    HudToast.showText(ResourceHelper.getString(R.string.image_load_fail));
                    if (hideOp) {
                        _hideOp();
                    }
                }
            });
        } else {
            ThumbnailGenerator.generateLocalThumbnailAsync(uri, new ProcessingCallback() {
                @Override
                public void onProcessingComplete(String fullPath, String thumbnailPath) {
                    if (mImageGrid != null) {
                        final ImageItem item = new ImageItem(fullPath, thumbnailPath, "");
                        mImageGrid.addItem(item);
                        item.setDeleteMemberCallback(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mImageGrid.removeItem(item);
                            }
                        });
                        if (hideOp) {
                            _hideOp();
                        }
                    }
                }

                @Override
                public void onProcessingFailed(ProcessingError error) {
                    HudToast.showText(ResourceHelper.getString(R.string.image_load_fail));
                    if (hideOp) {
                        _hideOp();
                    }
                }

            });
        }
    }

    private void updateImageUI() {
        List<Pair<String, String>> images = mData.getImages();
        if (images != null && !images.isEmpty()) {
            for (Pair<String, String> p : images) {
                String path = p.first;
                String subTag = p.second;
                // The first argument is the stored path with "_tn" appended, for example
                // "/a/b.jpg" gives "/a/b.jpg_tn". The stored path itself is the second argument.
                final ImageItem item = new ImageItem(path + "_tn", path, subTag);
                mImageGrid.addItem(item);
                item.setDeleteMemberCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mImageGrid.removeItem(item);
                    }
                });
            }
        }
    }

    private void updateMessageUI() {
        mMessageText.setText(mData.getMessage());
    }

    @Override
    protected void postItem() {
        // Syncs the UI into mData first, so the emptiness check and the mapping below see the
        // trimmed message and the current images.
        updateData();

        if (mData.isEmpty()) {
            // Nothing is queued and the activity stays open, so the user can keep editing.
            HudToast.showTextRes(R.string.label_nothing_to_post);
        } else {
              // The type sent is decided here from the images alone: 1 with images, 0 without.
              // This replaces any type such as 2 that chose the behaviour of onViewInit.
              if (mData.getImages() != null && !mData.getImages().isEmpty()) {
                    mData.setPostType(1);
                } else {
                    mData.setPostType(0);
                }

                // A new RequestId per post, handed to DataMapper together with the new database
                // row.
                RequestId requestId = new RequestId();
                DBClubBuzzPost dbData = new DBClubBuzzPost();

                DataMapper.map(mData, requestId, dbData);

                // The row is queued before the activity finishes; the editor does not wait for the
                // send.
                BTClubBuzzSendingQueue.getInstance().push(requestId, dbData);
                finishActivity();
        }
    }
    @Override
    public void confirmFinish() {
        finishActivity();
    }

    /**
     * Returns true whenever the image_path extra is present, even when the file is missing or
     * loading is skipped because needShowRecent is false.
     */
    private boolean checkRecentPhoto(){
        boolean result = false;

        String path = null;
        // A non-null "image_path" extra counts as a recent photo.
        Bundle b = getActivity().getIntent().getExtras();
        if(b != null){
            path = b.getString("image_path");
        }

        if ( b != null && path != null) {
            result = true;
            if(needShowRecent){
                final String finalImagePath = path;
                // The file check and loading run on the EventLoop. Nothing is added if the path is
                // not a regular file.
                EventLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        File imageFile = new File(finalImagePath);
                        if(imageFile.isFile()) {
                            _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
                            // hideOp true makes the thumbnail callback hide the "please wait"
                            // indicator on both success and failure.
                            onGetPicture(Uri.fromFile(imageFile), true);
                        }
                    }
                });
            }
        }

        return result;
    }
    
    private boolean checkChat(){
        boolean result = false;
        if(!TextUtils.isEmpty(mData.getMessage())){
            mMessageText.setText(mData.getMessage());
            result = true;
            needShowRecent = false;
        }
        
        return result;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Registered here and removed in onFreeBBNotification, so the filter listener lives only
        // between those two calls.
        AuthEvents.getInstance().getBuzzImagePostFilter().addListener(onBuzzImageFilter);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        AuthEvents.getInstance().getBuzzImagePostFilter().removeListener(onBuzzImageFilter);
    }

    

    /**
     * Holds the image identifier from the last filter event; onFilterImageComplete reads it to
     * know which grid item to replace.
     */
    String mCurrentlyEditing = null;

    private Listener onBuzzImageFilter = new Listener() {
        @Override
        public void fire(Object data) {
            mCurrentlyEditing = (String) data;
            Intent intent = new Intent();
            // The identifier is turned into a storage path for the filter screen, which is opened
            // for a result with request code 1059.
            intent.putExtra("image_path", FileStorage.getInstance().getImagePath(mCurrentlyEditing));
            Router.getInstance().dispatchIntentForResult("BBGalleryImageFilterActivity", intent, 1059, getActivity());
        }
    };

    public void onFilterImageComplete(final Uri uri, final boolean hide) {
        // The field is copied before posting, so the replacement targets the image being edited
        // when this call was made, even if a newer filter event changes mCurrentlyEditing
        // meanwhile.
        final String currentlyEditing = mCurrentlyEditing;
        MainThreadLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ThumbnailGenerator.generateLocalThumbnailAsync(uri, new ProcessingCallback() {
                    @Override
                    public void onProcessingComplete(String fullPath, String thumbnailPath) {
                        // With no item recorded, nothing is replaced, but the indicator is still
                        // hidden when requested.
                        if (mImageGrid != null && currentlyEditing != null) {
                            mImageGrid.replaceItem(currentlyEditing, fullPath, thumbnailPath);
                        }
                        if (hide) {
                            _hideOp();
                        }
                    }

                    @Override
                    public void onProcessingFailed(ProcessingError error) {
                        HudToast.showText(ResourceHelper.getString(R.string.image_load_fail));
                        if (hide) {
                            _hideOp();
                        }
                    }

                });
            }
        });
    }
}
