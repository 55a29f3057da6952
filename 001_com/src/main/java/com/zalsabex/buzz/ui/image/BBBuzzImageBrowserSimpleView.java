/*
 * Pages through the media of a single buzz post, starting at a given index, with the action bar
 * hidden and a position label such as 2/5 on each page. The base browser drives paging through
 * getImageInfoList, instantiateItemView and the selection callbacks. The only popup action saves
 * the current image to the album in the background. Notification listeners close the browser when
 * its post is deleted and retry the save when a grant event arrives; they are installed and freed
 * as a pair.
 */
package com.zalsabex.buzz.ui.image;

import a.m;
import a.p;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.veltenex.content.ImageFileInfo;
import com.veltenex.manager.ImageFileManager;
import com.veltenex.manager.helper.GalleryHelper;
import com.veltenex.manager.helper.ToastHelper;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.NotificationCenter;
import com.veltenex.notify.bus.NotificationEvent;
import com.veltenex.notify.bus.NotificationHandler;
import com.veltenex.notify.bus.NotificationListener;
import com.veltenex.notify.bus.event.PostsDeletedEvent;
import com.veltenex.permission.PermissionDeniedException;
import com.veltenex.permission.PermissionHelper;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.BBPopupMenuView;
import com.veltenex.util.LogUtil;
import com.veltenex.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzImageBrowserSimpleView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {

    /**
     * Popup action id, used both when adding the menu item and when dispatching its click.
     */
    private final static int IMAGE_SAVE = 0;

    /**
     * Page index selected each time the list is built, taken from the constructor.
     */
    private int mCurrent = 0;

    public BBBuzzImageBrowserSimpleView(Context context,final long postId,int current){
        super(context);
        mPostId = postId;
        mCurrent = current;
        m_actionBar.setVisibility(GONE);
    }
    /**
     * Get the list of data to be displayed
     * @return Data list
     */
    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList(){
        ArrayList<BBBuzzMediaInfo> photoList = new ArrayList<BBBuzzMediaInfo>();
        BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(mPostId);
        // The start page comes from the constructor, not from the post; if the manager returns no
        // item, the list stays empty.
        setSelectedItemIndex(mCurrent);
        if ( info != null){
            photoList.addAll(info.getReadonlyMediaList());
        }

        return photoList;
    }

    @Override
    protected View instantiateItemView(ViewGroup container, final BBBuzzMediaInfo info,final int position){
        // The label is one-based: position 0 of 3 pages reads 1/3.
        BBBuzzImageView view = new BBBuzzImageView(getContext(),info, String.format("%d/%d", position+1, getTotalItemCount()));
        return view;
    }

    @Override
    protected void destroyItemView(View itemView){
        ((BBBuzzImageView)itemView).onDestroy();
    }

    @Override
    protected void onPageItemSelected(int position,final BBBuzzMediaInfo info){
        mViewPager.findViewWithTag(position);
    }

    /**
     * The view the user can swipe left or right, will move to a new page
     * @param view   The view that is scrolled away
     */
    @Override
    protected void onViewScrolledAway(View view){
        BBBuzzImageView pictureView = (BBBuzzImageView)view;
        // Zoom is reset when a page leaves the screen, so it shows unzoomed when swiped back.
        pictureView.resetZoom();
    }

    @Override
    protected void initPopupMenuUI(BBPopupMenuView popupMenuView) {
        popupMenuView.addItem(R.string.label_save, -999, IMAGE_SAVE);
    }

    @Override
    protected void onPopupMenuItemClicked(int actionId) {
        switch (actionId) {
            case IMAGE_SAVE: {
                BBBuzzMediaInfo info = getCurrentItem();
                saveImage(info);
                break;
            }
        }
    }
    /**
     * The file work runs on the p.a_3 executor and the result is handled on p.b. A storage
     * permission denial triggers a permission request; a missing file shows nothing, and a
     * completed save shows the saved toast.
     */
    final void saveImage(final BBBuzzMediaInfo info) {
        p.a(new Callable<Object>() {
            @Override
            public Object call() throws PermissionDeniedException {
                // The ImageFileInfo only carries the ids; the path is resolved from the file id
                // and must exist on disk before it is copied to the album named by
                // album_default_name.
                ImageFileInfo imageInfo = new ImageFileInfo();
                imageInfo.setFileId(info.getFileId());
                imageInfo.setThumbFileId(info.getThumbFileId());

                String path = ImageFileManager.getInstance().getImagePath(imageInfo.getFileId());
                if (ImageFileManager.getInstance().isFileExists(path)) {
                    GalleryHelper.saveImageToAlbum(path, ResourceUtil.getString(R.string.album_default_name), imageInfo.getFileId());

                } else {
                    throw new IllegalStateException("Image file not on disk");
                }
                return null;
            }
        }, p.a_3).a(new m<Object, Object>() {
            @Override
            public Object then(p<Object> task) {
                // In this branch only a PermissionDeniedException leads to action: it is logged
                // and storage permission is requested, and once the grant event arrives,
                // storageGranted saves again.
                if (task.e()) {
                    if (task.g() instanceof PermissionDeniedException) {

                        LogUtil.logException(task.g());
                        PermissionHelper.requestPermission(getActivity(), PermissionHelper.STORAGE_PERMISSION);

                    }
                } else {
                    ToastHelper.showToast(ResourceUtil.getString(R.string.save_image_into_camera));
                }
                return null;
            }
        }, p.b, null);

    }

    @Override
    public void onInstallBBNotification() {

        // Each listener is a field so that the same instance is passed to register and unregister;
        // onFreeBBNotification must mirror these calls.
        register("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        NotificationCenter.getInstance().register("PERMISSION_CAMERA_GRANTED", storageGranted);
    }

    @Override
    public void onFreeBBNotification() {

        unregister("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        NotificationCenter.getInstance().unregister("PERMISSION_CAMERA_GRANTED", storageGranted);
    }

    private NotificationHandler m_onDailyItemRemoved = new NotificationListener() {
        @Override
        public void onEvent(final NotificationEvent ev) {
            if(ev instanceof PostsDeletedEvent) {
                PostsDeletedEvent event = (PostsDeletedEvent)ev;
                List<Long> removedPostIds = event.postIds;
                // The deleted ids are Long objects, so mPostId is boxed for contains; deleting
                // this post closes the browser.
                if(removedPostIds.contains(mPostId)) {
                    finishActivity();
                }
            }
        }
    };

    /**
     * Post whose media are shown, set once in the constructor.
     */
    long mPostId;

    NotificationListener storageGranted = new NotificationListener() {
        @Override
        public void onEvent(NotificationEvent ev) {

            // The retry saves whichever page is current when the event arrives.
            BBBuzzMediaInfo info = getCurrentItem();
            saveImage(info);
        }
    };
}
