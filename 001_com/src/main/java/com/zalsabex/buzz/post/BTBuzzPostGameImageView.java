/*
 * Shares a game image item as a buzz post, starting from the item's transfer string in the
 * launching intent. onViewInit parses that string into mGameImageItem, starts a background copy of
 * the cached image and thumbnail into the buzz image locations, and shows a single preview.
 * postItem builds a type 4 item with one media entry for the image id. It then saves the item,
 * fires the posting notification, pushes it to the sending queue and finishes the activity.
 * mGameImageItem is the shared state: onViewInit must run before checkChat, postItem or hasContent
 * read it.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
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
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.image.BBTagImageView;
import com.veltenex.loop.TaskLooper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.media.ImageStore;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.StorageChecker;
import com.veltenex.download.FileCache;
import com.veltenex.ui.control.CameraHelper;

public class BTBuzzPostGameImageView extends BBBuzzPostView
{
    /**
     * Intent extra key whose value is the transfer string that GameImageItem.fromTransferString
     * parses.
     */
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "buzz_post_game_image";

    /**
     * Created in onViewInit before anything is parsed, so after init it is never null even when
     * the extra is missing.
     */
    GameImageItem mGameImageItem;

    public BTBuzzPostGameImageView(Context context)
    {
        super(context);
    }

    public BTBuzzPostGameImageView(Context context, int buzzShareMode)
    {
        super(context, 10, buzzShareMode);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_image;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        // When the extra is missing or empty, the info keeps its default fields and getImageUrl()
        // may be empty. Later steps check for that before using the id.
        String contentSharingMsg = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);

        // Created before the emptiness check so hasContent and postItem can call getters without a
        // null check.
        this.mGameImageItem = new GameImageItem();

        if(!TextUtils.isEmpty(contentSharingMsg))
        {
            mGameImageItem.fromTransferString(contentSharingMsg);
        }

        // Runs after parsing so the background copy sees the parsed image and thumb ids rather
        // than defaults.
        this.checkChat();

        View items = this.findViewById(R.id.dlp_item_images);

        // The multi-image strip is hidden because this post carries exactly one image, shown in
        // the preview below.
        items.setVisibility(View.GONE);

        String fileId = mGameImageItem.getImageUrl();

        BBTagImageView imageView = (BBTagImageView) this.findViewById(R.id.dl_image_preview);
        imageView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(fileId))
        {
            // The "_tn" suffix matches the name under which checkChat writes the copied thumbnail.
            imageView.setImageBitmap(ImageStore.getInstance().loadBitmap(fileId + "_tn"));
        }

        // share control.
        this.findViewById(R.id.facebook_control).setVisibility(View.GONE);
    }

    /**
     * Shows the please-wait op and posts the file copy to TaskLooper, so disk work stays off the
     * calling thread. The result is always true and onViewInit ignores it.
     */
    private boolean checkChat()
    {
        if (this.mGameImageItem != null)
        {
            this._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
            TaskLooper.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    // copy the shared image and its thumbnail to the buzz image locations
                    String originalId = mGameImageItem.getThumbUrl();
                    String fileId = mGameImageItem.getImageUrl();
                    // The thumbnail source is keyed by the thumb url but the destination by the
                    // image url plus "_tn", so later lookups need only the image id.
                    String originalPath = StorageChecker.getInstance().getThumbCachePath(originalId);
                    String filePath = StorageChecker.getInstance().getImageCachePath(fileId);
                    FileCache.getInstance().copyFile(originalPath, StorageChecker.getInstance().getThumbPath(fileId +  "_tn"));
                    FileCache.getInstance().copyFile(filePath, StorageChecker.getInstance().getImagePath(fileId));

                    LoopHandler.getInstance().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                        }
                    });
                }
            });
        }

        return true;
    }

    @Override
    protected void postItem()
    {
        // The base class runs first, then this class builds and sends the item.
        super.postItem();

        CameraHelper.hideSoftInput(this.messageInput);
        String message;
        {
            message = messageInput.getText().toString().trim();
            // The message is trimmed first and then capped. For example, a 1200-character message
            // keeps only its first 1000 characters, and surrounding spaces never count toward the
            // limit.
            if (message.length() > 1000)
            {
                message = message.substring(0, 1000);
            }
        }

        {
            // The same RequestId object supplies the item id and is the key passed to the sending
            // queue.
            RequestId reqId = new RequestId();
            long requestId = reqId.getValue();

            BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId);
            itemInfo.setItemId(requestId);
            itemInfo.setMemo(message);
            itemInfo.setTimeStamp(TimeUtil.getTimestamp());
            itemInfo.setItemState(1);
            itemInfo.setUserId(AccountManager.getInstance().getUserId());
            itemInfo.setShareMode(buzzShareMode);

            if(mentionFriends != null && mentionFriends.size() > 0)
            {
                itemInfo.setMentionUserIds(mentionFriends);
            }

            // Share mode 2 uses circles. With chosen circles, one item-circle row is created per
            // circle (for example [3, 7] gives two rows), and the list is stored under "circle".
            // Without chosen circles, the last stored circle string is reused.
            if (this.buzzShareMode == 2)
            {
                if (this.mCircles != null)
                {
                    // save shared circles to database
                    for (Integer circleId : this.mCircles)
                    {
                        BBBuzzItemCircleInfo itemCircle = new BBBuzzItemCircleInfo();
                        itemCircle.setItem(itemInfo);
                        itemCircle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circleId));
                        DatabaseManager.getInstance().dailyItemCircleDao.justCreate(itemCircle);
                    }

                    itemInfo.setCircleIds(mCircles);  // set working items_circle id.

                    DailyLifeConfig.getInstance()._setString("circle", itemInfo.getStringCircleIds());
                }
                else
                {
                    itemInfo.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
                }
            }

            // Type 4 marks this item as carrying media. The media entry points at the image id and
            // keeps the full transfer string in its memo so the game item can be rebuilt from the
            // post.
            itemInfo.setItemType(4);
            BBBuzzMediaInfo media = new BBBuzzMediaInfo();
            media.setFileId(this.mGameImageItem.getImageUrl());
            media.setMetaTag("game.image");
            media.setSubMetaTag("game.image");
            media.setItemInfo(itemInfo);
            media.setMemo(mGameImageItem.toTransferString());
            itemInfo.addMediaInfo(media);

            // refresh is called before the location is attached and before save.
            BBBuzzItemManager.getInstance().refresh(itemInfo);

            // The picked location is attached only when location is not turned off. The latitude
            // and longitude below come from DeviceLocator whatever that flag is.
            if (mCurrentLocation != null && !isLocationOff)
            {
                itemInfo.setLocationInfo(mCurrentLocation);
            }

            // The last known location, when there is one, goes with the item; then it is saved,
            // announced, queued and the share mode stored.
            {
                Location currentLoc = DeviceLocator.getInstance().getLastLocation();
                if (currentLoc != null)
                {
                    itemInfo.setLongitude(currentLoc.getLongitude());
                    itemInfo.setLatitude(currentLoc.getLatitude());
                }

                // save item to the db.
                BBBuzzItemManager.getInstance().save(itemInfo);

                // notify that the item is being posted
                BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());

                BBBuzzSendingQueue.getInstance().push(reqId, itemInfo);

                // The share mode is stored so it can be read back on a later post.
                DailyLifeConfig.getInstance()._setInt("share_mode", this.buzzShareMode);
            }

            // Finishing happens right after queueing, so sending continues from the queue rather
            // than from this screen.
            this.finishActivity();
        }
    }

    @Override
    protected boolean hasContent()
    {
        // An image id alone counts as content, even when the message is empty.
        return !TextUtils.isEmpty(this.mGameImageItem.getImageUrl()) || super.hasContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        super.onSaveState(outState);
    }

    @Override
    protected void onRestore(Bundle savedInstanceState)
    {
        super.onRestore(savedInstanceState);
    }
}
