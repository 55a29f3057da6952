/*
 * Pages through every image in one user's photo posts. getImageInfoList flattens the user's
 * timeline into one image list and builds mPhotoCount alongside it, one entry per image, so both
 * lists share indexes. onPageItemSelected reads that entry to show the image's place within its
 * post. Deletion events drop a post's whole run of images, and new photo posts from the same user
 * are put in front. The popup menu saves or shares the current image's downloaded file.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.model.SendItem;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.manager.FileStorage;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzImageBrowserView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {

    /**
     * Owner whose timeline is browsed; arrival events for other users are ignored.
     */
    int mUserId;
    private long mPostId;
    private static final int IMAGE_SAVE = 0;
    private static final int IMAGE_SHARE = 1;

    // per image: (index within its post, number of images in that post)
    ArrayList<Pair<Integer, Integer>> mPhotoCount = new ArrayList<Pair<Integer, Integer>>();

    /**
     * For each deleted id, the handler finds the post's first image and reads that post's image
     * count from mPhotoCount. It then removes that many entries at that index from both lists,
     * which relies on a post's images sitting next to each other. Example: with posts of 3 and 2
     * images and index 4 viewed, deleting the first post removes indexes 0 to 2 and moves the
     * query index to 1.
     */
    private BusEventListener m_onDailyItemRemoved = new BusEventListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof IdListEvent) {
                IdListEvent removedEvent = (IdListEvent) event;
                List<Long> ids = removedEvent.ids;
                int query_index = getSelectedItemIndex();
                int removed_index = -1;
                for (long id : ids) {
                    // remove a post here
                    removed_index = getPositionById(id);
                    if (removed_index >= 0) {
                        int limit = mPhotoCount.get(removed_index).second;

                        for (int i = 0; i < limit; i++) {
                            removeItem(removed_index);
                            mPhotoCount.remove(removed_index);
                        }
                        // Only deletions before the viewed image shift it, and the result is
                        // clamped at 0.
                        if (removed_index < query_index) {
                            query_index = query_index - limit;
                            if (query_index < 0) {
                                query_index = 0;
                            }
                        }
                    }
                }

                int total_item_count = getTotalItemCount();

                // Now we have removed the item above from the list
                if (total_item_count == 0) {
                    // With no images left, the screen closes instead of showing an empty pager.
                    finishActivity();
                } else {
                    // Otherwise the adapter is refreshed, and the selection is pulled back to the
                    // last image only when the adjusted index is past the end.
                    mViewPager.getAdapter().notifyDataSetChanged();
                    if (query_index >= total_item_count) {
                        setSelectedItemIndex(total_item_count - 1);
                    }
                }
            }
        }
    };

    /**
     * Only type 1 posts by mUserId are taken. Their images are inserted at the front in order,
     * with matching mPhotoCount entries, and the selection moves forward by the same count so the
     * image on screen stays selected. Example: 2 new images while on index 3 gives index 5.
     */
    private BusEventListener m_onRecentItemArrival = new BusEventListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof Long) {
                long buzzItemId = (Long) event.data;
                BBBuzzItemInfo buzzItem = BBBuzzItemManager.getInstance().getItem(buzzItemId);

                boolean process = false;
                if (buzzItem != null && buzzItem.getUserId() == mUserId) {
                    if (buzzItem.getItemType() == 1) {
                        process = true;
                    }
                }

                if (process) {
                    Collection<BBBuzzMediaInfo> medias = buzzItem.getReadonlyMediaList();

                    int photo_count = medias.size();
                    int index = 0;
                    if (photo_count != 0) {
                        for (BBBuzzMediaInfo m : medias) {
                            addItem(m, index);
                            mPhotoCount.add(index,
                                    new Pair<Integer, Integer>(index, photo_count));
                            index++;
                        }
                    }
                    mViewPager.getAdapter().notifyDataSetChanged();
                    setSelectedItemIndex(getSelectedItemIndex() + photo_count);
                }
            }
        }
    };

    public BBBuzzImageBrowserView(Context context, int userId, long postId) {
        super(context);

        mPostId = postId;
        mUserId = userId;
    }

    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList() {
        ArrayList<BBBuzzMediaInfo> imageList = new ArrayList<BBBuzzMediaInfo>();

        int baseIndex = 0;
        // Photo posts are appended in timeline order, so each post's images form one contiguous
        // run, which the deletion handler depends on.
        List<BBBuzzItemInfo> buzzs = BBBuzzItemManager.getInstance().loadTimeline(mUserId, 0, 0);

        for (BBBuzzItemInfo b : buzzs) {
            // only photo posts (types 1 and 4) contribute images
            if (b.getItemType() == 1 || b.getItemType() == 4) {
                Collection<BBBuzzMediaInfo> photos = b.getReadonlyMediaList();
                int photo_count = photos.size();
                if (photo_count != 0) {
                    imageList.addAll(photos);

                    // Opens on the first image of the requested post. Example: posts of 3 and 2
                    // images give mPhotoCount (0,3),(1,3),(2,3),(0,2),(1,2), and requesting the
                    // second post selects index 3.
                    if (b.getItemId() == mPostId) {
                        setSelectedItemIndex(baseIndex);
                    }

                    for (int i = 0; i < photo_count; i++) {
                        mPhotoCount.add(baseIndex + i, new Pair<Integer, Integer>(i, photo_count));
                    }
                    baseIndex = baseIndex + photo_count;
                }
            }
        }

        return imageList;
    }

    @Override
    protected View instantiateItemView(ViewGroup container, BBBuzzMediaInfo imageInfo,
            int position) {
        BBBuzzImageControlView imageControlView = new BBBuzzImageControlView(getContext(),
                imageInfo, m_actionBar);
        // The position tag lets a page's view be looked up later with findViewWithTag.
        imageControlView.setTag(position);
        return imageControlView;
    }

    @Override
    protected void destroyItemView(View view) {
        BBBuzzImageControlView imageView = (BBBuzzImageControlView) view;
        imageView.onDestroy();
    }

    @Override
    protected void onPageItemSelected(int index, BBBuzzMediaInfo mediaInfo) {
        // The title is the post's date. The subtitle gives the place within the post, so entry
        // (1,3) reads "(2/3)", and it is cleared for single-image posts.
        m_actionBar.setTitle(TimeUtil.formatDate(mediaInfo.getItemInfo().getTimeStamp()) + " ");
        Pair<Integer, Integer> photoCount = mPhotoCount.get(index);
        if(photoCount.second > 1){
            m_actionBar.setSubtitleString(String.format("(%d/%d)", (photoCount.first + 1), photoCount.second));
        }else{
            m_actionBar.setSubtitleString("");
        }
        View v = mViewPager.findViewWithTag(index);
    }

    @Override
    protected void onViewScrolledAway(View viewItem) {
        BBBuzzImageControlView imageView = (BBBuzzImageControlView) viewItem;
        // Zoom on a page is reset once it scrolls away.
        imageView.resetZoom();
    }

    @Override
    protected void initPopupMenuUI(PopupMenu popupMenu) {
        // These entries carry the IMAGE_SAVE and IMAGE_SHARE ids that onPopupMenuItemClicked
        // switches on.
        popupMenu.addItem(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
        popupMenu.addItem(R.string.bt_share, -999, IMAGE_SHARE);
    }

    @Override
    protected void onPopupMenuItemClicked(int selectId) {
        switch (selectId) {
            case IMAGE_SAVE: {
                BBBuzzMediaInfo imageInfo = getCurrentItem();
                SendItem source = new SendItem();
                source.setPath(imageInfo.getFileId());
                source.setKey(imageInfo.getThumbFileId());
                String sdcardFilePath = FileStorage.getInstance().getBuzzImagePath(source.getPath());

                if (FileStorage.exists(sdcardFilePath)) {
                    // GIF images go through the GIF album saver and all others through the plain
                    // image saver; when the file is not on storage, nothing happens, not even a
                    // toast.
                    if ("gif".equals(imageInfo.getSubMetaTag())) {
                        DiskCache.saveGifToAlbum(sdcardFilePath,
                                ResourceHelper.getString(R.string.album_default_name), source.getPath());
                    } else {
                        DiskCache.saveImageToAlbum(sdcardFilePath, ResourceHelper.getString(R.string.album_default_name),
                                source.getPath());
                    }
                    HudToast.show(ResourceHelper.getString(R.string.save_image_into_camera));
                }

                break;
            }
            case IMAGE_SHARE: {
                BBBuzzMediaInfo imageInfo = getCurrentItem();
                // Sharing reads the same downloaded buzz image file that saving reads.
                String sdcardFilePath = FileStorage.getInstance().getBuzzImagePath(imageInfo.getFileId());

                if (FileStorage.exists(sdcardFilePath)) {
                    // Sharing likewise does nothing when the file is absent.
                    GalleryPicker.shareImage(sdcardFilePath, getActivity());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Linear scan that returns the index of the first image belonging to the post id, or -1;
     * because a post's images are contiguous, this is the start of its run.
     */
    final int getPositionById(long id) {
        int ret = -1, i = 0;
        for (BBBuzzMediaInfo b : mImageInfoList) {
            if (b.getItemInfo().getItemId() == id) {
                ret = i;
                break;
            }
            i++;
        }

        return ret;
    }

    @Override
    public void onInstallBBNotification() {
        // Both topics must be unregistered in the matching hook below with the same listeners.
        register("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.DEFAULT);
        register("on_buzz_recent_item_arrival", m_onRecentItemArrival,
                ChatEvents.DEFAULT);
    }

    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.DEFAULT);
        unregister("on_buzz_recent_item_arrival", m_onRecentItemArrival,
                ChatEvents.DEFAULT);
    }

}
