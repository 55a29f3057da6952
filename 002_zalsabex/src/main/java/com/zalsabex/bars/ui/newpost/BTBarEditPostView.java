/*
 * Edits an existing reply of a thread, never the opening post. The post id comes from the starting
 * intent's "post_id" extra, and onViewInit uses it to load the post, take its thread and bar ids,
 * and block mention editing when an owner or admin edits someone else's post. The editor is filled
 * first from a saved edit draft keyed by bar, thread and post id, and only if none applies from
 * the stored post. Each send path builds an UpdatePostInfoRequest for those three ids, saves an
 * overview record, pushes it onto the sending queue and closes the activity. mPostId must be read
 * before onViewInit runs, and the bar and thread ids must be set before any draft key is used.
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
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;

import java.util.List;

import org.json.JSONException;

public class BTBarEditPostView extends BTBarComposePostBaseView {
	
	/**
	 * Id of the post being edited; stays 0 when the intent has no "post_id" extra.
	 */
	private long mPostId;
	/**
	 * Filled from the loaded post; together with mBarId and mPostId it forms the edit-draft key.
	 */
	private long mThreadId;

	public BTBarEditPostView(Context context) {
		super(context);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_edit_post));
	}

	@Override
	protected View _createContentView(Context context) {
		View view =  super._createContentView(context);
		Intent startIntent = getActivity().getIntent();
		if(startIntent != null){
			// getLongExtra returns the default 0 when the extra is missing.
			mPostId = startIntent.getLongExtra("post_id", 0);
		}
		else{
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
		
		//check post data
		BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
		// A first-floor post is a thread's opening post, which BTBarEditThreadView handles; this
		// view rejects it and also rejects an invalid post.
		if(!postInfo.isValid() || postInfo.isFirstFloor()){
			HudToast.show(R.string.alert_error);
			finishActivity();
		}
		else{
			// The ids come from the post itself, so drafts and requests use the post's own bar and
			// thread.
			mThreadId = postInfo.getThreadId();
			mBarId = postInfo.getBarId();
		}

		//an owner or admin editing another user's post cannot change its mention list
		if(BTBarManager.isOwnerOrAdmin(mBarId) && postInfo.getAuthorId() != UserSession.userId){
			//show a hint instead of opening the mention list
			mMentionOption.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Replaces the mention picker with a hint; mentions already on the post are
					// still restored and sent.
					HudToast.show(R.string.label_not_allow_edit_mention_list);
				}
			});
		}
		
		//try to recover the real content of the post
		if(!recoveryUseDraftDB()){
			// An unsaved edit draft wins over the stored post; the stored post is used only when
			// there is no draft or it failed to parse.
			recoveryUseRealDB();
		}
	}

	/**
	 * Returns true only when a draft was parsed and applied; a corrupt draft is deleted and false
	 * is returned so the caller falls back.
	 */
	private boolean recoveryUseDraftDB(){
		//restore from db
		DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getEditThreadPostDraft(mBarId, mThreadId, mPostId);
		if(draft != null){
			String content = draft.getContentInfo();
			try {
				putDraft(new ThreadDraftObj(content));
				return true;
			} catch (JSONException e) {
				Logger.log(e);
				
				//json format error may due to corrupt data
				//delete this wrong draft
				DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
			}
		}
		
		// Reached with no draft, or after a corrupt one was deleted.
		return false;
	}
	
	/**
	 * Loads the post again and repeats the validity and first-floor check before writing its text,
	 * mentions, location and attachments into the editor.
	 */
	private void recoveryUseRealDB(){
		//check post data
		BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
		if(!postInfo.isValid() || postInfo.isFirstFloor()){
			HudToast.show(R.string.alert_error);
			finishActivity();
		}
		else{
			mThreadId = postInfo.getThreadId();
			mBarId = postInfo.getBarId();

			//recover the post content
			mContentText.setText(postInfo.getContent());
			
			//recover mentions and location
			takeTag(postInfo.getMentionedIds());
			// The field is set before takeLocation so later sends and drafts use the same restored
			// location.
			mLocationInfo = postInfo.getLocationInfo();
			takeLocation(mLocationInfo);
			
			//recover images
			List<ImageDetail> imageDetails = postInfo.getImageDetail();
			// Images and URL are exclusive here: a post with two images and a URL gets only its
			// two images back.
			if(imageDetails != null && imageDetails.size() > 0){
				for(ImageDetail item : imageDetails){
					BTBarImageGridRemoteGridItemHost host = new BTBarImageGridRemoteGridItemHost(item.getImageId(), item.getWidth(), item.getHeight(), item.getMetaInfo());
					// The delete button takes a restored image out of the grid, as with new ones.
					host.setDeleteMemberCallback(new ImageDeleteCallback(host));
					
					// Each restored image is added to the same grid that new images go into.
					mImageGridView.addItem(host);
					
				}
			}
			else{
				//restore URL
				BTBarPostInfo$UrlAttachment urlAttachment = postInfo.getUrlAttachment();
				if(urlAttachment != null){
					mUrlText.setText(urlAttachment.getUrl());
				}
			}
		}
	}
	
	@Override
	protected boolean saveDraft() {
		// The key of bar, thread and post id matches what recoveryUseDraftDB and deleteDraft use,
		// so the saved draft is found on the next open.
		DBBarDraft barDraft = DBBarDraft.generateEditThreadAndPost(mBarId, mThreadId, mPostId, getDraftJson());
		DatabaseManager.getInstance().getBarDraftDao().save(barDraft);

		HudToast.show(R.string.hud_bar_your_post_is_saved_as_draft);
		
		// Saving always reports success.
		return true; 
	}
	
	@Override
	protected void deleteDraft() {
		DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
	}
	
	@Override
	protected void onSendImage(LocationInfo locationInfo, String[] content, PostExtraInfo postInfo) {
		// The last argument, which the thread editor fills with thread extra info, is null for a
		// reply.
		UpdatePostInfoRequest request = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, content, locationInfo, mMentionFriends, postInfo, null);
		
		// For content {"a.jpg"} the preview is "a.jpg"; for null or empty it is "".
		String previewImage = content != null && content.length > 0 ? content[0] : "";
		// The overview text is the editor's current content from getContent.
		DBBarSendingInfo sendingInfo =  request.saveDBOverviewImage(previewImage, getContent());
		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		
		finishActivity();
	}

	@Override
	protected void onSendUrl(LocationInfo locationInfo, PostExtraInfo postInfo, String url) {
		// Content is null because a URL post carries no images.
		UpdatePostInfoRequest request = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, null, locationInfo, mMentionFriends, postInfo, null);
		
		DBBarSendingInfo sendingInfo = request.saveDBOverviewUrl(url, getContent());
		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		
		finishActivity();
	}

	@Override
	protected void onSendText(LocationInfo locationInfo, PostExtraInfo postInfo) {
		UpdatePostInfoRequest request = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, null, locationInfo, mMentionFriends, postInfo, null);
		
		// A text-only edit stores only the current text as its overview.
		DBBarSendingInfo sendingInfo =  request.saveDBOverviewText(getContent());
		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		
		// Closing happens at once; the queued request is sent later.
		finishActivity();
	}
}
