/*
 * Composes a reply to the thread whose id arrives in the intent. On init it either loads a picture
 * from a path extra or restores the draft stored for this bar and thread. Each send path builds a
 * CreatePostRequest, saves a sending overview record, pushes it to BTBarThreadSendingQueue and
 * closes the screen. When the share box is checked, share info is built from the locally stored
 * thread and its first post.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.CreatePostRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;

import java.io.File;
import java.util.List;

import org.json.JSONException;

/**
 * this view is used to create a new post as reply of a thread
 *
 */
public class BTBarCreatePostView extends BTBarComposePostBaseView {
	
	/**
	 * The thread being replied to; 0 when the intent lacks the extra. It also keys the draft and
	 * the send request.
	 */
	protected long mThreadId;
	
	public BTBarCreatePostView(Context context) {
		super(context);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_create_post));
	}

	@Override
	protected View _createContentView(Context context){
		View view = super._createContentView(context);
		Intent intent = getActivity().getIntent();
		// Without an intent the view shows an error and closes.
		if (intent != null) {
			mThreadId = intent.getLongExtra(BTBarComposeActivity.INTENT_KEY_THREAD_ID, 0);
		} else {
			HudToast.show(R.string.alert_error);
			this.finishActivity();
		}

		return view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		// check image uri
		String uriString = getActivity().getIntent().getStringExtra(BTBarComposeActivity.INTENT_KEY_IMAGE_URI);
		// The image extra holds a file path that is turned into a file Uri. When it is present it
		// replaces draft restoration, so a saved draft is not loaded.
		if (!TextUtils.isEmpty(uriString)) {
			Uri uri = Uri.fromFile(new File(uriString));
			_displayOp(ResourceHelper.getString(R.string.loading), false);
			__onGetPicture(uri);
		} else {
			//check draft
			DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewPostDraft(mBarId, mThreadId);
		    // Drafts are looked up by bar id and thread id.
		    if (draft != null) {
		    	String content = draft.getContentInfo();
				try {
					DBBarDraft.ThreadDraftObj draftObj = new DBBarDraft.ThreadDraftObj(content);
					putDraft(draftObj);
				} catch (JSONException e) {
					Logger.log(e);
					// A draft whose JSON no longer parses is deleted, so the next open does not
					// fail on it again.
					DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
				}
		    }
		}
		
		// Location is filled in only when none is set yet.
		if(mLocationInfo == null){
			mLocationItem.setLocation();
			bindLocation();
		}
	}
	
	@Override
	protected boolean saveDraft(){
		// Saves under the same bar and thread key that onViewInit and deleteDraft use, and returns
		// true after showing the saved notice.
		DBBarDraft newPostDraft = DBBarDraft.generateNewPost(mBarId, mThreadId, getDraftJson());
		DatabaseManager.getInstance().getBarDraftDao().save(newPostDraft);
		HudToast.show(R.string.hud_bar_your_post_is_saved_as_draft);
		return true;
	}
	
	@Override
	protected void deleteDraft(){
		DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
	}

	@Override
	protected void onSendUrl(final LocationInfo locationInfo, PostExtraInfo postExtraInfo, final String thumbUrl) {
		// URL replies pass no file paths; the overview record stores the thumb URL and the content
		// and is queued before the screen closes.
		CreatePostRequest postRequest = new CreatePostRequest(mBarId, mThreadId, null, locationInfo,
				mMentionFriends, postExtraInfo, getCreatePostShareBuzzInfo());
		DBBarSendingInfo sendingInfo = postRequest.saveDBOverviewUrl(thumbUrl, getContent());

		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		finishActivity();
	}

	@Override
	protected void onSendImage(LocationInfo locationInfo, String[] filePaths, PostExtraInfo postExtraInfo){
		super.onSendImage(locationInfo, filePaths, postExtraInfo);
		CreatePostRequest postRequest = new CreatePostRequest(mBarId, mThreadId, filePaths, locationInfo,
				mMentionFriends, postExtraInfo, getCreatePostShareBuzzInfo());
		// The overview shows only the first file path as its image; with no paths it gets an empty
		// string.
		String imageCid = "";
		if (filePaths != null && filePaths.length > 0) {
			imageCid = filePaths[0];
		}
		DBBarSendingInfo sendingInfo = postRequest.saveDBOverviewImage(imageCid, getContent());

		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		finishActivity();
	}
	
	@Override
	protected void onSendText(final LocationInfo locationInfo, PostExtraInfo postExtraInfo) {
		super.onSendText(locationInfo, postExtraInfo);
		CreatePostRequest postRequest = new CreatePostRequest(mBarId, mThreadId, null, locationInfo,
				mMentionFriends, postExtraInfo, getCreatePostShareBuzzInfo());
		DBBarSendingInfo sendingInfo = postRequest.saveDBOverviewText(getContent());

		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		finishActivity();
	}

	private ForumShareInfo getCreatePostShareBuzzInfo() {
		ForumShareInfo shareInfo = null;
		// Share info stays null when the box is unchecked or the thread is missing from the local
		// database.
		if (!mShareBuzzCheckBox.isChecked()) {
			return shareInfo;
		}
		DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
		if (dbThreadInfo == null) {
			return shareInfo;
		}
		// The title and attachments come from a BTBarThreadInfo built from the id, and the bar id
		// comes from the stored thread row rather than mBarId.
		BTBarThreadInfo post = new BTBarThreadInfo(mThreadId);
		int barId = dbThreadInfo.getBarId();
        String language = BTBarManager.getBarCountryCode();
        String followersCount = BTBarManager.getCover(barId);
        String title = post.getTitle();
        String content = "";
        // The content is the first-floor post's extra content, or empty when that post or its
        // extra is missing.
        DBBarPostInfo threadPost = DatabaseManager.getInstance().getBarPostDao().getFirstFloor(mThreadId);
        if (threadPost != null) {
			PostExtraInfo postExtra = threadPost.getPostExtraInfo();
			content = (postExtra == null) ? "" : postExtra.content;
        }
		String urlAttachmentId = post.getAttachmentThumbUrl();
		// attachment is url
		if (urlAttachmentId != null) {
			shareInfo = ForumShareInfo.createUrlShare(title, content,
					urlAttachmentId, "", barId,
					mThreadId, 0, language,
					followersCount, 2);
		}
		else { // otherwise is image
			List<ImageDetail> images = post.getImageDetailList();
			if (images != null && images.size() > 0) {
				ImageDetail id = images.get(0); // get first one only
				// Only the first image's thumb id is used, and a meta value of "gif" marks the
				// share as a GIF.
				String id_thumb = BTBarImageManager.getInstance().getThumbId(id.getImageId());
				shareInfo = ForumShareInfo.createImageShare("gif".equals(id.getMetaInfo()), title, content,
						id_thumb, barId, mThreadId, 0, language, followersCount,
						2);
			}
			else { // urls/images are both empty, just share text
				// The text-only share still goes through createImageShare, with an empty thumb and
				// the GIF flag off.
				shareInfo = ForumShareInfo.createImageShare(false, title, content,
						"", barId, mThreadId, 0, language,
						followersCount, 2);
			}
		}
		return shareInfo;
	}
}
