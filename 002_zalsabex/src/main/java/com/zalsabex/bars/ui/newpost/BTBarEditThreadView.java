/*
 * Edits a thread's opening post, the only post this view accepts. The post id comes from the
 * starting intent's "post_id" extra, and onViewInit loads that post to take its bar and thread
 * ids. It blocks mention editing when an owner or admin edits another user's thread, then fills
 * title, content, mentions, location and images or URL from a saved edit draft, falling back to
 * the stored post. Sending builds an UpdatePostInfoRequest that carries ThreadExtraInfo alongside
 * PostExtraInfo, saves an overview record, pushes it onto the sending queue and closes the
 * activity. mPostId must be read before onViewInit, and the bar and thread ids must be set before
 * any draft key is used.
 */
package com.zalsabex.bars.ui.newpost;

import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.UpdatePostInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft.ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;

import java.util.List;

import org.json.JSONException;

/**
 * This class is used to edit an existing thread
 */
public class BTBarEditThreadView extends BTBarComposeThreadBaseView {

	/**
	 * Thread of the edited post, taken from the loaded post; part of the edit-draft key.
	 */
	private long mThreadId;
	/**
	 * Id of the thread's opening post; 0 when the intent lacks the "post_id" extra.
	 */
	private long mPostId;

	public BTBarEditThreadView(Context context) {
		super(context);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_edit_thread));
	}

	@Override
	protected View _createContentView(Context context) {
		View view = super._createContentView(context);
		Intent startIntent = getActivity().getIntent();
		if (startIntent != null) {
			// getLongExtra falls back to 0 when the extra is missing.
			mPostId = startIntent.getLongExtra("post_id", 0);
		} else {
			HudToast.show(R.string.alert_error);
			finishActivity();
		}

		// Update requests take no share flag, so the share-to-buzz control is hidden.
		mShareBuzzControl.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		// check post data
		BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
		// The check is inverted from the reply editor: a reply, or an invalid post, gets the error
		// toast and the activity is finished.
		if (!postInfo.isValid() || !postInfo.isFirstFloor()) {
			HudToast.show(R.string.alert_error);
			finishActivity();
		} else {
			// Draft keys and requests use the post's own bar and thread ids.
			mBarId = postInfo.getBarId();
			mThreadId = postInfo.getThreadId();

		}

		// an owner or admin editing another user's thread cannot change
		// its mention list
		if (BTBarManager.isOwnerOrAdmin(mBarId)
				&& postInfo.getAuthorId() != UserSession.userId) {
			// show a hint instead of opening the mention list
			mMentionOption.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the mention picker is blocked; restored mentions are still sent.
					HudToast.show(R.string.label_not_allow_edit_mention_list);
				}
			});
		}

		// try to recover the real content of the thread
		if (!recoveryUseDraftDB()) {
			// The stored thread fills the editor only when no usable edit draft exists.
			recoveryUseRealDB();
		}
	}

	/**
	 * Returns true only when the draft parsed and was applied; a draft whose JSON fails is deleted
	 * and false is returned.
	 */
	private boolean recoveryUseDraftDB() {
		// restore from db
		DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao()
				.getEditThreadPostDraft(mBarId, mThreadId, mPostId);
		if (draft != null) {
			String content = draft.getContentInfo();
			try {
				putDraft(new ThreadDraftObj(content));
				return true;
			} catch (JSONException e) {
				Logger.log(e);

				// json format error may due to corrupt data
				// delete this wrong draft
				DatabaseManager.getInstance().getBarDraftDao()
						.deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
			}
		}

		// Reached with no draft or after deleting a corrupt one.
		return false;
	}

	/**
	 * Loads the post again, repeats the first-floor check and resets the ids before restoring the
	 * title and body.
	 */
	private void recoveryUseRealDB() {
		// check post data
		BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
		if (!postInfo.isValid() || !postInfo.isFirstFloor()) {
			HudToast.show(R.string.alert_error);
			finishActivity();
		} else {
			mBarId = postInfo.getBarId();
			mThreadId = postInfo.getThreadId();

			// recover the title
			mTitleText.setText(postInfo.getThreadTitle());

			// recover the content
			mContentText.setText(postInfo.getContent());

			// recover mentions and location
			takeTag(postInfo.getMentionedIds());
			// The field is set first so that sends and saved drafts reuse the restored location.
			mLocationInfo = postInfo.getLocationInfo();
			takeLocation(mLocationInfo);

			// recover images
			List<ImageDetail> imageDetails = postInfo.getImageDetail();
			// Images take precedence: a URL is restored only when the post has no images.
			if (imageDetails != null && imageDetails.size() > 0) {
				for (ImageDetail item : imageDetails) {
					BTBarImageGridRemoteGridItemHost host = new BTBarImageGridRemoteGridItemHost(
							item.getImageId(), item.getWidth(),
							item.getHeight(), item.getMetaInfo());
					// The delete button takes a restored image out of the grid, as with new ones.
					host.setDeleteMemberCallback(new ImageDeleteCallback(host));
					// Restored images join the same grid as newly added ones.
					mImageGridView.addItem(host);
				}
			} else {
				// restore URL
				BTBarPostInfo$UrlAttachment urlAttachment = postInfo
						.getUrlAttachment();
				if (urlAttachment != null) {
					mUrlText.setText(urlAttachment.getUrl());
				}
			}
		}
	}

	@Override
	protected boolean saveDraft() {
		// This uses the same edit-draft kind as the reply editor; here the post id is the opening
		// post's id.
		DBBarDraft barDraft = DBBarDraft.generateEditThreadAndPost(mBarId,
				mThreadId, mPostId, getDraftJson());
		DatabaseManager.getInstance().getBarDraftDao().save(barDraft);

		HudToast.show(R.string.hud_bar_your_thread_is_saved_as_draft);

		// Saving always reports success.
		return true;
	}

	@Override
	protected void deleteDraft() {
		DatabaseManager.getInstance().getBarDraftDao()
				.deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
	}

	@Override
	protected void onSend(String[] content, LocationInfo locationInfo,
			String textInfo, ThreadExtraInfo threInfo, PostExtraInfo postInfo) {
		// Unlike the reply editor, threInfo is passed, so thread-level fields update together with
		// the post.
		UpdatePostInfoRequest request = new UpdatePostInfoRequest(mBarId,
				mThreadId, mPostId, content, locationInfo, mMentionFriends,
				postInfo, threInfo);

		// pass null as the preview image if there is no image
		if (content == null || content.length <= 0) {
			// Content null or {} gives a null preview, not the "" used when creating a thread;
			// {"a.jpg","b.jpg"} gives "a.jpg".
			DBBarSendingInfo sendingInfo = request.saveDBOverviewImage(null,
					textInfo);
			BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		} else {
			String previewImage = content[0];

			DBBarSendingInfo sendingInfo = request.saveDBOverviewImage(
					previewImage, textInfo);
			BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		}

		// Both branches push a record before the activity closes.
		finishActivity();
	}

	@Override
	protected void onSendUrl(String title, LocationInfo location, String url,
			ThreadExtraInfo threInfo, PostExtraInfo postInfo) {
		// The base handling runs first, then a request with null content since a URL thread has no
		// images.
		super.onSendUrl(title, location, url, threInfo, postInfo);

		UpdatePostInfoRequest request = new UpdatePostInfoRequest(mBarId,
				mThreadId, mPostId, null, location, mMentionFriends, postInfo,
				threInfo);
		DBBarSendingInfo sendingInfo = request.saveDBOverviewUrl(title, url);

		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		// The queued record is sent after the activity has closed.
		finishActivity();
	}
}
