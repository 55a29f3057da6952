/*
 * Lets the user share a web link as a feed post: a URL is typed, pasted or passed in from chat,
 * its metadata is fetched and shown as a preview card, and the post is then built from the stored
 * preview fields. loadPreview(true) starts a metadata request and arms a 10 or 15 second timeout
 * task. The reply arrives through networkListener, which is attached to the URL-info event only
 * between onInstallBBNotification and onFreeBBNotification. The flag previewLoaded sits at the
 * centre: setOkayToPost writes it, showPreview and onPreparePost read it, and saveState and
 * restoreState carry it across recreation with the other preview strings.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.dailylife.share.FacebookShareController;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.LinkPreviewRequest;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;

public class BTBuzzPostContentSharingView extends BBBuzzPostView {

	/* package */ NetworkImageView imagePreview;
	/* package */ TextView itemTitle, itemDescription;
	/* package */ EditText webAddressField;
	/**
	 * Created in onViewInit and released in onDestroy; onPreparePost hands it a reduced copy of
	 * the item to share.
	 */
	private FacebookShareController facebookShare;
	/* package */ Button pasteButton;
	/* package */ LinearLayout contentSharingLayout;
	/* package */ RelativeLayout smallLayout;
	private LinkItem linkInfo;
	private String chatContentSharing;
	
	/**
	 * The preview strings start empty rather than null, so showPreview and the LinkItem built in
	 * onPreparePost can read them before any load.
	 */
	String previewTitle = "";
	String previewThumb = "";
	String previewCaption = "";
	/* package */ String previewUrl = "";
	String requestUrl = "";
	boolean isVideo = false;
	/**
	 * -1 is the starting value; in showPreview it is the one value that makes an empty caption
	 * fall back to the URL.
	 */
	int sourceType = -1;
	/**
	 * This flag means both "metadata is present" and "posting is allowed"; setOkayToPost is its
	 * only setter outside onViewInit and restoreState.
	 */
	boolean previewLoaded = false;
	boolean destroyed = false;
	/**
	 * Set when the user taps post before any preview exists, so the post can continue once the
	 * metadata request finishes.
	 */
	boolean pendingPost = false;
	boolean linkEnabled = true;
	/* package */ CancelableRunnable requestTimeout = new UrlTimeoutTask(this);
	/**
	 * loadPreview(false) posts this on the main thread, and onDestroy cancels it.
	 */
	Runnable enablePostTask = new DeferredRefreshRunnable(this);
	/* package */ ImageView playIcon;
	
	private Listener networkListener = new ContentInfoCallback(this);
	
	public BTBuzzPostContentSharingView(Context context) {
		super(context);
	}
	
	public BTBuzzPostContentSharingView(Context context, int group) {
		super(context, 7, group);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_content_sharing;
	}
	
	/**
	 * Requests the metadata of a URL or shows the preview that is already loaded.
	 * @param usePreviewUrl If true, the URL in the address field is requested.
	 *                      Otherwise, posting is enabled for the existing preview.
	 */
	public final void loadPreview(boolean usePreviewUrl){
		if (usePreviewUrl) {

			// Trimmed so stray spaces around a pasted address do not end up in the request.
			String strUrl = webAddressField.getText().toString().trim();
			
			// Cleared in case an earlier onDestroy set it, so the reply to this request is not
			// treated as arriving after teardown.
			destroyed = false;
			// The http prefix is added first and the extract URL is built from that result; for
			// example "example.com" is requested as its prefixed form.
			previewUrl = UrlUtils.ensureHttpPrefix(strUrl);
			requestUrl = UrlUtils.buildExtractUrl(previewUrl);
			LinkPreviewRequest nReq = new LinkPreviewRequest(requestUrl);
			// The key ends in the current second, so two requests made in different seconds get
			// different keys.
			AvatarDownloader.getInstance().load(requestUrl, "urlRequest" + TimeUtils.getCurrentSeconds(), nReq);
			// Slow links get 15 s before the timeout task runs instead of 10 s.
			if (NetworkUtils.isFastConnection(getActivity())) {
				MainThread.getInstance().postDelayed(requestTimeout, 10000);
			}
			else {
				MainThread.getInstance().postDelayed(requestTimeout, 15000);
			}
			_displayOp("", false);
		}
		else {
			// The fields already hold a preview here, so loading is skipped and posting is enabled
			// straight away.
			setOkayToPost(true);
			MainThread.getInstance().post(enablePostTask);
		}
	}
	
	/**
	 * Goes back from the preview card to the empty address input and blocks posting; title, thumb
	 * and caption are not reset here.
	 */
	public final void restoreCircles() {
		smallLayout.setVisibility(View.GONE);
		contentSharingLayout.setVisibility(View.VISIBLE);
		
		setOkayToPost(false);
		
		webAddressField.setText("");
		previewUrl = "";
	}
	
	/**
	 * Fills the preview card with the loaded link data and shows it in place of the address input.
	 */
	void showPreview() {
		// Does nothing until previewLoaded is true. Each view is null-checked because onDestroy
		// clears these references.
		if (previewLoaded) {
			if (imagePreview != null) {
				if (UrlUtils.isWebUrl(previewThumb)) {
					imagePreview.setImageUrl(previewThumb, ImageCache.getInstance().getImageLoader());
				}
				else {
					// A thumb that is not a web URL is not passed to the image loader.
					ViewHelper.loadImageUrl(imagePreview);
				}
			}
			if (itemTitle != null) {
				if (UrlUtils.isValidTitle(previewTitle)) {
					itemTitle.setText(previewTitle);
				}
				else {
					// When the title fails the title check, the URL is shown in its place.
					itemTitle.setText(previewUrl);
				}
			}
			if (itemDescription != null) {
				if (UrlUtils.isNotEmpty(previewCaption)) {
					itemDescription.setText(previewCaption);
				}
				else if (sourceType == -1) {
					itemDescription.setText(previewUrl);
				}
				else {
					itemDescription.setText("");
				}
			}
			if (smallLayout != null) {
				smallLayout.setVisibility(View.VISIBLE);
			}
			if (contentSharingLayout != null) {
				contentSharingLayout.setVisibility(View.GONE);
			}
			// The play icon is only ever made visible here, never hidden.
			if (playIcon != null && isVideo) {
				playIcon.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onViewInit(){
		super.onViewInit();

		// A non-empty extra means the link comes from chat already resolved, so no network request
		// is made for it.
		chatContentSharing = getActivity().getIntent().getStringExtra("chat_content_sharing");
		
		webAddressField = (EditText)findViewById(R.id.label_web_address);
		contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing);
		smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
		itemTitle = (TextView)findViewById(R.id.item_title);
		itemDescription = (TextView)findViewById(R.id.item_description);
		pasteButton = (Button)findViewById(R.id.paste_button);
		imagePreview = (NetworkImageView)findViewById(R.id.img_preview);
		imagePreview.setDefaultImageResId(R.drawable.web_thumbnail);
		imagePreview.setErrorImageResId(R.drawable.web_thumbnail);
		playIcon = (ImageView)findViewById(R.id.play_icon);
		
		linkInfo = new LinkItem();
		
		smallLayout.setVisibility(View.GONE);
		
		smallLayout.setOnLongClickListener(new LongClickShareListener(this));
		
		if (!TextUtils.isEmpty(chatContentSharing)){
			linkInfo.fromTransferString(chatContentSharing);
			
			previewTitle = linkInfo.getTitle();
			previewThumb = linkInfo.getThumbUrl();
			previewCaption = linkInfo.getCaption();
			previewUrl = linkInfo.getUrl();
			sourceType = linkInfo.getServiceId();
			isVideo  = linkInfo.isVideo();
			
			webAddressField.setText(previewUrl);
			
			// Must be set before loadPreview(false), which also sets it and then schedules
			// enablePostTask.
			previewLoaded = true;
			
			loadPreview(false);
		}
		
		pasteButton.setOnClickListener(pasteClickListener);
		webAddressField.setOnFocusChangeListener(new UrlFocusListener(this));
		
		webAddressField.addTextChangedListener(new ClipboardTextWatcher(this));
		
		facebookShare = new FacebookShareController(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
	}

	
	View.OnClickListener pasteClickListener = new PasteClickListener(this);
	View.OnClickListener previewClickListener = new ClearTextClickListener(this);
	
	@Override
	protected final void onPreparePost() {
		super.onPreparePost();
		
		InputMethodUtil.hideSoftInput(messageInput);
		
		// If the user posts before any preview exists, a valid URL starts a load now and an
		// invalid one shows an error and keeps posting blocked.
		if (!previewLoaded) {
			// Check for URL format; proceed to load preview if it's a web URL, otherwise show an error
			if (UrlUtils.isWebUrl(webAddressField.getText().toString().trim())) {
				// loadPreview(true) does not set previewLoaded, so the block below is skipped on
				// this pass and only pendingPost records the request.
				pendingPost = true;
				loadPreview(true);
			}
			else {
				ToastManager.getInstance().showToastRes(R.string.hud_error_web_invalid_url);
				setOkayToPost(false);
			}
		}
			
		if(previewLoaded){
			
			String strMessage = messageInput.getText().toString().trim();
			
			// Caps the memo at 1000 characters; a 1200-character message keeps its first 1000.
			if (strMessage.length() > 1000)
				strMessage = strMessage.substring(0, 1000);
			
			
			RequestId requestId = new RequestId();
			// One RequestId gives both the item id and the key later passed to
			// DailyLifeSender.enqueue.
			long itemId = requestId.getValue();
			
			AppLog.d("Post Item Content Sharing:%s", requestId);
			
			BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(itemId);
			item.setItemId(itemId);
			item.setMemo(strMessage);
			item.setTimeStamp(TimeUtils.getCurrentSeconds());
			item.setItemState(1);
			item.setUserId(MyUserInfoManager.getInstance().getUserId());
			item.setShareMode(shareMode);
			
			if (taggedIds != null && taggedIds.size() > 0) {
				item.setMentionUserIds(taggedIds);
			}
			
			// Share mode 2 limits the item to the selected circles
			if(shareMode == 2){

				// With circles chosen, each one is saved as a link row and the list is stored as
				// the next default. With none chosen, the stored default list is used.
				if(circleIds != null){
					for(Integer id : circleIds){
						BBDailyItemCircleInfo itemCircle = new BBDailyItemCircleInfo();
						itemCircle.setItem(item);
						itemCircle.setCircle(CircleCache.getInstance().getCircle(id));
						UserDatabase.getInstance().itemCircleDao.save(itemCircle);
					}
					
					item.setCircleIds(circleIds);
					DailyLifeConfig.getInstance()._setString("circle", item.getStringCircleIds());
				}else{
					item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
				}
				
			}
			
			item.setItemType(5);
			
			
			BBDailyMediaInfo media = new BBDailyMediaInfo();
			// The whole preview, including sourceType and isVideo, is packed into one transfer
			// string on the media record.
			media.setMemo(new LinkItem(previewTitle, previewThumb, previewCaption, previewUrl, sourceType, isVideo).toTransferString());
			media.setMetaTag("url");
			media.setItemInfo(item);
			if(isVideo)
				media.setSubMetaTag("video");
			
			item.addMediaInfo(media);
			
			// This runs before the location fields are set; saveItem below stores the finished
			// item.
			DailyLifeManager.getInstance().updateItem(item);
			
			// A chosen location is attached only when it is not the current-location option. The
			// device's last fix then supplies longitude and latitude whenever one exists.
			if (location != null && !useCurrentLocation) {
				item.setLocationInfo(location);
			}
			
			// Facebook gets a separate, smaller item: the URL as memo and the trimmed message as
			// option, under the same item id.
			BBDailyLifeItemInfo itemInfo = new BBDailyLifeItemInfo();
			itemInfo.setItemType(5);
			itemInfo.setMemo(previewUrl);
			
			itemInfo.setItemId(itemId);
			itemInfo.setOption(strMessage);
			
			facebookShare.shareItem(itemInfo);
			
			Location pLocation = DeviceLocator.getInstance().getLastLocation();
			
			if (pLocation != null) {
				item.setLongitude(pLocation.getLongitude());
				item.setLatitude(pLocation.getLatitude());
			}
			
			DailyLifeManager.getInstance().saveItem(item);
			
			BuzzEvents.getInstance().getItemPosting().fire(Long.valueOf(item.getItemId()));
			
			DailyLifeSender.getInstance().enqueue(requestId,item);
			
			DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);
		
			this.finishActivity();
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();

		if (facebookShare != null) {
			facebookShare.release();
		}
		
		// Pending posts of enablePostTask are cancelled, and the view references are cleared;
		// showPreview's null checks let it still run safely after this.
		destroyed = true;
		MainThread.getInstance().cancel(enablePostTask);
		webAddressField = null;
		contentSharingLayout = null;
		smallLayout = null;
		imagePreview = null;
		itemTitle = null;
		itemDescription = null;
		pasteButton = null;
	}
	
	@Override
	protected final void saveState(Bundle outState){
		super.saveState(outState);
		
		outState.putString("url", previewUrl);
		// The key "status" holds previewLoaded and "type" holds isVideo; restoreState reads the
		// same keys.
		outState.putBoolean("status", previewLoaded);
		outState.putString("caption", previewCaption);
		outState.putString("thumb", previewThumb);
		outState.putString("title", previewTitle);
		outState.putBoolean("type", isVideo);
	}
	
	@Override
	protected final void restoreState(Bundle savedState) {
		super.restoreState(savedState);
		
		previewUrl = savedState.getString("url");
		previewCaption = savedState.getString("caption");
		previewThumb = savedState.getString("thumb");
		previewTitle = savedState.getString("title");
		previewLoaded = savedState.getBoolean("status");
		isVideo = savedState.getBoolean("type");
		
		// Reload the preview if the load was completed successfully
		if (previewLoaded) {
			loadPreview(false);
		}
	}
	
	@Override
	protected final boolean hasContent() {
		// A loaded preview alone counts as content, even when the message is empty.
		return previewLoaded || super.hasContent();
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		
		// Detached here and attached in onInstallBBNotification, so URL results are only received
		// between those two calls.
		ChatEvents.getInstance().getUrlInfoObtained().removeListener(networkListener);
		
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		
		ChatEvents.getInstance().getUrlInfoObtained().addListener(networkListener);
		
	}
	
	
	/**
	 * Sets whether the item may be posted.
	 * @param state Okay to post if state is true, not okay otherwise.
	 */
	public void setOkayToPost(boolean state) {
		previewLoaded = state;
	}
	
}
