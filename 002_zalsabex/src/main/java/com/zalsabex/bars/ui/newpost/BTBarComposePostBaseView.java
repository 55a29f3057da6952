/*
 * Shared base for reply composers. It hides the title controls, puts focus on the content, and
 * keeps a stored share-to-buzz choice for replies. postItem checks for a ban, validates, and then
 * picks one send path: images, then a URL, then plain text. Each path ends in an empty hook that
 * subclasses override. The URL path may first download the page through a UrlContentDownLoadEvent
 * and finish the send later in onUrlParseFinished.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;

import java.util.List;

/**
 * this view is used to create a new post as reply of a thread
 *
 */
public abstract class BTBarComposePostBaseView extends BTBarComposeBaseView {

	public BTBarComposePostBaseView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context){
		// The base builds the layout first; the fields hidden below exist only after that call.
		View view = super._createContentView(context);
		
		//hiding controls
		mTitleText.setVisibility(View.GONE);
        mIncludePhotoWebsiteText.setVisibility(View.GONE);
        
        KeyboardHelper.showKeyboard(mContentText);
        mTitleCount.setVisibility(View.GONE);
        
        // Replies read and write their own stored share setting, separate from the one the thread
        // composer uses.
        mShareBuzzCheckBox.setChecked(LocalStorage.getInstance().getPostToBuzzChecked());
        
        mShareBuzzControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		        // Clicking the whole control flips the checkbox and saves the new state at once,
		        // so the next reply starts with the same choice.
		        boolean checked = !mShareBuzzCheckBox.isChecked();
		        mShareBuzzCheckBox.setChecked(checked);
		        LocalStorage.getInstance().setPostToBuzzChecked(checked);
			}
		});

		return view;
	}
	
	@Override
	public void onInstallBBNotification(){
		super.onInstallBBNotification();
	}
	
	@Override
	protected int getTitleMin() {
		// Both title bounds are -1, matching the hidden title field.
		return -1;
	}

	@Override
	protected int getTitleMax() {
		return -1;
	}

	@Override
	protected int getContentMin() {
		// The content bounds are the same as the thread composer's: 2 and 1500.
		return 2;
	}
	
	@Override
	protected int getContentMax() {
		return 1500;
	}
	
	@Override
	protected void postItem() {
		// If a ban dialog is shown for this bar, the post stops before any validation.
		if (BTBarManager.showBanDialog(mBarId, this)) {
			return;
		}

		// Invalid content shows the constraint message with the cancel button hidden; nothing is
		// sent and the draft is kept.
		if (!isContentValid()) {
			ConfirmDialog dialog = new ConfirmDialog(getContext(), getConstrainErrorMessage());
			dialog.setCancelButtonVisibility(GONE);
			dialog.showAtCenter(this);
		} else {
			hideKeyboard();
	        List<BTBarImageGridItemHost> localImages = mImageGridView.getLocalImages();
	        List<BTBarImageGridRemoteGridItemHost> remoteImages = mImageGridView.getRemoteImages();
	        String url = mUrlText.getText().toString();
			// Images take priority over a URL: when both are present, only the image branch runs
			// and the URL text is ignored.
			if(localImages.size() > 0 || remoteImages.size() > 0){
				onSendImage(getLocationInfo(), getUploadFileList(), getPostExtraInfo(getImageAttachmentList()));
				deleteDraft();
			}
			else if (!TextUtils.isEmpty(url)) {
	            url = StringUtils.normalizeUrl(url);
	            // reuse an already parsed url
	            if (mUrlContentDownloadEvent != null && !mUrlContentDownloadEvent.getHasError()) {
	                onUrlParseFinished(mUrlContentDownloadEvent);
	            }
	            else if (StringUtils.isUrl(url)) {
		            _displayOp("", false);

	            	// The current time makes the request id differ between attempts. This branch
	            	// only starts the download; it neither sends nor deletes the draft.
	            	String requestId = "urlRequest" + TimeUtil.currentTime();
	            	url = StringUtils.toRequestUrl(url);

	            	UrlContentDownLoadEvent event = new UrlContentDownLoadEvent(true);
	            	AvatarDownloader.getInstance().download(url, requestId, event);
	            } else {
	                HudToast.show(R.string.hud_error_web_invalid_url);
	            }
			}
			else {
				// Text-only replies pass a null attachment list to getPostExtraInfo.
				onSendText(getLocationInfo(), getPostExtraInfo(null));
				deleteDraft();
			}
		}
	}

	@Override
	protected void onUrlParseFinished(UrlContentDownLoadEvent event) {
		// Hides the indicator shown before the download. On a fetch error nothing is sent and the
		// draft stays.
		_hideOp();
        if (event.getHasError()) {
            HudToast.show(R.string.bt_bar_error_msg_url_fetch_error);
        } else {
        	onSendUrl(getLocationInfo(), getPostExtraInfo(getUrlAttachmentList(event)), event.getThumbUrl());
        	deleteDraft();
        }
	}
	
	/**
	 * The send hooks are empty here so subclasses can override only what they need. postItem
	 * deletes the draft right after the image and text hooks return.
	 */
	protected void onSendText(LocationInfo locationInfo, PostExtraInfo postExtraInfo){
		
	}

	protected void onSendImage(LocationInfo locationInfo, String[] filePaths, PostExtraInfo postExtraInfo){
		
	}

	protected void onSendUrl(LocationInfo locationInfo, PostExtraInfo postExtraInfo, String thumburl){
		
	}
}
