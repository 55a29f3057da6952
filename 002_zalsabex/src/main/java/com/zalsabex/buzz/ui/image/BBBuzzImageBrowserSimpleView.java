/*
 * Pages through the images of a single buzz post with the action bar hidden. getImageInfoList
 * loads the post's media through BBBuzzItemManager and preselects the start index given by the
 * activity. Each page is a BBBuzzImageView labeled with its position. A deletion event naming the
 * post closes the screen, and the notification hooks register and unregister that listener as a
 * pair.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.veltenex.model.SendItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.manager.FileStorage;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;

public class BBBuzzImageBrowserSimpleView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {
    long mPostId;
    private static final int IMAGE_SAVE = 0;
    private int mCurrent = 0;

    /**
     * The event's id list is checked for this post, and a match finishes the hosting activity
     * because its images are gone.
     */
    private BusEventListener m_onDailyItemRemoved = new BusEventListener() {
        @Override
        public void onEvent(BusEvent event){
            if (event instanceof IdListEvent) {
                IdListEvent removedEvent = (IdListEvent) event;

                if(removedEvent.ids.contains(mPostId)){
                    finishActivity();
                }
            }
        }
    };

    public BBBuzzImageBrowserSimpleView(Context context, long postId, int current) {
        super(context);
        this.mPostId = postId;
        this.mCurrent = current;

        m_actionBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList() {
        ArrayList<BBBuzzMediaInfo> imageList = new ArrayList<BBBuzzMediaInfo>();

        BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(mPostId);

        // The start index is applied even when the post is missing, in which case the list comes
        // back empty.
        setSelectedItemIndex(mCurrent);
        if (item != null) {
            imageList.addAll(item.getReadonlyMediaList());
        }

        return imageList;
    }

    @Override
    protected View instantiateItemView(ViewGroup container, BBBuzzMediaInfo imageInfo,
            int position) {
        // Builds a one-based counter label: for example, position 1 of 5 images gives "2/5".
        return new BBBuzzImageView(getContext(), imageInfo.toDailyMediaInfo(), String.format("%d/%d", position + 1, getTotalItemCount()));
    }

    @Override
    protected void destroyItemView(View view) {
        BBBuzzImageView imageView = (BBBuzzImageView) view;
        // Pages being removed from the pager get refreshImage called on them rather than a
        // teardown.
        imageView.refreshImage();
    }

    @Override
    protected void onPageItemSelected(int index, BBBuzzMediaInfo mediaInfo) {
        View v = mViewPager.findViewWithTag(index);
    }

    @Override
    protected void onViewScrolledAway(View viewItem) {
        BBBuzzImageView imageView = (BBBuzzImageView)viewItem;
        // Image loading stops as soon as a page scrolls away.
        imageView.stopLoading();
    }
    
    @Override
    protected void initPopupMenuUI(PopupMenu popupMenu) {
    }

    @Override
    protected void onPopupMenuItemClicked(int selectId) {
        switch (selectId) {
            // Saving copies the locally downloaded file into the album; when that file is not on
            // storage, nothing happens and no toast is shown.
            case IMAGE_SAVE: {
                BBBuzzMediaInfo imageInfo = getCurrentItem();
                SendItem source = new SendItem();
                source.setPath(imageInfo.getFileId());
                source.setKey(imageInfo.getThumbFileId());
                String sdcardFilePath = FileStorage.getInstance().getBuzzImagePath(source.getPath());

                if (FileStorage.exists(sdcardFilePath)) {
                    DiskCache.saveImageToAlbum(sdcardFilePath, ResourceHelper.getString(R.string.album_default_name),
                            source.getPath());
                    HudToast.show(ResourceHelper.getString(R.string.save_image_into_camera));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onInstallBBNotification() {
        // Must pair with the unregister below on the same topic and listener.
        register("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.DEFAULT);
    }

    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.DEFAULT);
    }

}
