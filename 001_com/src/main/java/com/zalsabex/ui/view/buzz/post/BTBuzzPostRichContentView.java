/*
 * Posts a rich-content share whose description arrives as the constructor's contentUrl string.
 * onViewInit parses that string as JSON into a ShareMessage and uses its image URL for the
 * preview. onPreparePost builds an item of type 3 with one "web" media entry; its memo is the raw
 * string and its file id is the parsed message's tag. It then saves the item, fires the posting
 * event, queues the send and closes the activity.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

public class BTBuzzPostRichContentView extends BBBuzzPostView {

    // Content
    private String contentUrl;

    // Data
    private ShareMessage richContentBridge;

    public BTBuzzPostRichContentView(Context context) {
        super(context);
    }

    public BTBuzzPostRichContentView(BTBuzzPostActivity context, String contentUrl, int sourceType) {
        // Passes 6 as the post type to the base view.
        super(context, 6, sourceType);
        this.contentUrl = contentUrl;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_rich;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        richContentBridge = new ShareMessage();
        // Parsed once here. onPreparePost reads the tag from this object, so onViewInit must run
        // before posting.
        richContentBridge.fromJson(contentUrl);

        NetworkImageView image = (NetworkImageView) findViewById(R.id.img_preview);
        // Loads the preview through the shared Volley image loader.
        image.setImageUrl(richContentBridge.getImageUrl(), ImageCache.getInstance().getImageLoader());
    }

    @Override
    protected void onPreparePost() {
        super.onPreparePost();

		// Hide keyboard before posting
        InputMethodUtil.hideSoftInput(messageInput);
        
        String memo = messageInput.getText().toString().trim();
        // Caps the message at 1000 characters; for example, 1500 characters are cut to the first
        // 1000.
        if (memo.length() > 1000)
            memo = memo.substring(0, 1000);

        // One request id value is both the item id and the send-queue key.
        RequestId requestId = new RequestId();
        long requestAndItemId = requestId.getValue();

        AppLog.d("Post Item Rich Content:%s", requestId);

        BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(requestAndItemId);
        item.setItemId(requestAndItemId);
        item.setMemo(memo);
        item.setTimeStamp(TimeUtils.getCurrentSeconds());
        item.setItemState(1);
        item.setUserId(MyUserInfoManager.getInstance().getUserId());

        item.setShareMode(shareMode);
        
		if (taggedIds != null && taggedIds.size() > 0) {
	        item.setMentionUserIds(taggedIds);
			
		}
        
        // For share mode 2, each selected circle is saved as a circle-detail row, and the
        // selection is stored under "circle". With no selection, the stored circles are used.
        if (shareMode == 2) {
            if (circleIds != null) {
                // handle additional circle details first
                for (Integer circleId : circleIds) {
                	BBDailyItemCircleInfo circleDetail = new BBDailyItemCircleInfo();
                    
                    circleDetail.setItem(item);
        			com.veltenex.dailylife.CircleCache circleCache = com.veltenex.dailylife.CircleCache.getInstance();
                    com.veltenex.bean.BBDailyCircleInfo circle = circleCache.getCircle(circleId);

                    circleDetail.setCircle(circle);
                    UserDatabase.getInstance().itemCircleDao.save(circleDetail);
                }
                item.setCircleIds(circleIds);
                DailyLifeConfig.getInstance()._setString("circle", item.getStringCircleIds()); // save last options
            } else {
                item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
            }
        }
        
        item.setItemType(3);

        BBDailyMediaInfo media = new BBDailyMediaInfo();
        // The memo keeps the unparsed string, so the full share data travels with the media entry.
        media.setMemo(contentUrl);
        media.setFileId(richContentBridge.getTag());
        media.setMetaTag("web");

        media.setItemInfo(item);
        item.addMediaInfo(media);

        DailyLifeManager.getInstance();
        DailyLifeManager.updateItem(item);

        // Is this item sent with a location?
        if (location != null && !useCurrentLocation)
            item.setLocationInfo(location);

        // The last known device location sets the coordinates when one exists.
        Location loc = DeviceLocator.getInstance().getLastLocation();
        if (loc != null) {
            item.setLongitude(loc.getLongitude());
            item.setLatitude(loc.getLatitude());
        }

        DailyLifeManager.getInstance();
        // The item is saved before the posting event fires and before it is queued.
        DailyLifeManager.saveItem(item);

        // Notify listeners that the item is being posted
        BuzzEvents.getInstance().getItemPosting().fire(item.getItemId());

        DailyLifeSender.getInstance().enqueue(requestId, item); // queue the task

        // Update last used share mode
        DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);

        finishActivity();
    }
    
    @Override
    protected boolean hasContent() {
        // A non-empty content string counts as content even with no message.
        return !TextUtils.isEmpty(contentUrl) ||
                super.hasContent();
    }
}
