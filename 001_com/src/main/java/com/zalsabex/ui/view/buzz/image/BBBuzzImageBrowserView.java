/*
 * Flattens one user's image posts into a single pager. getImageInfoList loads the user's items and
 * appends each qualifying post's media in order. For every page it records in pageGroups the
 * page's position within its post and that post's page count, and it selects the first page of the
 * requested post. pageGroups runs parallel, index for index, to the base class's image list, and
 * the deleted-post and new-item listeners edit both together. Each page is a
 * BBBuzzImageControlView sharing the action bar, which shows the post date as title and "(i/n)" as
 * subtitle.
 */
package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.model.SendItem;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzImageBrowserView extends BBBaseImageBrowserView<BBDailyMediaInfo> {
    private long postId;
    /**
     * Package-private so BuzzBrowserNewItemListener can check that an arriving post belongs to
     * this user.
     */
    int userId;
    // per page: (position of the page within its post, page count of that post)
    ArrayList<Pair<Integer, Integer>> pageGroups;
    private Subscriber deletedListener;
    /**
     * Both subscribers are created once so the same instances are registered and unregistered.
     */
    private Subscriber newItemListener;

    public BBBuzzImageBrowserView(Context context, int userId, long postId) {
        super(context);

        this.pageGroups = new ArrayList<Pair<Integer, Integer>>();
        this.deletedListener = new BuzzBrowserPostsDeletedListener(this);
        this.newItemListener = new BuzzBrowserNewItemListener(this);
        this.postId = postId;
        this.userId = userId;
    }

    // index of the first page belonging to the given post, or -1
    int findFirstPageIndex(long itemId) {
        int index = 0;
        // Because a post's pages are stored together, the first match is the start of that post's
        // group in pageGroups.
        for (BBDailyMediaInfo media : this.mImageInfoList) {
            if (media.getItemInfo().getItemId() == itemId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    protected ArrayList<BBDailyMediaInfo> getImageInfoList() {
        ArrayList<BBDailyMediaInfo> items = new ArrayList<BBDailyMediaInfo>();
        DailyLifeManager mgr = DailyLifeManager.getInstance();
        List<BBDailyLifeItemInfo> itemInfos = mgr.loadItemsPage(userId, 0L, 0);

        int index = 0;
        for (BBDailyLifeItemInfo item : itemInfos) {
            int itemType = item.getItemType();
            // Only item types 1 and 4 contribute pages; other items are skipped without advancing
            // index.
            if (itemType == 1 || itemType == 4) {
                Collection<BBDailyMediaInfo> medias = item.getReadonlyMediaList();
                int pageCount = medias.size();
                // Posts without media are skipped so no zero-sized group ever enters pageGroups.
                if (pageCount == 0) {
                    continue;
                }

                items.addAll(medias);  
                if (item.getItemId() == postId) {
                    // index still points to this post's first page here: with earlier posts of 2
                    // and 3 images, a requested third post selects index 5.
                    this.setSelectedItemIndex(index);
                }
                
                for (int i = 0; i < pageCount; i++) {
                    // Inserting at index + i keeps pageGroups aligned with items: posts of 2 and 3
                    // images give (0,2),(1,2),(0,3),(1,3),(2,3).
                    this.pageGroups.add(index + i, new Pair<Integer, Integer>(i, pageCount));
                }
                
                index += pageCount;
            }
        }

        return items;
    }

    @Override
    protected void destroyItemView(View view) {
        // The cast holds because instantiateItemView only creates BBBuzzImageControlView pages;
        // destroy also detaches the page's global listener.
        BBBuzzImageControlView imageView = (BBBuzzImageControlView) view;
        imageView.destroy();
    }

    @Override
    protected void onViewScrolledAway(View view) {
        BBBuzzImageControlView imageView = (BBBuzzImageControlView) view;
        imageView.onScrolledAway();
    }

    @Override
    protected void onPageItemSelected(int position, BBDailyMediaInfo itemData) {
        BBDailyMediaInfo itemInfo = itemData;
        // The title shows the post's short date for whichever page is selected, so all pages of
        // one post share it.
        m_actionBar.setTitle(TimeUtils.formatDateShort(itemInfo.getItemInfo().getTimeStamp()) + " ");
        
        Pair<Integer, Integer> info = this.pageGroups.get(position);
        // Single-image posts get an empty subtitle; an entry of (1,3) gives "(2/3)".
        if (info.second > 1) {
            
            m_actionBar.setSubtitleString(String.format("(%d/%d)", info.first + 1, info.second));
        } else {
            m_actionBar.setSubtitleString("");
        }
        
        this.mViewPager.findViewWithTag(position);
    }

    @Override
    protected View instantiateItemView(ViewGroup container, BBDailyMediaInfo item,
            int position) {
        BBDailyMediaInfo itemInfo = item;

        BBBuzzImageControlView imageView = new BBBuzzImageControlView(
                this.getContext(), itemInfo, m_actionBar);
        // The boxed position tag lets findViewWithTag(position) locate this page later.
        imageView.setTag(Integer.valueOf(position));
        return imageView;
    }

    @Override
    protected void initPopupMenuUI(PopupMenu menu) {
        // The Integer values 0 and 1 are the ids handled by the switch in onPopupMenuItemClicked.
        menu.addItem(R.string.bt_photos_save_phone, -999, Integer.valueOf(0));
        menu.addItem(R.string.bt_share, -999, Integer.valueOf(1));
    }

    @Override
    protected void onPopupMenuItemClicked(int menuId) {
        switch (menuId) {
        case 0: {
            BBDailyMediaInfo itemInfo = getCurrentItem();
            SendItem sendItem = new SendItem();
            sendItem.setPath(itemInfo.getFileId());
            sendItem.setKey(itemInfo.getThumbFileId());

            String sendPath = StoragePaths.getInstance().getBuzzImagePath(sendItem.getPath());
            // Save only works on an image already on disk; otherwise the menu choice does nothing.
            if (StoragePaths.getInstance().isExistingFile(sendPath)) {
                // A "gif" sub-meta tag takes the GIF save path; any other tag goes through
                // saveImageToAlbum.
                if ("gif".equals(itemInfo.getSubMetaTag())) {
                    DiskCache.saveGifToAlbum(sendPath, ResourceHelper.getString(R.string.album_default_name), sendItem.getPath());
                }
                else {
                    DiskCache.saveImageToAlbum(sendPath, ResourceHelper.getString(R.string.album_default_name), sendItem.getPath());
                }
                
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.save_image_into_camera));
            }
        }
        break;
        
        case 1: {
            BBDailyMediaInfo itemInfo = getCurrentItem();
            String sendPath = StoragePaths.getInstance().getBuzzImagePath(itemInfo.getFileId());
            // Sharing likewise needs the cached file on disk and is silently skipped without it.
            if (StoragePaths.getInstance().isExistingFile(sendPath)) {
                GalleryPicker.shareImage(sendPath, getActivity());
            }
        }
        break;
        
        default: {
        }
        break;
        }
    }

    @Override
    public void onInstallBBNotification() {
        // The event names here must match those in onFreeBBNotification so both subscriptions are
        // dropped.
        this.register("buzz_posts_deleted", this.deletedListener);
        this.register("on_buzz_recent_item_arrival", this.newItemListener);
    }

    @Override
    public void onFreeBBNotification() {
        this.unregister("buzz_posts_deleted", this.deletedListener);
        this.unregister("on_buzz_recent_item_arrival", this.newItemListener);
    }
}
