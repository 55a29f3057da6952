/*
 * Shared base for thread composers. Focus goes to the title, and a share-to-buzz choice is stored
 * separately from the reply one. postItem follows the same ban check, validation and
 * image-then-URL order as the reply base, but it refuses a thread that has neither. It builds both
 * thread and post extras from one attachment list and passes them, along with the content, to
 * empty hooks that subclasses fill in.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * base view for composing a thread
 *
 */
public abstract class BTBarComposeThreadBaseView extends BTBarComposeBaseView {
	public BTBarComposeThreadBaseView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context){
		View view = super._createContentView(context);

        // Threads keep their own stored share setting; clicking the control flips it and saves it
        // immediately.
        mShareBuzzCheckBox.setChecked(LocalStorage.getInstance().getThreadToBuzzChecked());
        mShareBuzzControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		        boolean checked = !mShareBuzzCheckBox.isChecked();
		        mShareBuzzCheckBox.setChecked(checked);
		        LocalStorage.getInstance().setThreadToBuzzChecked(checked);
			}
		});

        // Focus and the keyboard go to the title, because threads, unlike replies, show one.
        KeyboardHelper.showKeyboard(mTitleText);
        
        return view;
	}
	
	@Override
	public void onInstallBBNotification(){
		super.onInstallBBNotification();
	}
	
	@Override
	protected int getTitleMin() {
		// Titles are bounded by 2 and 100; the content bounds match the reply composer's.
		return 2;
	}

	@Override
	protected int getTitleMax() {
		return 100;
	}

	@Override
	protected int getContentMin() {
		return 2;
	}
	
	@Override
	protected int getContentMax() {
		return 1500;
	}
	
	@Override
	protected void postItem() {
		// A ban dialog stops the post; invalid content shows the constraint message and sends
		// nothing.
		if (BTBarManager.showBanDialog(mBarId, this)) {
			return;
		}

		if (!isContentValid()) {
			ConfirmDialog dialog = new ConfirmDialog(getContext(), getConstrainErrorMessage());
			dialog.setCancelButtonVisibility(GONE);
			dialog.showAtCenter(this);
		} else {
			hideKeyboard();
	        List<BTBarImageGridItemHost> localImages = mImageGridView.getLocalImages();
	        List<BTBarImageGridRemoteGridItemHost> remoteImages = mImageGridView.getRemoteImages();
	        String url = mUrlText.getText().toString();
			// Images take priority over a URL; one attachment list feeds both the thread and post
			// extras, so both describe the same images.
			if(localImages.size() > 0 || remoteImages.size() > 0){			        
				String[] filePaths = getUploadFileList();
				LocationInfo locationInfo = getLocationInfo();
				String content = getContent();
				ArrayList<Attachment> attachmentList = getImageAttachmentList();
				ThreadExtraInfo threadExtra = getThreadExtraInfo(attachmentList);
				PostExtraInfo postExtra = getPostExtraInfo(attachmentList);
				onSend(filePaths, locationInfo, content, threadExtra, postExtra);
				deleteDraft();
			}
			else if (!TextUtils.isEmpty(url)) {
	            // Same URL handling as for replies: reuse a successful stored event, otherwise
	            // download the page if the text is a URL, or show an invalid-URL toast.
	            url = StringUtils.normalizeUrl(url);
	            // reuse an already parsed url
	            if (mUrlContentDownloadEvent != null && !mUrlContentDownloadEvent.getHasError()) {
	                onUrlParseFinished(mUrlContentDownloadEvent);
	            }
	            else if (StringUtils.isUrl(url)) {
		            _displayOp("", false);

	            	String requestId = "urlRequest" + TimeUtil.currentTime();
	            	url = StringUtils.toRequestUrl(url);

	            	UrlContentDownLoadEvent event = new UrlContentDownLoadEvent(true);
	            	AvatarDownloader.getInstance().download(url, requestId, event);
	            } else {
	                HudToast.show(R.string.hud_error_web_invalid_url);
	            }
			}
			else{
				// Unlike replies, a thread with no image or URL is refused with this dialog, and
				// the draft is kept.
				ConfirmDialog dialog = new ConfirmDialog(getContext(), ResourceHelper.getString(R.string.bt_bar_at_least_one_image_url));
				dialog.setCancelButtonVisibility(GONE);
				dialog.showAtCenter(this);
			}
		}
	}

	@Override
	protected void onUrlParseFinished(UrlContentDownLoadEvent event) {
		_hideOp();
        if (event.getHasError()) {
            HudToast.show(R.string.bt_bar_error_msg_url_fetch_error);
        } else {
        	// Content comes straight from the text field here, whereas the image branch calls
        	// getContent().
        	String content = mContentText.getText().toString();
        	List<Attachment> urlAttachmentList = getUrlAttachmentList(event);
        	PostExtraInfo postExtraInfo = getPostExtraInfo(urlAttachmentList);
        	// As with images, the same URL attachment list goes into both extras.
        	ThreadExtraInfo threadExtraInfo = getThreadExtraInfo(urlAttachmentList);

        	LocationInfo locationInfo = getLocationInfo();

    	    // The event's thumb URL is passed as the imageId argument.
    	    onSendUrl(event.getThumbUrl(), locationInfo, content, threadExtraInfo, postExtraInfo);
        	deleteDraft();
        }
	}

	/**
	 * The hooks are empty here for subclasses to override; each caller deletes the draft right
	 * after the hook returns.
	 */
	protected void onSend(String[] filePaths, LocationInfo locationInfo, String content, ThreadExtraInfo threadExtra, PostExtraInfo postExtra){
		
	}

	protected void onSendUrl(String imageId, LocationInfo locationInfo, String content, ThreadExtraInfo threadExtra, PostExtraInfo postExtra){
		
	}
}
