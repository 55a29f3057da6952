/*
 * Browses every photo of a user's timeline as one pager, opening at the first photo of a chosen
 * post. getImageInfoList flattens the media of qualifying posts in timeline order and builds
 * mPhotoCount, kept index-aligned with the pages, to record each page's place in its post.
 * onPageItemSelected reads it for the subtitle, and the deletion listener uses it to remove whole
 * posts. The arrival listener adds a new post of the user at the front, and the popup offers
 * saving and sharing.
 */
package com.zalsabex.buzz.ui.image;

import a.m;
import a.p;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.content.ImageFileInfo;
import com.veltenex.manager.ImageFileManager;
import com.veltenex.manager.helper.GalleryHelper;
import com.veltenex.manager.helper.ShareHelper;
import com.veltenex.manager.helper.ToastHelper;
import com.veltenex.notify.bus.BusType;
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
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzImageBrowserView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {

    private final static int IMAGE_SAVE = 0;
    private final static int IMAGE_SHARE = 1;


    int mUserId;
    /**
     * One pair per page, at the page's index: first is the index within its post, second is that
     * post's media count; a 3-photo post at pages 5 to 7 gives (0,3), (1,3), (2,3).
     */
    ArrayList<Pair<Integer, Integer>> mPhotoCount = new ArrayList<Pair<Integer, Integer>>();

    public BBBuzzImageBrowserView(Context context, final int userId, final long postId){
        super(context);
        mPostId = postId;
        mUserId = userId;
    }

    /**
     * Get the list of data to be displayed
     * @return Data list
     */
    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList(){
        ArrayList<BBBuzzMediaInfo> photoList = new ArrayList<BBBuzzMediaInfo>();
        List<BBBuzzItemInfo> itemInfoList = BBBuzzItemManager.getInstance().loadTimeline(mUserId, 0, 0);
        int position = 0;
        for (BBBuzzItemInfo item : itemInfoList) {
            // Skip items that are not photo posts
            if ( item.getItemType() != 1 &&
                    item.getItemType() != 4)
                continue;

            Collection<BBBuzzMediaInfo> mediaInfoList = item.getReadonlyMediaList();
            // Posts without media add no pages, so position still counts only the pages already
            // added.
            int size = mediaInfoList.size();
            if (size == 0)
                continue;


            photoList.addAll(mediaInfoList);
            // position is the page of this post's first photo: after one 2-photo post, the target
            // post opens at page 2.
            if (item.getItemId() == mPostId) {
                setSelectedItemIndex(position);
            }
            for (int i = 0; i < size; ++i) {
                mPhotoCount.add(position + i, new Pair<Integer, Integer>(i, size));
            }
            position += size;

        }
        return photoList;
    }

    @Override
    protected View instantiateItemView(ViewGroup container, final BBBuzzMediaInfo info,final int position){
        BBBuzzImageControlView view = new BBBuzzImageControlView(getContext(), info, m_actionBar);
        // The tag is the page index, so a page can be looked up with findViewWithTag.
        view.setTag(position);
        return view;
    }

    @Override
    protected void destroyItemView(View itemView){
        ((BBBuzzImageControlView)itemView).onDestroy();
    }

    @Override
    protected void onPageItemSelected(int position,final BBBuzzMediaInfo info){
        m_actionBar.setTitle(TimeUtil.formatDate(info.getItemInfo().getTimeStamp()) + " ");
        Pair<Integer, Integer> pair = mPhotoCount.get(position);
        int photoCount = pair.second;
        // Pair (1,3) gives photoIndex 2 and subtitle (2/3); a single-photo post shows no subtitle.
        int photoIndex = pair.first + 1;
        if (photoCount > 1) {
            m_actionBar.setSubtitleString(String.format("(%d/%d)",photoIndex,photoCount));
        }
        else {
            m_actionBar.setSubtitleString("");
        }
        mViewPager.findViewWithTag(position);
    }

    /**
     * The view the user can swipe left or right, will move to a new page
     * @param view   The view that is scrolled away
     */
    @Override
    protected void onViewScrolledAway(View view){
        BBBuzzImageControlView pictureView = (BBBuzzImageControlView)view;
        pictureView.resetZoom();
    }

    @Override
    protected void initPopupMenuUI(BBPopupMenuView popupMenuView) {
        popupMenuView.addItem(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
        popupMenuView.addItem(R.string.bt_share, -999, IMAGE_SHARE);
    }

    private void saveImage(final BBBuzzMediaInfo info) {
        final ImageFileInfo imageInfo = new ImageFileInfo();
        imageInfo.setFileId(info.getFileId());
        imageInfo.setThumbFileId(info.getThumbFileId());
        // Unlike BBBuzzImageBrowserSimpleView, a missing file here returns normally and shows
        // nothing, and the toast is shown from inside this background step.
        p.a(new Callable<Object>() {
            @Override
            public Object call() throws PermissionDeniedException {
                String path = ImageFileManager.getInstance().getImagePath(imageInfo.getFileId());
                if (ImageFileManager.getInstance().isFileExists(path)) {

                    // Media whose sub meta tag is gif go through saveGifToAlbum and all others
                    // through saveImageToAlbum, both into the album named by album_default_name.
                    if("gif".equals(info.getSubMetaTag()))
                    {
                        GalleryHelper.saveGifToAlbum(path, ResourceUtil.getString(R.string.album_default_name), imageInfo.getFileId());
                    } else {
                        GalleryHelper.saveImageToAlbum(path, ResourceUtil.getString(R.string.album_default_name), imageInfo.getFileId());
                    }

                    ToastHelper.showToast(ResourceUtil.getString(R.string.save_image_into_camera));
                }
                return null;
            }
        }, p.a_3).a(new m<Object, Object>() {
            @Override
            public Object then(p<Object> task) {
                // Only a PermissionDeniedException in this branch does anything: it is logged and
                // storage permission is requested.
                if (task.e()) {
                    if (task.g() instanceof PermissionDeniedException) {

                        LogUtil.logException(task.g());
                        PermissionHelper.requestPermission(getActivity(), PermissionHelper.STORAGE_PERMISSION);

                    }
                }
                return null;
            }
        }, p.b, null);

    }

    @Override
    protected void onPopupMenuItemClicked(int actionId) {
        switch (actionId) {
            case IMAGE_SAVE: {
                BBBuzzMediaInfo info = getCurrentItem();
                saveImage(info);
                break;
            }

            case IMAGE_SHARE : {
                BBBuzzMediaInfo info = getCurrentItem();
                String path = ImageFileManager.getInstance().getImagePath(info.getFileId());
                // Sharing happens only when a file exists at the path for the media's file id;
                // otherwise the action does nothing.
                if (ImageFileManager.getInstance().isFileExists(path)) {
                    ShareHelper.shareImage(path, getActivity());
                }

                break;
            }
        }
    }

    /**
     * Scans the page list in order for the first page whose media belongs to the given item; since
     * a post's pages are contiguous, this is its first page, and -1 means the post has no pages.
     */
    final int getPositionById(final long itemId) {
        int result = 0;
        for (BBBuzzMediaInfo info : mImageInfoList) {
            if (info.getItemInfo().getItemId() == itemId)
                return result;
            result++;
        }
        return -1;
    }
    private NotificationHandler m_onRecentItemArrival = new NotificationListener() {
        @Override
        public void onEvent(final NotificationEvent ev) {
            // Events whose data is not a Long item id are ignored.
            if ((ev == null) || !(ev.data instanceof Long)) {
                return;
            }

            long itemId = (Long)ev.data;
            BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(itemId);
            // Only this user's posts of type 1 are added; other arrivals leave the pager
            // unchanged.
            boolean isMyBuzz = (item != null) && (item.getUserId() == mUserId) && (item.getItemType() == 1);
            if (!isMyBuzz) {
                return;
            }
            Collection<BBBuzzMediaInfo> mediaInfoList = item.getReadonlyMediaList();
            int size = mediaInfoList.size();
            int i = 0;
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                // Each media goes to addItem with i, and its pair is inserted at index i of
                // mPhotoCount, so the new post's pairs lead in their own order; for 2 photos the
                // front becomes (0,2), (1,2).
                addItem(mediaInfo, i);
                mPhotoCount.add(i, new Pair<Integer, Integer>(i, size));
                ++i;
            }

            mViewPager.getAdapter().notifyDataSetChanged();
            // The selection moves forward by size, matching the pairs inserted at the front.
            setSelectedItemIndex(getSelectedItemIndex() + size);
        }
    };

    private NotificationHandler m_onDailyItemRemoved = new NotificationListener() {
        @Override
        public void onEvent(final NotificationEvent ev) {
            if(ev instanceof PostsDeletedEvent) {
                List<Long> removedPostIds = ((PostsDeletedEvent)ev).postIds;
                // Snapshot of the selected page, adjusted as posts before it are removed.
                int index = getSelectedItemIndex();

                for (long postId : removedPostIds) {
                    int position = getPositionById(postId);
                    if (position >= 0) {
                        // The pair at the post's first page holds its media count; removing at the
                        // same position that many times takes the whole run, since later entries
                        // slide down after each removal.
                        int puted = mPhotoCount.get(position).second;

                        for (int i = 0; i < puted; ++i) {
                            removeItem(position);
                            mPhotoCount.remove(position);
                        }
                        // A post removed before the selection pulls it back by its size: with the
                        // selection at 8, removing 3 pages from 4 leaves index 5; the result is
                        // floored at 0.
                        if (position < index) {
                            index -= puted;
                            if (index < 0)
                                index = 0;
                        }

                    }
                }

                int totalCount = getTotalItemCount();
                // No pages left closes the browser; otherwise the adapter is refreshed, and the
                // selection moves to the last page only when the adjusted index is past the end.
                if (totalCount == 0) {
                    finishActivity();
                } else {
                    mViewPager.getAdapter().notifyDataSetChanged();
                    if (index >= totalCount) {
                        setSelectedItemIndex(totalCount - 1);
                    }
                }

            }
        }
    };

    /**
     * Post whose first photo is selected when the list is built.
     */
    private long mPostId;

    /**
     * The listeners are fields so the same instances reach register and unregister; these calls
     * must stay paired with onFreeBBNotification.
     */
    @Override
    public void onInstallBBNotification() {
        register("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        register("on_buzz_recent_item_arrival", m_onRecentItemArrival, BusType.NETWORK_BUS);


    }

    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        unregister("on_buzz_recent_item_arrival", m_onRecentItemArrival, BusType.NETWORK_BUS);

    }
}
