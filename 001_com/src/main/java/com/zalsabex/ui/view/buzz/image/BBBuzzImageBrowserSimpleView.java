/*
 * Shows the images of one post, found by id through DailyLifeManager, in the base image browser
 * with the action bar hidden, and opens at the index the activity passed in. Each page is a
 * BBBuzzImageView titled "n/total". Popup menu id 0 saves the current image to the album. A
 * subscriber on "buzz_posts_deleted", registered and released through onInstallBBNotification and
 * onFreeBBNotification, closes the screen when this post is deleted.
 */
package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.model.SendItem;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public class BBBuzzImageBrowserSimpleView extends BBBaseImageBrowserView {
    /**
     * Created once in the constructor so the very same instance is registered and later
     * unregistered.
     */
    private Subscriber deletedListener;
    private int currentIndex = 0;
    /**
     * Package-private so BuzzSimplePostsDeletedListener can compare it against deleted ids.
     */
    long postId;
    
    public BBBuzzImageBrowserSimpleView(Context context, long postId, int current) {
        super(context);
        this.deletedListener = new BuzzSimplePostsDeletedListener(this);
        this.postId = postId;
        this.currentIndex = current;
        // The shared action bar is hidden here; each page shows its own "n/total" title instead.
        m_actionBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<BBDailyMediaInfo> getImageInfoList() {
        ArrayList<BBDailyMediaInfo> items = new ArrayList<BBDailyMediaInfo>();
        // The instance is fetched but not kept; the lookup itself goes through the static
        // getItemById.
        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo postItem = DailyLifeManager.getItemById(postId);
        // The starting selection is set before the list is returned, so it applies even when the
        // post is missing.
        setSelectedItemIndex(currentIndex);

        // An unknown post id leaves the list empty.
        if (postItem != null) {
            items.addAll(postItem.getReadonlyMediaList());
        }

        return items;
    }

    @Override
    protected void destroyItemView(View view) {
        // The cast holds because instantiateItemView only ever creates BBBuzzImageView pages.
        BBBuzzImageView imageView = (BBBuzzImageView) view;
        imageView.refreshImage();
    }

    @Override
    protected void onViewScrolledAway(View view) {
        BBBuzzImageView imageView = (BBBuzzImageView) view;
        imageView.stopLoading();
    }

    @Override
    protected void onPageItemSelected(int position, Object itemData) {
        this.mViewPager.findViewWithTag(position);
    }

    @Override
    protected View instantiateItemView(ViewGroup container, Object item,
            int position) {
        BBDailyMediaInfo itemInfo = (BBDailyMediaInfo) item;
        // The title is one-based: position 0 of a three-image post gives "1/3".
        String title = String.format("%d/%d", position + 1,
                getTotalItemCount());

        BBBuzzImageView imageView = new BBBuzzImageView(this.getContext(),
                itemInfo, title);
        return imageView;           
    }

    @Override
    protected void initPopupMenuUI(PopupMenu menu) {
    }

    @Override
    protected void onPopupMenuItemClicked(int menuId) {
        switch (menuId) {
        case 0: {
            BBDailyMediaInfo itemInfo = (BBDailyMediaInfo) getCurrentItem();
            SendItem sendItem = new SendItem();
            sendItem.setPath(itemInfo.getFileId());
            sendItem.setKey(itemInfo.getThumbFileId());

            String sendPath = StoragePaths.getInstance().getBuzzImagePath(sendItem.getPath());
            // Saving and the toast only happen when the image is already on disk; otherwise the
            // click does nothing visible.
            if (StoragePaths.getInstance().isExistingFile(sendPath)) {
                DiskCache.saveImageToAlbum(sendPath, ResourceHelper.getString(R.string.album_default_name), sendItem.getPath());
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.save_image_into_camera));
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
        // The event name and listener must match those in onFreeBBNotification for the
        // subscription to be removed.
        this.register("buzz_posts_deleted", this.deletedListener);
    }

    @Override
    public void onFreeBBNotification() {
        this.unregister("buzz_posts_deleted", this.deletedListener);
    }

}
