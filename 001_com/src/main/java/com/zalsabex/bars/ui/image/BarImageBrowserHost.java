/*
 * Adapts a list of posts to the image browser by flattening their attached images, in post order,
 * into one list. Each entry also carries its post's text, bar id and thread id. The constructor
 * also finds the flat position of the starting image. Each page gets an overlay with a position
 * counter, the post text and a doodle button. Its image is loaded by a BarImageLoadingTask, and
 * the page gets tap and long-tap listeners. showPopUp offers a save item that reaches saveImage
 * through BrowseMenuCallback, and the browser view also calls saveImage directly once storage
 * permission is granted.
 */
package com.zalsabex.bars.ui.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.common.Logger;
import com.veltenex.common.ResourceUtil;
import com.veltenex.manager.FileManager;
import com.veltenex.manager.helper.DrawableUtil;
import com.veltenex.manager.helper.ToastHelper;
import com.veltenex.storage.MessageUtils;
import com.veltenex.storage.StorageException;
import com.veltenex.ui.control.ContextMenuDialog;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;
import bolts.Task;
import bolts.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BarImageBrowserHost extends ImageBrowserAdapter<ImageDetailWithContent> {
    private BrowseMenuCallback mMenuCallback;

    private List<ImageDetailWithContent> attachmentRawImageList;
    final BTBarImageBrowserView browserView;

    /**
     * Flat position of the starting image. It stays 0 when no post matches the initial post id.
     */
    private int mIndex = 0;

    public int getIndex(){
        return mIndex;
    }

    public BarImageBrowserHost(BTBarImageBrowserView browserView, List<ObjectId> objectIdList, long initialPostId, int indexOfImageInPost){
        attachmentRawImageList = new ArrayList<>();
        this.browserView = browserView;
        mMenuCallback = new BrowseMenuCallback(this);
        for(ObjectId objectId : objectIdList){
            BTBarPostInfo postInfo = new BTBarPostInfo(objectId.getPostId());
            // The offset is the number of images already flattened from earlier posts plus the
            // index within this post. With 3 images before it and index 1, mIndex is 4. A later
            // post with the same id overwrites the value.
            if(postInfo.getPostId() == initialPostId){
                mIndex = attachmentRawImageList.size()+indexOfImageInPost;
            }
            List<ImageDetail> imageDetails = postInfo.getImageDetail();
            String content = postInfo.getContent();
            int barId = postInfo.getBarId();
            long threadId = postInfo.getThreadId();
            // Posts without image details add nothing, so they never shift later positions.
            if(imageDetails != null) {
                for (ImageDetail imageDetail : imageDetails) {
                    attachmentRawImageList.add(new ImageDetailWithContent(imageDetail, content, barId, threadId));
                }
            }
        }
    }

    /**
     * IMAGE_SAVE is 0, which matches case 0 in BrowseMenuCallback.onMenuItemClick, so the two must
     * change together.
     */
    static final private int IMAGE_SAVE = 0;

    public View getOverlayView(Context context, final ImageDetailWithContent content, int position) {
        View overlay = View.inflate(browserView.getContext(), R.layout.bt_bar_image_browse_overlay_view, null);
        TextView countTextView = (TextView) overlay.findViewById(R.id.bar_overlay_count);
        TextView contentTextView = (TextView) overlay.findViewById(R.id.bar_overlay_content);
        ImageButton doodleBtn = (ImageButton) overlay.findViewById(R.id.bar_doodle_button);
        doodleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doodle screen opens only when the full image file is already on disk. A tap
                // while the image is still downloading does nothing.
                String fullPath = FileManager.getInstance().getFullPath(content.getFileName());
                if(FileManager.getInstance().isFileExists(fullPath))
                    ActivityLauncher.doodle(browserView.getActivity(), fullPath);
            }
        });
        contentTextView.setMovementMethod(new ScrollingMovementMethod());
        // Positions are zero-based, so the third of five images shows as 3/5.
        countTextView.setText((position + 1) + "/" + getCount());
        contentTextView.setText(content.mContent);
        return overlay;
    }

    @Override
    public List<ImageDetailWithContent> getDataSource() {
        return attachmentRawImageList;
    }

    public ImageDetailWithContent getData(int postion){
        return attachmentRawImageList.get(postion);
    }

    public void onBindImage(GTouchImageLoadingView imageView, ImageDetailWithContent imageDetail, int position) {

        String photoId = imageDetail.getFileName();
        String metaInfo = imageDetail.getMetaInfo();
        // Loading starts asynchronously. The long-tap listener receives this image's own file name
        // and meta info.
        imageView.setImageAsync(new BarImageLoadingTask(imageView, photoId,metaInfo));

        String fileName = imageDetail.getFileName();
        String imageType = imageDetail.getMetaInfo();


        imageView.setImageOnLongTapListener(new ImageLongTapListener(this,fileName, imageType));

        imageView.setImageOnTapListener(new ImageTapListener(this));
    }


    final void showPopUp(String fileName, String imageType) {
        if (!TextUtils.isEmpty(fileName)) {
            ContextMenuDialog contextMenuDialog = new ContextMenuDialog(browserView.getContext());
            // One callback is reused across popups. Its file name and meta info are overwritten
            // before each show, so the save item acts on the image passed in here.
            if (mMenuCallback == null) {
                mMenuCallback = new BrowseMenuCallback(this);
            }
            mMenuCallback.setFileNameAndMetaInfo(fileName,imageType);
            contextMenuDialog.setCallback(mMenuCallback);
            contextMenuDialog.addItem(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
            contextMenuDialog.create();
            contextMenuDialog.show(browserView);
        }
    }

    /**
     * File access runs on the background executor and feedback on the UI executor. Files not yet
     * on disk are skipped silently with no toast; gif meta info keeps the animated file.
     */
    final void saveImage(final String fileName, final String imageType) {
        if (!TextUtils.isEmpty(fileName)) {
            // A one-element array lets the background callable record success for the UI
            // continuation, which runs after the callable completes.
            final boolean[] saved = new boolean[1];
            Task.call(new Callable<Object>() {
                @Override
                public Object call() throws StorageException {
                    String filePath = FileManager.getInstance().getFullPath(fileName);
                    if (FileManager.getInstance().isFileExists(filePath)) {
                        if ("gif".equals(imageType)) {
                            DrawableUtil.saveGif(filePath, ResourceUtil.getString(R.string.album_default_name), fileName);
                        } else {
                            DrawableUtil.saveImage(filePath, ResourceUtil.getString(R.string.album_default_name), fileName);
                        }
                        saved[0] = true;
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Object, Object>() {
                @Override
                public Object then(Task<Object> job) {
                    // Faults other than StorageException end without any feedback. A
                    // StorageException is logged and a storage message is shown on the browser's
                    // activity.
                    if (job.isFaulted()) {
                        if (job.getError() instanceof StorageException) {
                            //whenever StorageException occurs, notify users of the problem.
                            Logger.error(job.getError());
                            Activity activity = browserView.getActivity();
                            String title = MessageUtils.TITLE;
                            MessageUtils.showMessage(activity, MessageUtils.MESSAGE);
                        }
                    } else if (saved[0]) {
                        ToastHelper.showToast(ResourceUtil.getString(R.string.save_image_into_camera));
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR, null);
        }
    }
}
