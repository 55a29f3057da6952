/*
 * Lets the user post a game URL share that another screen passes in through the activity intent
 * extra "chat_content_sharing". onViewInit parses that transfer string into sharingInfo, copies
 * its title, thumbnail, caption, URL and service id into plain fields, and posts refreshTask to
 * the main thread. updatePreview fills the preview views from those fields. onPreparePost builds a
 * daily-life item of type 6 with one "game.url" media entry holding a re-serialized share item,
 * and hands a separate link item to the Facebook controller. It then saves the item, fires the
 * posting event, queues the send and closes the activity. onDestroy cancels refreshTask and
 * releases the Facebook controller before the view references are cleared.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.dailylife.share.FacebookShareController;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.TimeUtils;

public class BTBuzzPostGameUrlSharingView extends BBBuzzPostView {

    private EditText webAddressInput;
    private LinearLayout contentSharingLayout;
    private RelativeLayout smallLayout;
    
    // chat_content_sharing data
    private GameUrlShareItem sharingInfo; 
    /**
     * Raw transfer string from the intent. When it is null or empty, every preview field keeps its
     * default below.
     */
    private String sharingData; 
    
    TextView titleView;
    TextView descriptionView;
    NetworkImageView previewImage;
    
    /**
     * The preview fields start as empty strings and -1. shareMode2 stays -1 unless the intent
     * carries sharing data, and updatePreview uses that to choose the description text.
     */
    String title = "";
    String thumbUrl = "";
    String caption = "";
    String url = "";
    int shareMode2 = -1;
	
    // facebook
	private FacebookShareController facebookShare;

    // Fills the preview with the shared item's thumbnail, title and caption
    void updatePreview() {
        // Each view is checked for null because onDestroy clears the view references, and the
        // preview can be refreshed after that.
        if (previewImage != null) {
            // A thumbnail that passes the web URL check is loaded through the shared Volley image
            // loader; anything else goes through ViewHelper instead.
            if (UrlUtils.isWebUrl(thumbUrl)) {
                previewImage.setImageUrl(thumbUrl, ImageCache.getInstance().getImageLoader());
            } else {
                ViewHelper.loadImageUrl(previewImage);
            }
        }
        if (titleView != null) {
            // If the title fails the title check, the URL itself is shown, so a link with no
            // usable title still has a heading.
            if (UrlUtils.isValidTitle(title)) {
                titleView.setText(title);
            } else {
                titleView.setText(url);
            }
        }
        if (descriptionView != null) {
            // Caption first. Without a caption, the URL is shown only when no service id was read
            // (shareMode2 == -1); otherwise the text is blanked. For example, an empty caption
            // with service id 3 gives "".
            if (UrlUtils.isNotEmpty(caption)) {
                descriptionView.setText(caption);
            } else if (shareMode2 == -1) {
                descriptionView.setText(url);
            } else {
                descriptionView.setText("");
            }
        }
    }
	
    public BTBuzzPostGameUrlSharingView(Context context) {
        super(context);
    }
    
    public BTBuzzPostGameUrlSharingView(Context context, int sourceType) {
        // Passes 8 as the post type to the base view. The one-argument constructor leaves the post
        // type to the base class.
        super(context, 8, sourceType);
    }
    

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_content_sharing;
    }

    /**
     * The same Runnable instance is posted in onViewInit and cancelled in onDestroy, which is why
     * it is kept in a field.
     */
    private Runnable refreshTask = new GameUrlSharingTask(this);

    @Override
    public void onViewInit() {
        super.onViewInit();

        sharingData = getActivity().getIntent().getStringExtra("chat_content_sharing");
        
        webAddressInput = (EditText) findViewById(R.id.label_web_address);
        contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing);
        smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
        
        titleView = (TextView) findViewById(R.id.item_title);
        descriptionView = (TextView) findViewById(R.id.item_description);
		previewImage = (NetworkImageView) findViewById(R.id.img_preview);
		// Both the default image and the error image are the web thumbnail, so a missing or failed
		// thumbnail still shows a placeholder.
		previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
		previewImage.setErrorImageResId(R.drawable.web_thumbnail);
        
        // Created even when no sharing data arrives, so onPreparePost can always call its getters.
        sharingInfo = new GameUrlShareItem();
        
        contentSharingLayout.setVisibility(View.GONE);
        smallLayout.setVisibility(View.VISIBLE);
        
        if (!TextUtils.isEmpty(sharingData)){
            
        	// Fills sharingInfo from the transfer string before the getters below are read; the
        	// URL is also echoed into the address field.
        	sharingInfo.fromTransferString(sharingData);
        	
        	title = sharingInfo.getTitle();
        	thumbUrl = sharingInfo.getThumbUrl();
        	caption = sharingInfo.getCaption();
        	url =sharingInfo.getUrl();
        	shareMode2 = sharingInfo.getServiceId();
            webAddressInput.setText(url);
            	
        }
        
        // Posted only after the fields are filled, so the queued task sees the parsed values.
        MainThread.getInstance().post(refreshTask);
        
		// init facebook share button
        facebookShare = new FacebookShareController(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
    }

    
    @Override
    protected void onPreparePost() {
        super.onPreparePost();

		// Hide keyboard before posting
        InputMethodUtil.hideSoftInput(messageInput);
        
        String memo = messageInput.getText().toString().trim();
        // Caps the message at 1000 characters. A 1200-character message keeps only its first 1000.
        if (memo.length() > 1000)
            memo = memo.substring(0, 1000);
        
        // One request id value serves as the item's constructor id, its item id, the Facebook
        // item's id and the send-queue key, which ties them together.
        RequestId requestId = new RequestId();
        long requestAndItemId = requestId.getValue();

        AppLog.d("Post Item Content Sharing:%s", requestId);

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
        
        // Share mode 2 posts to circles. Each selected circle gets a circle-detail row saved with
        // the item, and the selection is stored under "circle" for next time. With no selection,
        // the last stored circles are used.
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
        
        item.setItemType(6);

        // Built from sharingInfo's getters, including its game info, rather than from the
        // title/url fields that saveState and restoreState handle. The serialized string becomes
        // the media memo.
        GameUrlShareItem shareItem = new GameUrlShareItem(sharingInfo.getTitle(), sharingInfo.getThumbUrl(), sharingInfo.getCaption(), sharingInfo.getUrl(), sharingInfo.getServiceId(), sharingInfo.getGameInfo());
        String meta = shareItem.toTransferString();
        
        
        BBDailyMediaInfo media = new BBDailyMediaInfo();
        media.setMemo(meta);
        media.setMetaTag("game.url");
        media.setItemInfo(item);
        item.addMediaInfo(media);

        // The item is updated only after its media entry is attached.
        DailyLifeManager.getInstance();
        DailyLifeManager.updateItem(item);

        // Is this item sent with a location?
        if (location != null && !useCurrentLocation)
            item.setLocationInfo(location);
        
        // facebook share item
        BBDailyLifeItemInfo fbshareItem = new BBDailyLifeItemInfo();
		// The Facebook share uses its own item object: its memo is the url field and its option is
		// the user's trimmed message.
		fbshareItem.setItemType(5);
            		
        // link
		fbshareItem.setMemo(url);
		fbshareItem.setItemId(requestAndItemId);

		// message
		fbshareItem.setOption(memo);

        // share to facebook
        facebookShare.shareItem(fbshareItem);

        // The device's last known location sets the coordinates when one exists; a null result
        // leaves them unset.
        Location loc = DeviceLocator.getInstance().getLastLocation();
        if (loc != null) {
            item.setLongitude(loc.getLongitude());
            item.setLatitude(loc.getLatitude());
        }

        DailyLifeManager.getInstance();
        // The item is saved before the posting event fires and before it is queued, then the share
        // mode is remembered and the screen closes.
        DailyLifeManager.saveItem(item);

        // Notify listeners that the item is being posted
        BuzzEvents.getInstance().getItemPosting().fire(item.getItemId());

        DailyLifeSender.getInstance().enqueue(requestId, item); // queue the task

        // Update last used share mode
        DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);

        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();;
        
        if (facebookShare != null)
        	facebookShare.release();
        
        // Cancels the pending refresh so it does not run after the views below are cleared.
        MainThread.getInstance().cancel(refreshTask);
        
        webAddressInput = null;
        contentSharingLayout = null;
        smallLayout = null;
        previewImage = null;
        titleView = null;
        descriptionView = null;

    }
    
    @Override
    protected boolean hasContent() {
        // A URL alone counts as content, even with an empty message.
        return !TextUtils.isEmpty(url) ||
                super.hasContent();
    }
    
    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);

        // Only these four strings are kept across recreation; shareMode2 and sharingInfo are not.
        outState.putString("url", url);
        outState.putString("caption", caption);
        outState.putString("thumb", thumbUrl);
        outState.putString("title", title);
    }
    
    @Override
    protected void restoreState(Bundle inState) {
        super.restoreState(inState);

        // Bundle.getString returns null for a missing key. hasContent copes with a null url
        // through TextUtils.isEmpty.
        url = inState.getString("url");
        caption = inState.getString("caption");
        thumbUrl = inState.getString("thumb");
        title = inState.getString("title");
    }
}
