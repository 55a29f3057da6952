/*
 * Composes a new thread in one bar. On init it restores that bar's saved new-thread draft,
 * deleting one whose JSON cannot be parsed, and binds a location if none is set yet. On send it
 * builds a CreateThreadRequest, saves its overview record, pushes that record onto the shared
 * sending queue and closes the activity at once. Draft lookup, save and delete are keyed by the
 * bar id alone.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.CreateThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft.ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;

import org.json.JSONException;

/**
 *  This class is used to create a new thread
 */
public class BTBarCreateThreadView extends BTBarComposeThreadBaseView{

	public BTBarCreateThreadView(Context context) {
		super(context);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_create_thread));
	}

	@Override
	public void onViewInit() {
		// Base initialisation runs before the draft lookup, which reads mBarId.
		super.onViewInit();
		
		//restore from db
		DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(mBarId);
		if(draft != null){
			String content = draft.getContentInfo();
			try {
				// The ThreadDraftObj constructor throws JSONException on unparseable content, so
				// putDraft only ever gets a fully parsed draft.
				putDraft(new ThreadDraftObj(content));
			} catch (JSONException e) {
				Logger.log(e);
				
				//json format error may due to corrupt data
				//delete this wrong draft
				DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
			}
		}
		
		//bind location info init
		if(mLocationInfo == null){
			// This runs only while mLocationInfo is still null, so a location already present
			// after the draft restore is not replaced.
			mLocationItem.setLocation();
			bindLocation();
		}
	}
	
	@Override
	protected View _createContentView(Context context) {
		View view = super._createContentView(context);
		
		return view;
	}

	@Override
	protected boolean saveDraft() {
		// The JSON from getDraftJson is stored under the bar id, the same key getNewThreadDraft
		// reads on the next init.
		DBBarDraft barDraft = DBBarDraft.generateNewThread(mBarId, getDraftJson());
		DatabaseManager.getInstance().getBarDraftDao().save(barDraft);

		HudToast.show(R.string.hud_bar_your_thread_is_saved_as_draft);
		
		// Saving always reports success; no failure path is checked here.
		return true; 
	}
	
	@Override
	protected void deleteDraft() {
		DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
	}
	
	@Override
	protected void onSend(String[] content, LocationInfo locationInfo, String textInfo, ThreadExtraInfo threInfo, PostExtraInfo postInfo) {
		// The request carries the mention list and the share-to-buzz checkbox state as read at
		// send time.
		CreateThreadRequest request = new CreateThreadRequest(mBarId, content, locationInfo, mMentionFriends, threInfo, postInfo, getShareCreatedThreadToBuzz());
		
		// For content {"a.jpg","b.jpg"} the preview is "a.jpg"; for null or an empty array it is
		// "".
		String previewImage = content != null && content.length > 0 ? content[0] : "";
		DBBarSendingInfo sendingInfo = request.saveDBOverviewImage(previewImage, textInfo);
		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		
		// The activity closes without waiting; the queue sends the request later.
		finishActivity();
	}
	
	@Override
	protected void onSendUrl(String title, LocationInfo location, String url, ThreadExtraInfo threInfo, PostExtraInfo postInfo) {
		// After the base handling, content is null because a URL thread carries no images.
		super.onSendUrl(title, location, url, threInfo, postInfo);
		
		CreateThreadRequest request = new CreateThreadRequest(mBarId, null, location, mMentionFriends, threInfo, postInfo, getShareCreatedThreadToBuzz());
		DBBarSendingInfo sendingInfo = request.saveDBOverviewUrl(title, url);

		BTBarThreadSendingQueue.getInstance().push(sendingInfo);
		finishActivity();
	}
	
	protected boolean getShareCreatedThreadToBuzz(){
		// Read on each call, so the checkbox state at the moment of sending decides.
		return mShareBuzzCheckBox.isChecked();
	}
}
