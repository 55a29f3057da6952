/*
 * Builds and sends a buzz post for rich web content supplied as a JSON string through a
 * constructor. onViewInit parses that JSON into a ShareMessage and loads the message's image URL
 * into the preview. postItem builds an item of type 3 with one "web" media entry that carries the
 * raw JSON and the message's tag as its file id. It then keeps the item in memory and in the
 * database, fires the posting notification, queues it for sending, and closes the activity. Only
 * the two constructors that take a JSON string set it; the others leave it null.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.android.volley.toolbox.NetworkImageView;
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
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.ImageCache;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.control.KeyboardHelper;

public class BTBuzzPostRichContentView extends BBBuzzPostView {
    /**
     * Stays null unless a JSON-taking constructor ran; hasContent then depends only on the
     * superclass.
     */
    private String mJSONString = null;
    /**
     * Created in initPlayer; postItem reads its tag, so posting relies on onViewInit having run
     * first.
     */
    private ShareMessage message;

    public BTBuzzPostRichContentView(Context context) {
		super(context);
	}

	public BTBuzzPostRichContentView(Context context, int fromBuzz) {
		super(context, fromBuzz);
	}
	
	public BTBuzzPostRichContentView(BTBuzzPostActivity context, String jsonString) {
		super(context);
		mJSONString = jsonString;
	}

	public BTBuzzPostRichContentView(BTBuzzPostActivity context, String jsonString, int fromBuzz) {
		// Passes 6 as the second superclass argument, unlike the (context, fromBuzz) constructor,
		// which passes no such value.
		super(context, 6, fromBuzz);
		mJSONString = jsonString;
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_rich;
	}
	
	@Override
	public void onViewInit(){
        super.onViewInit();
		initPlayer();
	}

    private void initPlayer()
    {
        message = new ShareMessage();
        // The parsed message supplies the preview image URL here and, later, the media file id in
        // postItem.
        message.fromJson(mJSONString);

        NetworkImageView thumb = (NetworkImageView)findViewById(R.id.img_preview);
        thumb.setImageUrl(message.getImageUrl(),
                ImageCache.getInstance().getImageLoader());
    }

	@Override
	protected void postItem() {
		super.postItem();
		
		KeyboardHelper.hideKeyboard(messageInput);
        String memo = messageInput.getText().toString().trim();
        // The message is trimmed and then capped at 1000 characters.
        memo = memo.length() > 1000 ? memo.substring(0, 1000) : memo;
        RequestId rid = new RequestId();
        long itemId = rid.getId();

        Logger.debug("Post Item Rich Content:%s", rid);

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
        // In share mode 2, chosen circles get database link rows and are stored under "circle";
        // otherwise the account's stored share circle ids are reused.
        if (buzzShareMode == 2) {
            //set group sharing user list.
            if (mCircles != null){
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

        itemInfo.setItemType(3);

        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        // The memo keeps the JSON string exactly as received, not a re-serialized ShareMessage.
        mediaInfo.setMemo(mJSONString);
        mediaInfo.setFileId(message.getTag());
        mediaInfo.setMetaTag("web");
        mediaInfo.setItemInfo(itemInfo);

        itemInfo.addMediaInfo(mediaInfo);

        //commit to memory
        BBBuzzItemManager.getInstance().refresh(itemInfo);

        // The composer's location is attached only if one exists and location is not switched off.
        if (mCurrentLocation != null && !this.isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }

        //commit to database

        Location lastLoc = DeviceLocator.getInstance().getLastLocation();
        // This view takes its last fix from DeviceLocator and fills the coordinates whenever a fix
        // exists.
        if (lastLoc != null) {
            itemInfo.setLongitude(lastLoc.getLongitude());
            itemInfo.setLatitude(lastLoc.getLatitude());
        }

        // The order is: save, fire the posting notification, then queue with the RequestId.
        BBBuzzItemManager.getInstance().save(itemInfo);

        BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());
        BBBuzzSendingQueue.getInstance().push(rid, itemInfo);

        AccountManager amr = AccountManager.getInstance();
        amr._setInt("share_mode", buzzShareMode);

        this.finishActivity();

	}

	@Override
	protected boolean hasContent() {
		// A non-empty JSON string counts as content even without typed text.
		return !TextUtils.isEmpty(mJSONString)||super.hasContent();
	}
	

}
