/*
 * Builds and sends a buzz post that shares a game URL handed over as a BuzzMediaItem transfer
 * string in an intent extra. onViewInit parses that string into the title, thumbnail URL, caption,
 * URL and user id fields, fills the address field, and posts updateUITask to the EventLoop so that
 * updateUI draws the preview card. postItem saves one item with a "game.url" media entry, and it
 * also passes a separate item to fbControl. onSaveState and onRestore carry the four string fields
 * through recreation. onDestroy cancels a pending update and drops the view references that
 * updateUI checks for null.
 */
package com.zalsabex.buzz.post;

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
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.BBFBBuzzUIControl;
import com.zalsabex.locationservice.location.LocationManager;
import com.veltenex.e.a.BuzzMediaItem;
import com.veltenex.e.RequestId;
import com.veltenex.j.Logger;
import com.veltenex.j.TimeUtil;
import com.veltenex.j.ViewHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.AccountManager;
import com.veltenex.o.ImageCache;
import com.veltenex.o.UserSession;
import com.veltenex.ui.control.KeyboardHelper;

public class BTBuzzPostGameUrlSharingView extends BBBuzzPostView {

	/**
	 * Intent extra key whose value is the transfer string parsed into info in onViewInit.
	 */
	public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";


	/**
	 * These Bundle keys are the names under which onSaveState writes, and onRestore reads, the
	 * preview strings.
	 */
	public static final String BUNDLE_KEY_URL = "url";
	public static final String BUNDLE_KEY_SEND_STATUS = "status";
	public static final String BUNDLE_KEY_CAPTION = "caption";
	public static final String BUNDLE_KEY_THUMB = "thumb";
	public static final String BUNDLE_KEY_TITLE = "title";


	private EditText editText;
	private LinearLayout contentSharing;
	private RelativeLayout smallLayout;
	private NetworkImageView networkImageView;
	private TextView caption;
	private TextView description;
    private String contentSharingMsg;

	/**
	 * Holds the parsed intent item; postItem builds the media memo from this object, while the
	 * preview and the item handed to fbControl use the m* fields.
	 */
	private BuzzMediaItem info;

	private BBFBBuzzUIControl fbControl;

	public BTBuzzPostGameUrlSharingView (Context context) {
		super(context);
	}

	public BTBuzzPostGameUrlSharingView(Context context, int fromBuzz) {
		super(context, 8, fromBuzz);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_content_sharing;
	}

	/**
	 * Defaults are used when the intent has no extra: empty strings and a user id of -1. The -1
	 * value makes updateUI fall back to the URL for the description.
	 */
	private String mTitle = "";
	private String mThumbUrl = "";
	private String mCaption = "";
	private String mUrl = "";
	private int mUserId = -1;
	
	/**
	 * Posts the UI update instead of calling it directly; the same Runnable instance is what
	 * onDestroy removes from the EventLoop.
	 */
	public void switchToSendMode() {
		EventLoop.getInstance().post(updateUITask);
	}
	
	/**
	 * Each view is null-checked because onDestroy sets them all to null while a posted update may
	 * still run.
	 */
	final void updateUI() {
		if (networkImageView != null) {
			// The thumbnail is fetched through the shared image loader only for a valid URL;
			// otherwise any previous image is cleared.
			if (StringUtils.isValidUrl(mThumbUrl)) {
				networkImageView.setImageUrl(mThumbUrl, ImageCache.getInstance().getImageLoader());
			} else {
				ViewHelper.clearImage(networkImageView);
			}
		}
		if (caption != null) {
			// An empty title falls back to the URL, so a shared link with no title shows its
			// address as the caption line.
			if (StringUtils.isNotEmpty(mTitle)) {
				caption.setText(mTitle);
			} else {
				caption.setText(mUrl);
			}
		}
		if (description != null) {
			// isNotBlank treats a whitespace-only caption as missing. Example: caption "  " with
			// user id -1 shows the URL, and with user id 42 it shows empty text.
			if (StringUtils.isNotBlank(mCaption)) {
				description.setText(mCaption);
			} else {
				if (mUserId == -1) {
					description.setText(mUrl);	
				} else {
					description.setText("");
				}
			}
		}
	}
	
	/**
	 * Kept in a field so the exact instance posted by switchToSendMode can be removed in
	 * onDestroy.
	 */
	private Runnable updateUITask = new Runnable() {

		@Override
		public void run() {
			updateUI();
		}
	};

	@Override
	public void onViewInit()
	{
        super.onViewInit();

		// This may be null; the TextUtils.isEmpty check below then skips parsing and leaves the
		// defaults.
		contentSharingMsg = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);

		editText = (EditText)findViewById(R.id.label_web_address);
		contentSharing = (LinearLayout)findViewById(R.id.content_sharing);
		smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
		caption = (TextView)findViewById(R.id.item_title);
		description = (TextView)findViewById(R.id.item_description);
		networkImageView = (NetworkImageView)findViewById(R.id.img_preview);
		// The same drawable is used as the default and the error image, so a missing thumbnail and
		// a failed download look alike.
		networkImageView.setDefaultImageResId(R.drawable.web_thumbnail);
		networkImageView.setErrorImageResId(R.drawable.web_thumbnail);

