/*
 * Builds and sends a buzz post that shares a game image passed in by the launching activity's
 * intent. onViewInit parses the intent extra into a BuzzGameItem, hides the image grid, and shows
 * a single preview. checkChat shows a wait label and posts a task that copies the image files to
 * their local paths, then posts a second task that hides the label and reloads the preview.
 * postItem turns the message text and the game item into a BBBuzzItemInfo with one "game.image"
 * media entry. It keeps that item in memory and in the database, fires the posting notification,
 * queues it for sending, and closes the activity.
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
import com.zalsabex.locationservice.location.LocationManager;
import com.veltenex.e.a.BuzzGameItem;
import com.veltenex.e.RequestId;
import com.veltenex.image.BBTagImageView;
import com.veltenex.j.TimeUtil;
import com.veltenex.j.ResourceHelper;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.loop.EventLoop;
import com.veltenex.o.ImageFileUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.o.UserSession;
import com.veltenex.o.c.LocalFileCache;
import com.veltenex.o.FileStorage;
import com.veltenex.ui.control.KeyboardHelper;

public class BTBuzzPostGameImageView extends BBBuzzPostView {

    /**
     * Intent extra key whose value is the transfer string that BuzzGameItem.fromTransferString
     * parses in onViewInit.
     */
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "buzz_post_game_image";

    /**
     * Assigned a new object in onViewInit, so postItem and hasContent, which read it without a
     * null check, rely on onViewInit having run first.
     */
    BuzzGameItem mGameImageItemInfo;

    public BTBuzzPostGameImageView(Context context) {
        super(context);
    }

    public BTBuzzPostGameImageView(Context context, int fromBuzz) {
        super(context, 10, fromBuzz);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_image;
    }
    @Override
    public void onViewInit()
    {
        super.onViewInit();

        // When the extra is missing or empty, the item keeps its default fields, so the file id
        // may be empty and no preview bitmap is loaded.
        String sharingMsg = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);
        mGameImageItemInfo = new BuzzGameItem();
        if (!TextUtils.isEmpty(sharingMsg)) {
            mGameImageItemInfo.fromTransferString(sharingMsg);
        }

        // checkChat only schedules its file copies, so they run after the rest of onViewInit,
        // including the first preview load.
        checkChat();

        findViewById(R.id.dlp_item_images).setVisibility(View.GONE);//hide grid
        final String fileId = mGameImageItemInfo.getFileId();

        BBTagImageView dlImagePreview = (BBTagImageView)findViewById(R.id.dl_image_preview);
        dlImagePreview.setVisibility(View.VISIBLE);
        //set preview for tag view.
        if (!TextUtils.isEmpty(fileId)) {
            ImageFileUtil.getInstance();

            // Loads the "_tn" thumbnail by the same name that checkChat() copies to. If the copy
            // has not run yet, this may find no file; checkChat() loads it again once copied.
            dlImagePreview.setImageBitmap(ImageFileUtil.loadBitmap(fileId + "_tn"));
        }

        //ignore facebook control when use games.image
        findViewById(R.id.facebook_control).setVisibility(View.GONE);
    }

    /**
     * Returns true in every case, and onViewInit discards the result.
     */
    private boolean checkChat() {
        if (mGameImageItemInfo != null ) {
            _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
            // The copy work is posted to MainThreadLoop, and the view update is then handed to
            // EventLoop from inside that task, so the update runs only after both copies have
            // returned.
            MainThreadLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The file name locates the temporary source image, while the file id names
                    // the buzz source and both destinations; the destination name fileId + "_tn"
                    // is the one the preview loads.
                    String fileName = mGameImageItemInfo.getFileName();
                    final String fileId = mGameImageItemInfo.getFileId();


                    String tempOriginalImageFile = FileStorage.getInstance().getTempImagePath(fileName);
                    String fileNameInBuzz = FileStorage.getInstance().getBuzzFilePath(fileId);

                    //thumbnail for tag view
                    LocalFileCache.getInstance().copyFile(tempOriginalImageFile, FileStorage.getInstance().getThumbnailPath(fileId + "_tn"));
                    // A second copy places the buzz file at the image path keyed by the same file
                    // id; postItem later sends only that file id in the media entry.
                    LocalFileCache.getInstance().copyFile(fileNameInBuzz, FileStorage.getInstance().getImagePath(fileId));

                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The wait label shown at the start of checkChat is hidden here, after
                            // the copies, whether or not a file id exists.
                            _hideOp();
                            if (!TextUtils.isEmpty(fileId)) {
                                ((BBTagImageView) findViewById(R.id.dl_image_preview)).setImageBitmap(ImageFileUtil.loadBitmap(fileId + "_tn"));
                            }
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
		super.postItem();

        // The keyboard is hidden before the text is read and the activity closes.
        KeyboardHelper.hideKeyboard(messageInput);

        String memo = messageInput.getText().toString().trim();
        // The text is trimmed and then capped at 1000 characters; for example, a 1200-character
        // message keeps only its first 1000.
        memo = memo.length() > 1000 ? memo.substring(0, 1000) : memo;
        // One RequestId supplies the item id and is also the key under which the item is pushed to
        // the sending queue, so the queued request and the stored item share that id.
        RequestId rid = new RequestId();
        long itemId = rid.getId();

        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(itemId);

        itemInfo.setItemId(itemId);
        itemInfo.setMemo(memo);
        itemInfo.setTimeStamp(TimeUtil.now());
        itemInfo.setItemState(1);
        itemInfo.setUserId(UserSession.getInstance().getUserId());
        itemInfo.setShareMode(buzzShareMode);
        if(mentionFriends != null && mentionFriends.size() > 0)
        {
            itemInfo.setMentionUserIds(mentionFriends);
        }
        // Only share mode 2 gets circle handling. With chosen circles, one circle link row per id
        // is created and the joined ids are stored under the account key "circle". Without chosen
        // circles, the account's stored share circle ids are reused.
        if (buzzShareMode == 2) {
            //set group sharing user list.
            if (mCircles != null) {
                for (Integer id : mCircles) {
                    BBBuzzItemCircleInfo circle = new BBBuzzItemCircleInfo();
                    circle.setItem(itemInfo);
                    circle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(id));
                    DatabaseManager.getInstance().dailyItemCircleDao.justCreate(circle);
                }
                itemInfo.setCircleIds(mCircles);
                // then set kv
                AccountManager.getInstance()._setString("circle", itemInfo.getStringCircleIds());
            }
            //if mCircles == null, reuse the stored circle ids
            else {
                itemInfo.setStringCircleIds(AccountManager.getInstance().getShareCircleIds());
            }
        }

        itemInfo.setItemType(4);

        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        mediaInfo.setFileId(mGameImageItemInfo.getFileId());
        mediaInfo.setMetaTag("game.image");
        mediaInfo.setSubMetaTag("game.image");
        mediaInfo.setItemInfo(itemInfo);
        // The media memo holds the game item as a transfer string, the same format onViewInit
        // parsed from the intent.
        mediaInfo.setMemo(mGameImageItemInfo.toTransferString());

        itemInfo.addMediaInfo(mediaInfo);

        //commit to memory
        BBBuzzItemManager.getInstance().refresh(itemInfo);

        // The composer's location is attached only when one exists and the location switch is not
        // off.
        if (mCurrentLocation != null && !this.isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }

        //commit to database

        Location lastLoc = LocationManager.getInstance().getLastLocation();
        // Longitude and latitude come from the location manager's last fix whenever one exists,
        // separately from the location info set just above.
        if (lastLoc != null) {
            itemInfo.setLongitude(lastLoc.getLongitude());
            itemInfo.setLatitude(lastLoc.getLatitude());
        }

        // The order is: save, fire the posting notification with the item id, then queue for
        // sending.
        BBBuzzItemManager.getInstance().save(itemInfo);

        BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());
        BBBuzzSendingQueue.getInstance().push(rid, itemInfo);

        AccountManager amr = AccountManager.getInstance();
        // The share mode is stored under "share_mode" in the account.
        amr._setInt("share_mode", buzzShareMode);

        this.finishActivity();

    }


    @Override
    protected boolean hasContent() {
        // A non-empty file id counts as content even when no message text has been typed.
        return !TextUtils.isEmpty(mGameImageItemInfo.getFileId())||super.hasContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onSaveState(Bundle state) {
        super.onSaveState(state);
    }

    @Override
    protected void onRestore(Bundle bundle) {
        super.onRestore(bundle);
    }


}
