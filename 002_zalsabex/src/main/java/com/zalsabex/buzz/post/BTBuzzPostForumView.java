/*
 * Composes a post that shares a forum thread passed in through the activity intent as a transfer
 * string. onViewInit decodes it into a ForumShareInfo, shows its title, content and thumbnail, and
 * hides the Facebook control. postItem builds an item of type 8 whose media memo is the share info
 * re-encoded with the user's message, adds mentions, circles and location, saves it, notifies
 * listeners, queues it for sending and calls finishActivity.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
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
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.model.RequestId;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.control.KeyboardHelper;

public class BTBuzzPostForumView extends BBBuzzPostView {
	public static final String BUNDLE_CONTENT_STRING = "content_string_forum";
	public static final String BUNDLE_KEY_TYPE = "type";

	/**
	 * Decoded once in onViewInit and reused by postItem, which writes the message into it before
	 * encoding.
	 */
	private ForumShareInfo mForumShareInfo;

	private BBFBBuzzUIControl fbControl;

	private BTBarThreadExternalImageView mThreadImageView;
	private TextView mTitle;
	private TextView mContent;

	public BTBuzzPostForumView(Context context) {
		super(context);
	}

	public BTBuzzPostForumView(Context context, int postType) {
		super(context, 7,
				postType);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_forum;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		mThreadImageView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
		mTitle = (TextView) findViewById(R.id.bar_url_title);
		mContent = (TextView) findViewById(R.id.bar_url_content);

		// Created so onDestroy can release it, while its control row is hidden at the end of
		// onViewInit.
		fbControl = new BBFBBuzzUIControl(this
				.getActivity(), R.id.facebook_share, this,
				R.id.facebook_control);

		String content_string = this.getActivity().getIntent()
				.getStringExtra(BUNDLE_CONTENT_STRING);

		mForumShareInfo = new ForumShareInfo();
		// The intent string alone decides which title, content and thumbnail are shown.
		mForumShareInfo.fromTransferString(content_string);

		mTitle.setText(mForumShareInfo.getTitle());
		mContent.setText(mForumShareInfo.getContent());
		mThreadImageView.setImageWithWithForumShareInfo(mForumShareInfo);

		// Hides the Facebook row; postItem never hands this item to fbControl.
		findViewById(R.id.facebook_control).setVisibility(View.GONE);
	}

	@Override
	protected void postItem() {
		super.postItem();

		KeyboardHelper.hideKeyboard(messageInput);

		String memo = messageInput.getText().toString().trim();
		// Memo is capped at 1000 characters, e.g. 1500 characters keep the first 1000.
		if (memo.length() > 1000) {
			memo = memo.substring(0, 1000);
		}

		// The request id serves as both the item id and the sending-queue key.
		RequestId requestId = new RequestId();
		long id = requestId.getValue();
		Logger.debug("Post Item Content Sharing:%s", requestId);
		BBBuzzItemInfo info = new BBBuzzItemInfo(id);
		info.setItemId(id);
		info.setMemo(memo);
		info.setTimeStamp(TimeUtil.getTimestamp());
		info.setItemState(1);
		info.setUserId(UserSession.getInstance().getUserId());
		info.setShareMode(buzzShareMode);

		// set mentioned users
		if (mentionFriends != null && mentionFriends.size() > 0) {
			info.setMentionUserIds(mentionFriends);
		}

		// In share mode 2 each selected circle gets a link row and the selection becomes the saved
		// default; when mCircles is null the saved default circles apply.
		if (buzzShareMode == 2) {
			if (mCircles != null) {
				for (Integer circleId : mCircles) {
					BBBuzzItemCircleInfo itemCircleInfo = new BBBuzzItemCircleInfo();
					itemCircleInfo.setItem(info);
					itemCircleInfo.setCircle(BBBuzzCircleManager.getInstance()
							.getCircleInfo(circleId));
					DatabaseManager.getInstance().dailyItemCircleDao
							.justCreate(itemCircleInfo);
				}
				info.setCircleIds(mCircles);
				DailyLifeConfig.getInstance()._setString("circle",
						info.getStringCircleIds());
			} else {
				info.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
			}
		}

		info.setItemType(8);
		BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
		// The share info gets the untrimmed, uncapped message, while the item memo holds the
		// trimmed text capped at 1000 characters.
		mForumShareInfo.setMessage(messageInput.getText().toString());
		mediaInfo.setMemo(mForumShareInfo.toTransferString());
		mediaInfo.setMetaTag("forum");
		mediaInfo.setItemInfo(info);
		info.addMediaInfo(mediaInfo);
		BBBuzzItemManager.getInstance().refresh(info);

		// set location info
		if (mCurrentLocation != null && !isLocationOff) {
			info.setLocationInfo(mCurrentLocation);
		}

		// update location
		Location location = DeviceLocator.getInstance().getLastLocation();
		if (location != null) {
			info.setLongitude(location.getLongitude());
			info.setLatitude(location.getLatitude());
		}
		// Saved locally, then listeners get the item id, then the item is queued for upload.
		BBBuzzItemManager.getInstance().save(info);
		BBUIDLNotificationManager.getInstance().onItemPosting().notifyListeners(info.getItemId());
		BBBuzzSendingQueue.getInstance().push(requestId, info);

		// set init share option
		AccountManager.getInstance()._setInt(
				"share_mode", buzzShareMode);
		this.finishActivity();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (fbControl != null) {
			fbControl.onDestroy();
		}
	}

	@Override
	protected boolean hasContent() {
		return true;
	}
}