		info = new BuzzMediaItem();
        // Only the small preview layout is shown; the larger content-sharing block stays hidden.
        contentSharing.setVisibility(View.GONE);
		smallLayout.setVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(contentSharingMsg)) {
			info.fromTransferString(contentSharingMsg);
			mTitle = info.getTitle();
			mThumbUrl = info.getThumbUrl();
			mCaption = info.getCaption();
			mUrl = info.getUrl();
			mUserId = info.getUserId();

			editText.setText(mUrl);
		}

		// Runs after the fields are filled, so the posted update draws the parsed values.
		switchToSendMode();
		
		// fbControl is created only here; postItem calls it and onDestroy releases it.
		fbControl = new BBFBBuzzUIControl(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
	}

	@Override
	protected void postItem()
	{
		super.postItem();
        KeyboardHelper.hideKeyboard(messageInput);
        String memo = messageInput.getText().toString().trim();
        // The message is capped at 1000 characters after trimming, as in the other post views.
        memo = memo.length() > 1000 ? memo.substring(0, 1000) : memo;
        RequestId rid = new RequestId();
        long itemId = rid.getId();

        Logger.debug("Post Item Content Sharing:%s", rid);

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
        // In share mode 2, chosen circles are linked in the database and their ids are stored
        // under "circle"; otherwise the account's stored share circle ids are reused.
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

        itemInfo.setItemType(6);

        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        // The memo is a fresh BuzzMediaItem built from all six fields of info, including extra,
        // serialized to its transfer string.
        mediaInfo.setMemo(new BuzzMediaItem(info.getTitle(),info.getThumbUrl(), info.getCaption(), info.getUrl(), info.getUserId(), info.getExtra()).toTransferString());
        mediaInfo.setMetaTag("game.url");
        mediaInfo.setItemInfo(itemInfo);

        itemInfo.addMediaInfo(mediaInfo);

        //commit to memory
        BBBuzzItemManager.getInstance().refresh(itemInfo);

        // The composer's location is attached only if present and location is not switched off.
        if (mCurrentLocation != null && !this.isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }

        // A second, separate item with type 5 is built here. It carries the URL as memo, the typed
        // text as option, and the same item id. It is only passed to fbControl.checkForPost, and
        // it is not saved or queued here.
        BBBuzzItemInfo itemPost = new BBBuzzItemInfo();
        itemPost.setItemType(5);
        itemPost.setMemo(mUrl);
        itemPost.setItemId(itemId);
        itemPost.setOption(memo);
        fbControl.checkForPost(itemPost);


		//commit to database

        Location lastLoc = LocationManager.getInstance().getLastLocation();
        // Coordinates come from the last location fix whenever one exists, independent of the
        // location switch checked above.
        if (lastLoc != null) {
            itemInfo.setLongitude(lastLoc.getLongitude());
            itemInfo.setLatitude(lastLoc.getLatitude());
        }

        // The order is: save, fire the posting notification, then push with the RequestId to the
        // sending queue.
        BBBuzzItemManager.getInstance().save(itemInfo);

        BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());
        BBBuzzSendingQueue.getInstance().push(rid, itemInfo);

        AccountManager amr = AccountManager.getInstance();
        // The share mode is stored under "share_mode".
        amr._setInt("share_mode", buzzShareMode);

        this.finishActivity();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// fbControl exists only if onViewInit ran, hence the null check.
		if (fbControl != null) {
			fbControl.onDestroy();
		}
		// The pending update is removed before the views are set to null, so no later run touches
		// them.
		EventLoop.getInstance().remove(updateUITask);
		editText = null;
		contentSharing = null;
		smallLayout = null;
		networkImageView = null;
		caption = null;
		description = null;
	}

	@Override
	protected boolean hasContent() {
		// A non-empty URL counts as content even without message text.
		return !TextUtils.isEmpty(mUrl)||super.hasContent();
	}

	@Override
	protected void onSaveState(Bundle state) {
		super.onSaveState(state);

		// Only these four strings are written; onRestore reads them back under the same keys.
		state.putString(BUNDLE_KEY_URL, mUrl);
		state.putString(BUNDLE_KEY_CAPTION, mCaption);
		state.putString(BUNDLE_KEY_THUMB, mThumbUrl);
		state.putString(BUNDLE_KEY_TITLE, mTitle);
	}

	@Override
	protected void onRestore(Bundle bundle) {
		super.onRestore(bundle);
		// Bundle.getString returns null for a missing key, which TextUtils.isEmpty in hasContent
		// treats as empty.
		mUrl = bundle.getString(BUNDLE_KEY_URL);
		mCaption = bundle.getString(BUNDLE_KEY_CAPTION);
		mThumbUrl = bundle.getString(BUNDLE_KEY_THUMB);
		mTitle = bundle.getString(BUNDLE_KEY_TITLE);
	}
}
