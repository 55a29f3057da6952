/*
 * Adapts a flat list of images, gathered from a sequence of posts, to the image browser, and
 * supplies each image's overlay and touch handling. The constructor loads each post's info, wraps
 * every image with the post's text, bar id and thread id, and works out the starting index.
 * Binding starts one BarImageLoadingTask per image. A long tap opens a one-item save menu served
 * by a shared BrowseMenuCallback, and a tap closes the browser. The browser view reads getIndex
 * and getData to select and resolve images.
 */
package com.zalsabex.bars.ui.image;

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
import com.veltenex.manager.FileManager;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.ArrayList;
import java.util.List;

class BarImageBrowserHost extends ImageBrowserAdapter<ImageDetailWithContent> {

    /**
     * Flattened in post order, so a position in this list is the browser's page index.
     */
    private List<ImageDetailWithContent> attachmentRawImageList = new ArrayList<ImageDetailWithContent>();
    final BTBarImageBrowserView browserView;
    private int mIndex = 0;
    private static final int IMAGE_SAVE = 0;
    private BrowseMenuCallback mMenuCallback = new BrowseMenuCallback(this);

    public BarImageBrowserHost(BTBarImageBrowserView browserView, List<ObjectId> objectIdList, long initialPostId, int indexOfImageInPost) {
        super();
        this.browserView = browserView;
        for (ObjectId item : objectIdList) {
            BTBarPostInfo post = new BTBarPostInfo(item.getPostId());
            if (post.getPostId() == initialPostId) {
                // The images collected so far are the offset of this post's first image. Post A
                // with 2 images followed by post B with 3, starting at B's image 1, gives 1 + 2 =
                // 3. If no post matches, the index stays 0, and if several match, the last one
                // wins.
                mIndex = indexOfImageInPost + attachmentRawImageList.size();
            }
            List<ImageDetail> imageDetail = post.getImageDetail();
            String content = post.getContent();
            
            int barId = post.getBarId();
            long threadId = post.getThreadId();
                        
            // Posts with no image details add nothing and do not shift later indexes.
            if (imageDetail != null) {
                for (ImageDetail detail : imageDetail) {
                    attachmentRawImageList.add(new ImageDetailWithContent(detail, content, barId, threadId));
                }
            }
        }
    }
    
    public int getIndex() {
        return mIndex;
    }

    @Override
    public View getOverlayView(Context context, final ImageDetailWithContent content, int position) {
        View v = View.inflate(browserView.getContext(), R.layout.bt_bar_image_browse_overlay_view, null);
        final TextView result = (TextView)v.findViewById(R.id.bar_overlay_count); 
        TextView content_view = (TextView)v.findViewById(R.id.bar_overlay_content);
        ImageButton mDoodle = (ImageButton)v.findViewById(R.id.bar_doodle_button);
        
        mDoodle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sourceFile = FileManager.getInstance().getFilePath(content.getFileName());
                // The doodle editor opens only when the image is already on disk, so a tap on an
                // image not yet downloaded does nothing.
                if (FileManager.getInstance().fileExists(sourceFile))
                    ActivityLauncher.doodle(browserView.getActivity(), sourceFile);
            }
        });
        content_view.setMovementMethod(new ScrollingMovementMethod());
        // The counter is one-based: position 0 of 5 images reads 1/5.
        result.setText((position + 1) + "/" + getCount());
        content_view.setText(content.mContent);
        return v;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ImageDetailWithContent> getDataSource() {
        return attachmentRawImageList;
    }
    
    public ImageDetailWithContent getData(int index) {
        return attachmentRawImageList.get(index);
    }

    @Override
    public void onBindImage(GTouchImageLoadingView imageView, final ImageDetailWithContent data, int index) {
        // Loading starts at bind time, and the task holds the image view weakly, so a page
        // discarded before loading ends is skipped.
        imageView.setImageAsync(new BarImageLoadingTask(imageView, data.getFileName(), data.getMetaInfo()));
        final String fileName = data.getFileName();
        final String metaInfo = data.getMetaInfo();
        
        imageView.setImageOnLongTapListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                
                showPopUp(fileName, metaInfo);
                return true;
            }
        });
        
        imageView.setImageOnTapListener(new GTouchImageLoadingView.OnTapListener() {

            @Override
            public void onTap(View v) {
                browserView.finishActivity();
            }
            
        });
    }

    /** Saves the image to the album as the menu's save item does (after storage is granted). */
    public void saveImage(String fileName, String metaInfo) {
        BrowseMenuCallback callback = new BrowseMenuCallback(this);
        callback.setFileNameAndMetaInfo(fileName, metaInfo);
        callback.onMenuItemClick(IMAGE_SAVE);
    }

    final void showPopUp(String fileName, String metaInfo) {
        // No menu is shown for an image without a file name.
        if (!TextUtils.isEmpty(fileName)) {
            PopupMenu popup = new PopupMenu(browserView.getContext());
            if (mMenuCallback == null) {
                mMenuCallback = new BrowseMenuCallback(this);
            }
            // The one callback is reused across long taps, so its file name and meta info are
            // overwritten before each menu shows.
            mMenuCallback.setFileNameAndMetaInfo(fileName, metaInfo);
            popup.setCallback(mMenuCallback);
            // IMAGE_SAVE is 0, the key BrowseMenuCallback handles as its save case.
            popup.addItem(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
            popup.buildFullscreenMenu();
            popup.showAtView(browserView);
        }
    }
}
