/*
 * Composes a post that shares a web link: the user types or pastes an address, the view fetches a
 * link preview and shows its title, description and thumbnail in a compact card in place of the
 * input row. Calling switchToSendMode(true) normalizes the address, starts the preview load and
 * arms a timeout. The result comes back through a listener registered in onInstallBBNotification;
 * it is matched against the current request key, fills the shared fields mTitle, mCaption,
 * mThumbUrl and isVideo, and sets isOkayToPost. A link passed in through the activity intent skips
 * the request and goes straight to the card. postItem turns the fields into a link-type item,
 * saves it, notifies listeners, queues it for sending and calls finishActivity.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.LinkPreviewRequest;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ImageCache;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.KeyboardHelper;

public class BTBuzzPostContentSharingView extends BBBuzzPostView {
	/**
	 * These keys serve both the intent extra (BUNDLE_KEY_CHAT_CONTENT_SHARING) and
	 * onSaveState/onRestore; BUNDLE_KEY_TYPE stores the isVideo flag, not a type name.
	 */
	public static final String BUNDLE_KEY_THUMB = "thumb";
	public static final String BUNDLE_KEY_TITLE = "title";
	public static final String BUNDLE_KEY_CAPTION = "caption";
	public static final String BUNDLE_KEY_URL = "url";
	public static final String BUNDLE_KEY_SEND_STATUS = "status";
	public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";
	public static final String BUNDLE_KEY_TYPE = "type";

	EditText editText;
	private LinearLayout contentSharing;
	private ImageView videoIcon;
	private NetworkImageView networkImageView;
	private TextView caption;
	private TextView description;

	private RelativeLayout smallLayout;
	private BBFBBuzzUIControl fbControl;
	String mTitle = "";
	String mThumbUrl = "";
	String mCaption = "";
	private String mUrl = "";
	String urlInfo = "";
	Button pasteButton;
	boolean isVideo = false;
	private LinkItem linkItem;
	private String contentSharingMsg;
	/**
	 * Service id taken from an intent-supplied LinkItem; it stays -1 for links typed or pasted
	 * here, and updateUI uses -1 to decide that the URL should double as the description.
	 */
	private int mUserId = -1;

	/**
	 * Set once preview data or intent data is ready; it gates updateUI, the send path in postItem
	 * and hasContent.
	 */
	private boolean isOkayToPost = false;

	public BTBuzzPostContentSharingView(Context context) {
		super(context);
	}

	public BTBuzzPostContentSharingView(Context context, int postType) {
		super(context, 7, postType);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_content_sharing;
	}

	/**
	 * With doMakeRequest, starts the preview request for the trimmed text and arms waitingOpExpire
	 * for 10 s on a fast connection or 15 s otherwise; the callback cancels it on success. Without
	 * it, the data is taken as ready and updateUITask is posted so the card is drawn on the event
	 * loop.
	 */
	public void switchToSendMode(boolean doMakeRequest) {
		if (doMakeRequest) {
			getJsonObject(editText.getText().toString().trim());
			if (NetworkUtils.isFastConnection(getActivity())) {
				EventLoop.getInstance().postDelayed(waitingOpExpire, 10000);
			} else {
				EventLoop.getInstance().postDelayed(waitingOpExpire, 15000);
			}
			_displayOp("", false);
		} else {
			this.setOkayToPost(true);
			EventLoop.getInstance().post(updateUITask);
		}
	}

	/**
	 * Set by the timeout and by onDestroy so a preview arriving late is dropped; getJsonObject
	 * clears it when a new request starts.
	 */
	boolean willIgnoreCallback = false;
	/** Skips the next focus-loss check once a request has already been started. */
	boolean ignoreOnFocusChange = false;
	/**
	 * Records which listener the paste button holds, so the text watcher swaps it only on the
	 * change between empty and non-empty text.
	 */
	boolean isPasteButton = true;

	/** Hides the progress and ignores late results when the URL info request times out. */
	CancelableRunnable waitingOpExpire = new CancelableRunnable() {

		@Override
		protected void start() {
			_hideOp();
			// Set after hiding the progress so a result arriving after the timeout toast cannot
			// still fill the card.
			willIgnoreCallback = true;
			HudToast.show(ResourceHelper.getString(R.string.hud_error_web_json_timeout));
		}
	};

	/**
	 * Wraps updateUI so it can be posted to and removed from the event loop; onDestroy removes
	 * pending runs.
	 */
	Runnable updateUITask = new Runnable() {

		@Override
		public void run() {
			updateUI();
		}

	};

	/**
	 * update new content by information we have passed
	 */
	final void updateUI() {
		// Does nothing until data is ready; each view is null-checked because onDestroy clears
		// most view fields.
		if (isOkayToPost) {
			if (networkImageView != null) {
				if (StringUtils.isValidUrl(mThumbUrl)) {
					networkImageView.setImageUrl(mThumbUrl, ImageCache.getInstance()
							.getImageLoader());
				} else {
					ViewHelper.resetImage(networkImageView);
				}
			}
			if (caption != null) {
				// Falls back to the URL when the title is not valid, so the caption line is not
				// left empty.
				if (StringUtils.isValidTitle(mTitle)) {
					caption.setText(mTitle);
				} else {
					caption.setText(mUrl);
				}
			}
			if (description != null) {
				if (StringUtils.isValidCaption(mCaption)) {
					description.setText(mCaption);
				} else if (mUserId == -1) {
					description.setText(mUrl);
				} else {
					description.setText("");
				}
			}

			if (smallLayout != null) {
				smallLayout.setVisibility(View.VISIBLE);
			}
			if (contentSharing != null) {
				contentSharing.setVisibility(View.GONE);
			}
			if (videoIcon != null && isVideo) {
				videoIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	/** UI to enter URL */
	public void switchToEditMode() {
		// Reached by a long press on the card; the URL and ready flag are cleared so a new preview
		// must be fetched before posting.
		smallLayout.setVisibility(View.GONE);
		contentSharing.setVisibility(View.VISIBLE);
		this.setOkayToPost(false);
		// Emptying the field fires the text watcher, which turns the button back into Paste.
		editText.setText("");
		mUrl = "";
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		// A transfer string in the intent means the link arrives already described, so its fields
		// fill the card directly and no preview request is made.
		contentSharingMsg = this.getActivity().getIntent()
				.getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);

		findViewById_();
		linkItem = new LinkItem();
		smallLayout.setVisibility(View.GONE);
		smallLayout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				switchToEditMode();
				return true;
			}
		});

		if (!TextUtils.isEmpty(contentSharingMsg)) {
			linkItem.fromTransferString(contentSharingMsg);
			mTitle = linkItem.getTitle();
			mThumbUrl = linkItem.getThumbUrl();
			mCaption = linkItem.getCaption();
			mUrl = linkItem.getUrl();
			mUserId = linkItem.getServiceId();
			isVideo = linkItem.isVideo();
			editText.setText(mUrl);
			this.setOkayToPost(true);
			switchToSendMode(false);
		}
		pasteButton.setOnClickListener(pasteListener);
		// Checks the address when the field loses focus: a valid URL starts the preview, non-empty
		// invalid text shows a toast, and both invalid cases clear the ready flag. While
		// ignoreOnFocusChange is set, the next focus event of either kind only clears it.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus && !ignoreOnFocusChange) {
					if (editText != null) {
						if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
							switchToSendMode(true);
						} else {
							if (!TextUtils.isEmpty(editText.getText()
									.toString().trim())) {
								HudToast.show(ResourceHelper
										.getString(R.string.hud_error_web_invalid_url));
							}
							setOkayToPost(false);
						}
					}
				} else if (ignoreOnFocusChange) {
					ignoreOnFocusChange = false;
				}
			}
		});

		// Toggles the button between Paste for an empty field and Clear for any text, swapping its
		// click listener to match.
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 0) {
					pasteButton.setOnClickListener(pasteListener);
					pasteButton.setText(ResourceHelper.getString(R.string.label_paste));
					isPasteButton = true;
				} else {
					if (isPasteButton) {
						pasteButton.setOnClickListener(clearListener);
						pasteButton.setText(ResourceHelper
								.getString(R.string.bt_clear));
						isPasteButton = false;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		fbControl = new BBFBBuzzUIControl(this.getActivity(),
				R.id.facebook_share, this, R.id.facebook_control);
	}

	/**
	 * Copies clipboard text into the field and, if it is a valid URL, starts the preview at once;
	 * ignoreOnFocusChange stops the later focus loss from starting a second request.
	 */
	View.OnClickListener pasteListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!ClipboardHelper.getInstance().isClipboardEmpty()) {
				if (ClipboardHelper.getInstance().getClipboardText() != null) {
					editText.setText(ClipboardHelper.getInstance().getClipboardText().toString());
					if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
						ignoreOnFocusChange = true;
						switchToSendMode(true);
					} else {
						if (!TextUtils.isEmpty(editText.getText().toString()
								.trim())) {
							HudToast.show(ResourceHelper
									.getString(R.string.hud_error_web_invalid_url));
						}
						setOkayToPost(false);
					}
				}
			}
		}
	};

	/**
	 * Only empties the field; the text watcher then gives the button back its Paste role.
	 */
	View.OnClickListener clearListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			editText.setText("");
		}
	};

	/**
	 * Must run before any view field is used; the web thumbnail serves as both placeholder and
	 * error image for the preview.
	 */
	private void findViewById_() {
		editText = (EditText) findViewById(R.id.label_web_address);
		contentSharing = (LinearLayout) findViewById(R.id.content_sharing);
		smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
		caption = (TextView) findViewById(R.id.item_title);
		description = (TextView) findViewById(R.id.item_description);
		pasteButton = (Button) findViewById(R.id.paste_button);
		networkImageView = (NetworkImageView) findViewById(R.id.img_preview);
		networkImageView.setDefaultImageResId(R.drawable.web_thumbnail);
		networkImageView.setErrorImageResId(R.drawable.web_thumbnail);
		videoIcon = (ImageView) findViewById(R.id.play_icon);
	}

	/**
	 * mUrl holds the normalized address and urlInfo the extract address, which the callback
	 * compares with each result's request key so only the latest request is applied. The timestamp
	 * suffix gives each load a distinct id.
	 */
	private void getJsonObject(String text) {
		willIgnoreCallback = false;
		mUrl = StringUtils.normalizeUrl(text);
		urlInfo = UrlUtils.buildExtractUrl(mUrl);
		LinkPreviewRequest request = new LinkPreviewRequest(urlInfo);
		AvatarDownloader.getInstance().load(urlInfo, "urlRequest" + TimeUtil.getTimestamp(), request);
	}

	/**
	 * Drops results whose key differs from urlInfo or that arrive after the timeout or onDestroy.
	 */
	private Listener onUrlInfoObtained = new Listener() {

		@Override
		public void fire(Object data) {
			if (data != null) {
				LinkPreviewRequest target = (LinkPreviewRequest) data;
				if (urlInfo.equals(target.getRequestKey()) && !willIgnoreCallback) {
					mTitle = target.getTitle();
					mCaption = target.getDesc();
					mThumbUrl = target.getPic();
					// Only the exact type string video marks the link as a video.
					isVideo = target.getType().equals("video");
					BTBuzzPostContentSharingView.this.setOkayToPost(true);
					_hideOp();
					// Cancelled here so the timeout cannot later hide the card's progress or show
					// its toast.
					waitingOpExpire.cancelRunnable();
					EventLoop.getInstance().post(updateUITask);
					// The preview request posts itself only once it has finished.
					ignoreOnFocusChange = false;
				}
			}
		}
	};

	@Override
	protected void postItem() {
		super.postItem();
		KeyboardHelper.hideKeyboard(messageInput);
		if (!isOkayToPost) {
			if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
				ignoreOnFocusChange = true;
				switchToSendMode(true);
			} else {
				HudToast.show(ResourceHelper
						.getString(R.string.hud_error_web_invalid_url));
				this.setOkayToPost(false);
			}
		}

		if (!isOkayToPost) {
			return;
		}

		String memo = messageInput.getText().toString().trim();
		// Memo is capped at 1000 characters; a 1200-character message keeps its first 1000.
		if (memo.length() > 1000) {
			memo = memo.substring(0, 1000);
		}
		// The same request id serves as the item id, the Facebook item id and the sending-queue
		// key.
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

		// In share mode 2 each selected circle gets a link row and the selection is saved as the
		// default; when mCircles is null the saved default circles are used.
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

		// Item type 5 marks a link post; the link fields go into the media memo as a LinkItem
		// transfer string.
		info.setItemType(5);
		BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
		mediaInfo.setMemo(new LinkItem(this.mTitle, mThumbUrl, mCaption, mUrl,
				mUserId, isVideo).toTransferString());
		mediaInfo.setMetaTag("url");
		mediaInfo.setItemInfo(info);
		if (isVideo) {
			mediaInfo.setSubMetaTag("video");
		}
		info.addMediaInfo(mediaInfo);
		BBBuzzItemManager.getInstance().refresh(info);

		// set location info
		if (mCurrentLocation != null && !isLocationOff) {
			info.setLocationInfo(mCurrentLocation);
		}

		// set fb link info
		final BBBuzzItemInfo fbInfo = new BBBuzzItemInfo();
		fbInfo.setItemType(5);
		fbInfo.setMemo(mUrl);
		fbInfo.setItemId(id);
		fbInfo.setOption(memo);
		/* Facebook post */
		fbControl.checkForPost(fbInfo);

		// update location
		Location location = DeviceLocator.getInstance().getLastLocation();
		if (location != null) {
			info.setLongitude(location.getLongitude());
			info.setLatitude(location.getLatitude());
		}
		// Saved locally first, then listeners get the new item id, then the item is queued for
		// upload under requestId.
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
		willIgnoreCallback = true;
		EventLoop.getInstance().remove(updateUITask);
		editText = null;
		contentSharing = null;
		smallLayout = null;
		networkImageView = null;
		caption = null;
		description = null;
		pasteButton = null;
	}

	@Override
	protected void onSaveState(Bundle bundle) {
		super.onSaveState(bundle);
		bundle.putString(BUNDLE_KEY_URL, mUrl);
		bundle.putBoolean(BUNDLE_KEY_SEND_STATUS, isOkayToPost);
		bundle.putString(BUNDLE_KEY_CAPTION, mCaption);
		bundle.putString(BUNDLE_KEY_THUMB, mThumbUrl);
		bundle.putString(BUNDLE_KEY_TITLE, mTitle);
		bundle.putBoolean(BUNDLE_KEY_TYPE, isVideo);
	}

	@Override
	protected void onRestore(Bundle bundle) {
		super.onRestore(bundle);
		mUrl = bundle.getString(BUNDLE_KEY_URL);
		mCaption = bundle.getString(BUNDLE_KEY_CAPTION);
		mThumbUrl = bundle.getString(BUNDLE_KEY_THUMB);
		mTitle = bundle.getString(BUNDLE_KEY_TITLE);
		isOkayToPost = bundle.getBoolean(BUNDLE_KEY_SEND_STATUS);
		isVideo = bundle.getBoolean(BUNDLE_KEY_TYPE);
		if (isOkayToPost) {
			switchToSendMode(false);
		}
	}

	@Override
	protected boolean hasContent() {
		return isOkayToPost || super.hasContent();
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		ChatEvents.getInstance().getUrlInfoObtained()
				.removeListener(onUrlInfoObtained);
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		ChatEvents.getInstance().getUrlInfoObtained()
				.addListener(onUrlInfoObtained);
	}

	public void setOkayToPost(boolean isOkayToPost) {
		this.isOkayToPost = isOkayToPost;
	}
}
