/*
 * Posts a shared forum thread to the feed with an optional comment from the user. The thread
 * arrives as a packed string in the intent extra "content_string_forum". onViewInit unpacks it
 * twice: once as a ForumItem for the title and text, and once as a ForumShareInfo for the
 * thumbnail. onPreparePost builds a type 8 item whose one media record carries the ForumItem,
 * repacked with the comment. The item is then saved, announced through BuzzEvents and queued for
 * sending.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.dailylife.share.FacebookShareController;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

public class BTBuzzPostForumView extends BBBuzzPostView {
	/**
	 * Filled from the intent in onViewInit and reused in onPreparePost, where the comment is added
	 * before it is repacked.
	 */
	private ForumItem forumInfo;

	private FacebookShareController facebookShare;

	private TextView titleView, contentView;
	private BTBarThreadExternalImageView thumbView;

	public BTBuzzPostForumView(Context context) {
		super(context);
	}

	public BTBuzzPostForumView(Context context, int group) {
		super(context, 7, group);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_forum;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		
		thumbView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
		titleView = (TextView) findViewById(R.id.bar_url_title);
		contentView = (TextView) findViewById(R.id.bar_url_content);

		// The controller is created even though its control view is hidden at the end of
		// onViewInit.
		facebookShare = new FacebookShareController(getActivity(), R.id.facebook_share, this, R.id.facebook_control);

		String strJson = getActivity().getIntent().getStringExtra("content_string_forum");

		forumInfo = new ForumItem();
		forumInfo.fromTransferString(strJson);

		// Title and content come from the ForumItem reading of the string; the thumbnail below
		// uses the ForumShareInfo reading of the same string.
		titleView.setText(forumInfo.getTitle());
		contentView.setText(forumInfo.getContent());
		// The thumbnail view reads the same packed string as a ForumShareInfo.
		ForumShareInfo thumbInfo = new ForumShareInfo();
		thumbInfo.fromTransferString(strJson);
		thumbView.setImageWithWithForumShareInfo(thumbInfo);
		
		findViewById(R.id.facebook_control).setVisibility(View.GONE);
	}

	@Override
	protected final void onPreparePost() {
		super.onPreparePost();

		InputMethodUtil.hideSoftInput(messageInput);
		String str = messageInput.getText().toString().trim();
		// The memo is capped at 1000 characters, so a 1500-character message keeps its first 1000.
		if (str.length() > 1000)
			str = str.substring(0, 1000);

		RequestId requestId = new RequestId();
		long itemId = requestId.getValue();

		AppLog.d("Post Item Content Sharing:%s", requestId);

		BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(itemId);
		item.setItemId(itemId);
		item.setMemo(str);
		item.setTimeStamp(TimeUtils.getCurrentSeconds());
		item.setItemState(1);
		item.setUserId(MyUserInfoManager.getInstance().getUserId());
		item.setShareMode(shareMode);

		if (taggedIds != null && taggedIds.size() > 0) {
			item.setMentionUserIds(taggedIds);
		}

		// Share mode 2 limits the item to the selected circles
		if (shareMode == 2) {

			// Chosen circles are saved as link rows and kept as the next default. Otherwise the
			// stored default list is used.
			if (circleIds != null) {
				for (Integer id : circleIds) {
					BBDailyItemCircleInfo itemCircle = new BBDailyItemCircleInfo();
					itemCircle.setItem(item);
					itemCircle.setCircle(CircleCache.getInstance().getCircle(id));
					UserDatabase.getInstance().itemCircleDao.save(itemCircle);
				}

				item.setCircleIds(circleIds);
				DailyLifeConfig.getInstance()._setString("circle", item.getStringCircleIds());
			} else {
				item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
			}

		}

		item.setItemType(8);
		BBDailyMediaInfo media = new BBDailyMediaInfo();
		
		// The comment takes the raw input text, while the item memo above uses the trimmed copy
		// capped at 1000 characters.
		forumInfo.setComment(messageInput.getText().toString());
		
		media.setMemo(forumInfo.toTransferString());
		media.setMetaTag("forum");
		media.setItemInfo(item);

		item.addMediaInfo(media);

		DailyLifeManager.getInstance().updateItem(item);

		// A chosen location is attached only when it is not the current-location option; the
		// device's last fix, if any, then sets the coordinates.
		if (location != null && !useCurrentLocation) {
			item.setLocationInfo(location);
		}

		Location pLocation = DeviceLocator.getInstance().getLastLocation();

		if (pLocation != null) {
			item.setLongitude(pLocation.getLongitude());
			item.setLatitude(pLocation.getLatitude());
		}

		// The order is save, then fire the posting event with the item id, then queue the item
		// under the same RequestId, then finish.
		DailyLifeManager.getInstance().saveItem(item);

		BuzzEvents.getInstance().getItemPosting().fire(Long.valueOf(item.getItemId()));

		DailyLifeSender.getInstance().enqueue(requestId, item);

		DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);

		this.finishActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (facebookShare != null) {
			facebookShare.release();
		}
	}

	@Override
	protected final boolean hasContent() {
		// Always returns true, so the view counts as having content whether or not a comment was
		// typed.
		return true;
	}
}
