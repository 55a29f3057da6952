/*
 * Runs the screen for writing a new bar thread or post: a title and a body with length limits, a
 * grid of images, an optional link preview fetched from a typed or pasted URL, mentioned friends
 * and a location. Subclasses supply the limits and the draft storage, and decide what posting
 * does. A URL moves from the text field through startDownloadUrlContent to a
 * UrlContentDownLoadEvent, whose result goes to onUrlParseFinished or, through the event loop, to
 * onUpdateUrlWrapper. Picked images are processed in the background and added to the grid on the
 * UI thread, and device fixes are geocoded in the background and shown through takeLocation.
 * mUrlContentDownloadEvent, mLocationInfo and mMentionFriends are shared by these paths and by the
 * draft and attachment builders. putDraft and takeTag need the views set up by both
 * _createContentView and onViewInit.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarImageProcessor;
import com.zalsabex.bars.manager.BTBarImageProcessor.ImageResults;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft.ThreadDraftObj;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.bars.ui.widgets.BTBarPostImageUrlThumbView;
import com.zalsabex.locationservice.location.GeocodeFallback;
import com.zalsabex.locationservice.location.GeocodeScope;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.manager.UserSession;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.EventLoop;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.JsonCallback;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBProgressView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.ui.control.elementgrid.GridItemHost;
import com.veltenex.ui.control.ListDataSource;
import com.squareup.wire.ByteString;

import bolts.Continuation;
import bolts.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for the compose screens. It is the grid's watcher: adding the first image locks
 * the URL field, and any URL text locks the image grid, so one entry never holds images and a link
 * together.
 */
public abstract class BTBarComposeBaseView extends BBBaseCloseActionView implements BTBarImageGridView.ImageGridViewWatcher {

	/**
	 * Request code passed to startActivityForResult when the mention picker opens in
	 * onTagOptionClick. Whatever handles the activity result has to compare against this value.
	 */
	public final static int REQUEST_CODE = 119;
	
    /**
     * Holds both local images, picked on this device, and remote images, restored from a draft by
     * their server id. Each kind is read separately by the draft and attachment builders.
     */
    protected BTBarImageGridView mImageGridView;

    // title
    protected EditText mTitleText;
    protected TextView mTitleCount;
    /**
     * Set by isContentValid when a post is tried with a title that is too short. updateTitleCount
     * clears it once the length reaches the minimum, so the red counter shows only between a
     * failed attempt and the fix.
     */
    protected boolean mShowTitleWarnColor = false;

    // content
    protected EditText mContentText;
    protected TextView mContentCount;
    /**
     * Works the same way as the title flag, but for the body, with isContentValid setting it and
     * updateContentCount clearing it.
     */
    protected boolean mShowContentWarnColor = false;

    // share to buzz
    protected CheckBox mShareBuzzCheckBox;
    protected LinearLayout mShareBuzzControl;

    // url content attachment
    protected View mUrlAttachmentView;
    protected BTBarPostImageUrlThumbView mUrlThumbView;
    protected TextView mUrlTitleTextView;
    protected TextView mUrlContentTextView;
    protected TextView mIncludePhotoWebsiteText;

    // for url start
    protected EditText mUrlText;
    protected Button mPasteButton;
    protected View mUrlTextLinearlayout;
    protected BBProgressView mProgressLoading;
    /**
     * The current preview request, or a preview restored from a draft. It is null when nothing has
     * been fetched for the current text. Any edit to the field cancels it and sets it back to
     * null, and the focus listener only starts a fetch while it is null.
     */
    protected UrlContentDownLoadEvent mUrlContentDownloadEvent;
    // for url end

    private BBNoScrollListView mMentionListView;
    // tag options start
    protected View mMentionOption;
    private TextView mMentionTextView;
    private ImageView mMentionIcon;
    //tag options end

    protected GeoPoint mLocationInfo;
    protected BTLocationItemView mLocationItem;

    /**
     * Ids of the mentioned users. takeTag may store the caller's own ArrayList here without
     * copying it.
     */
    protected ArrayList<Integer> mMentionFriends;
    /**
     * Taken from the "bar_id" intent extra. It is 0 when the extra is missing.
     */
    protected int mBarId;

    /**
     * The states accepted by setPasteButtonAction. Any other value is shown as CLEAR.
     */
    private static final int PASTE = 0;
    private static final int CLEAR = 1;
    private static final int LOADING = 2;

    /**
     * Stores JSONObject.NULL for a null value, so the key is still written, as an explicit null,
     * instead of being left out. A JSONException is only logged, and the object is returned
     * without that key.
     */
    static void put(final JSONObject jsonObject, final String name, final Object value) {
        try {
            if (value == null) {
                jsonObject.put(name, JSONObject.NULL);
            } else {
                jsonObject.put(name, value);
            }
        } catch (final JSONException e) {
            Logger.logException(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write "throw sneakyThrow(e)",
        // which satisfies the compiler. The method itself never returns.
        throw (T) thrown;
    }

    /**
     * Runs on BackgroundTasks because the geocoder lookup blocks. It writes the address onto the
     * given point, publishes the point as mLocationInfo and then posts LocationQueryDoneRunnable,
     * which updates the view on the event loop.
     */
    private class BBLocationQueryRunnable implements Runnable {

        private GeoPoint _locationInfo;

        BBLocationQueryRunnable(GeoPoint locationInfo) {
            _locationInfo = locationInfo;
        }

        @Override
        public void run() {
            if (_locationInfo != null) {
                _locationInfo.address = getLocationFromGeocoder(_locationInfo.latitude, _locationInfo.longitude);
                // When the geocoder gives nothing, the address falls back to GeocodeFallback. Only
                // the first entry is used, and a non-null but empty list would fail on get(0).
                if (TextUtils.isEmpty(_locationInfo.address)) {
                    List<GeoPoint> list = GeocodeFallback.lookup(_locationInfo, GeocodeScope.FULL);
                    if (list != null) {
                        _locationInfo.address = list.get(0).address;
                    }
                }
                // Assigned before the post so that LocationQueryDoneRunnable reads this point when
                // it runs.
                mLocationInfo = _locationInfo;
                EventLoop.getInstance().post(new LocationQueryDoneRunnable());
            }
        }
    }

    public BTBarComposeBaseView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {
        View v = super._createContentView(context);

        Intent intent = this.getActivity().getIntent();
        if (null != intent) {
            mBarId = intent.getIntExtra("bar_id", 0);
        } else {
        	// Without an intent, this shows an error and finishes the activity, but the view setup
        	// below still runs.
        	HudToast.show(R.string.alert_error);
            finishActivity();
        }

        mImageGridView = (BTBarImageGridView) v.findViewById(R.id.bars_images_grid_view);
        mImageGridView.initUI(this);

        mTitleText = (EditText) v.findViewById(R.id.bar_title_post);
        mTitleCount = (TextView) v.findViewById(R.id.title_character_count);

        mContentText = (EditText) v.findViewById(R.id.bars_content_post);
        mContentCount = (TextView) v.findViewById(R.id.content_count);

        mIncludePhotoWebsiteText = (TextView) v.findViewById(R.id.bars_include_photo_website);

        mUrlAttachmentView = v.findViewById(R.id.bar_url_attachment_item_view);
        mUrlThumbView = (BTBarPostImageUrlThumbView) v.findViewById(R.id.bar_url_image);
        mUrlTitleTextView = (TextView) v.findViewById(R.id.bar_url_title);
        mUrlContentTextView = (TextView) v.findViewById(R.id.bar_url_content);

        mShareBuzzCheckBox = (CheckBox) v.findViewById(R.id.bt_bar_share_to_buzz_check_box);

        mShareBuzzControl = (LinearLayout) v.findViewById(R.id.bt_share_to_buzz_control);

        // Tapping the preview card asks whether to delete it. clearUrlDetail runs only when the
        // dialog callback gets false.
        mUrlAttachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View thisview) {
                // show alert for delete;
            	ConfirmDialog dialog = new ConfirmDialog(getActivity(), ResourceHelper.getString(R.string.label_confirm_delete));
                dialog.setCallback(new ConfirmBoxCallback() {
                    @Override
					public void onBBPopupConfirmBoxButtonClicked(boolean isProper) {
                        if (!isProper) {
                            clearUrlDetail();
                        }
                    }
                });
                hideKeyboard();
                dialog.showAtCenter(BTBarComposeBaseView.this);
            }
        });

        // Only a positive maximum installs a LengthFilter. Zero or a negative value leaves the
        // title unlimited. setFilters replaces any filters already on the field, so a maximum of
        // 30, for example, rejects the 31st character.
        int maxLen = this.getTitleMax();
        if (maxLen > 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLen);
            mTitleText.setFilters(FilterArray);
        }
        // The hint spells out the allowed range, formatted from the minimum and the maximum.
        mTitleText.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_title_constrain, this.getTitleMin(), this.getTitleMax()));
        mTitleText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
			public void afterTextChanged(Editable s) {
                updateTitleCount();
            }
        });
        // Called once by hand so that the counter shows a length of 0 against the minimum before
        // anything is typed.
        updateTitleCount();

        maxLen = this.getContentMax();
        if (maxLen > 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLen);
            mContentText.setFilters(FilterArray);
        }
        mContentText.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_content_constrain, this.getContentMin(), this.getContentMax()));
        mContentText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
			public void afterTextChanged(Editable s) {
                updateContentCount();
            }
        });
        // Same initial refresh for the body counter.
        updateContentCount();

        /* for url start */
        mUrlTextLinearlayout = v.findViewById(R.id.bt_bar_url_linear_layout);
        mUrlText = (EditText) v.findViewById(R.id.bt_bar_post_url);

        mPasteButton = (Button) v.findViewById(R.id.bt_bar_paste_button);
        mProgressLoading = (BBProgressView) v.findViewById(R.id.loading);

        mMentionFriends = new ArrayList<Integer>();

        // The field starts out empty, so the button starts as Paste.
        setPasteButtonAction(PASTE);

        // Every edit cancels the request in flight. Its late result is then ignored, because
        // mCancelled is checked in onJSonObject, onError and UrlContentReadyRunnable. Any text
        // disables the image grid, and an empty field enables it again.
        mUrlText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
			public void afterTextChanged(Editable s) {
                // remove all pending url cb
                if (mUrlContentDownloadEvent != null) {
                    mUrlContentDownloadEvent.setCancelled(true);
                    mUrlContentDownloadEvent = null;
                }

                // let paste/clear button do the setup
                if (TextUtils.isEmpty(s)) {
                    mImageGridView.setEnabled(true);

                    setPasteButtonAction(PASTE);
                } else {
                	mImageGridView.setEnabled(false);

                    setPasteButtonAction(CLEAR);
                }
            }
        });

        // Focus loss is what starts the preview fetch. Pasting and the enter key both lead here.
        mUrlText.setOnFocusChangeListener(new UrlFocusChangeListener());
        mUrlText.setOnKeyListener(new UrlKeyListener());
        /* for url end */

        /* for tag start */
        mMentionOption = v.findViewById(R.id.bt_bar_mention_option);
        mMentionOption.setOnClickListener(new MentionOptionClickListener());
        /* for tag end */;

        /* for location start */
        mLocationItem = (BTLocationItemView) v.findViewById(R.id.location_option);
        // The update listener stores extra as a GeoPoint directly, so the location item must pass
        // that type or the cast fails.
        mLocationItem.setOnLocationUpdate(new LocationUpdateListener() {
            @Override
            public void run(int res, Object extra) {
                mLocationInfo = (GeoPoint) extra;
            }
        });

        mLocationItem.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        mLocationItem.setAddressType(GeocodeScope.FULL);

        // With no location set, a tap opens the map picker, but only when device location is
        // enabled and the "location" privacy preference, which defaults to true, allows it.
        // Otherwise nothing happens. With a location set, a tap clears it through
        // takeLocation(null).
        mLocationItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLocationInfo == null) {
                    if (DeviceLocator.getInstance().isLocationEnabled()) {
                        if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                            BBMapLocationActivity.start(getActivity(), GeocodeScope.FULL);
                        }
                    }
                } else {
                    takeLocation(null);
                }

            }
        });
        /* for location end */

        return v;
    }

    protected int _getContentViewId() {
        // The layout inflated for both subclasses. It must contain every id that
        // _createContentView and onViewInit look up.
        return R.layout.bt_bar_create_post_layout;
    }

    /**
     * Resolves the picker activity through Router by key. The current mentions are passed under
     * "buddies" only when there are any. The user's own id is excluded, and the buddy ids are
     * passed as the include list. That cast requires getBuddyIdList to return an ArrayList.
     */
    final void onTagOptionClick() {
        Class<?> clazz = Router.getInstance().getActivityClass("BUZZ_TAG_INFO_ACTIVITY");
        Intent intent = new Intent(this.getContext(), clazz);

        Bundle bundle = new Bundle();
        if (mMentionFriends != null && mMentionFriends.size() > 0) {
            bundle.putIntegerArrayList("buddies", mMentionFriends);
        }

        ArrayList<Integer> exclude = new ArrayList<Integer>();
        List<Integer> include = BuddyCache.getInstance().getBuddyIdList();
        exclude.add(UserSession.getUserId());
        bundle.putIntegerArrayList("member_exclude_list", exclude);
        bundle.putIntegerArrayList("member_include_list", (ArrayList<Integer>)include);

        intent.putExtras(bundle);

        this.getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * True only when the title, body and URL are all empty and there are no mentions and no local
     * images. Remote images and the location are not counted, so a screen that holds only those
     * counts as empty.
     */
    private boolean noContent() {
        List<BTBarImageGridItemHost> localImages = mImageGridView.getLocalImages();

        return TextUtils.isEmpty(mTitleText.getText()) && TextUtils.isEmpty(mContentText.getText()) && TextUtils.isEmpty(mUrlText.getText())
                && (mMentionFriends == null || mMentionFriends.size() <= 0) && (localImages == null || localImages.size() <= 0);
    }

    protected abstract boolean saveDraft();

    protected abstract void deleteDraft();

    /**
     * An empty screen finishes at once without saving. Otherwise a successful saveDraft finishes.
     * If saving fails, a dialog asks, and the callback finishes on false and stays on true.
     */
    public void confirmExit() {
    	KeyboardHelper.hideKeyboard(this.getContext());

        if (noContent()) {
            finishActivity();
        } else if (saveDraft()) {
            finishActivity();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), ResourceHelper.getString(R.string.label_post_cancel_check));
            dialog.setCallback(new ConfirmBoxCallback() {
                @Override
				public void onBBPopupConfirmBoxButtonClicked(boolean isProper) {
                    if (isProper) {
                        // do nothing

                    } else {
                        finishActivity();
                    }
                }
            });
            dialog.showAtCenter(BTBarComposeBaseView.this);

        }
    }

    /**
     * Captures the screen as a ThreadDraftObj, serialized with toString. Remote images keep their
     * id, size and meta info. Local images store their full path, their size looked up from the
     * image manager and their sub tag as meta.
     */
    protected String getDraftJson() {
        List<BTBarImageGridItemHost> localImages = mImageGridView.getLocalImages();
        List<BTBarImageGridRemoteGridItemHost> remoteImages = mImageGridView.getRemoteImages();

        ArrayList<ImageDetail> remoteImagesDetail = new ArrayList<ImageDetail>();
        ArrayList<ImageDetail> localImagesDetail = new ArrayList<ImageDetail>();

        if (remoteImages.size() > 0) {
            for (BTBarImageGridRemoteGridItemHost host : remoteImages) {
                ImageDetail detail = new ImageDetail(host.getImageId(), host.getWidth(), host.getHeight(), host.getMetaInfo());
                remoteImagesDetail.add(detail);
            }
        }

        if (localImages.size() > 0) {
            for (BTBarImageGridItemHost host : localImages) {
                String imageName = host.getFullPath();

                int width = 0;
                int height = 0;

                // Read as height first and width second. A null result saves the image as 0 by 0.
                int[] dims = BTBarImageManager.getInstance().getDimension(host.getFullPath());
                if (dims != null) {
                    width = dims[1];
                    height = dims[0];
                }

                String meta = host.getSubTag();

                ImageDetail detail = new ImageDetail(imageName, width, height, meta);
                localImagesDetail.add(detail);
            }
        }

        UrlContent urlContent = null;
        // A request still in flight, or a failed one, still has mHasError set to true, so only the
        // URL text is saved and the preview has to be fetched again.
        if (mUrlContentDownloadEvent != null && mUrlContentDownloadEvent.getHasError() == false) {
            urlContent = mUrlContentDownloadEvent.mUrlContent;
        }

        ThreadDraftObj threadDraftObj = new DBBarDraft.ThreadDraftObj(mTitleText.getText().toString(), mContentText.getText().toString(),
                localImagesDetail, remoteImagesDetail, mUrlText.getText().toString(), mMentionFriends, mLocationInfo, urlContent);

        return threadDraftObj.toString();

    }

    /**
     * Restores a draft in this order: text, mentions, location, remote images, local images, URL,
     * preview. Local images that checkAndGetHost rejects are dropped without notice. takeTag uses
     * mMentionListView, so onViewInit must have run first.
     */
    protected void putDraft(ThreadDraftObj threadDraftObj) {
        mTitleText.setText(threadDraftObj.getTitle());
        mContentText.setText(threadDraftObj.getContent());

        takeTag(threadDraftObj.getMentionList());
        takeLocation(threadDraftObj.getLocationInfo());

        List<ImageDetail> remoteImages = threadDraftObj.getRemoteImageId();
        if (remoteImages != null) {
            for (ImageDetail detail : remoteImages) {
                BTBarImageGridRemoteGridItemHost host =
                        new BTBarImageGridRemoteGridItemHost(detail.getImageId(), detail.getWidth(), detail.getHeight(), detail.getMetaInfo());
                // Each restored image gets its own delete callback, bound to its host, the same as
                // freshly picked ones.
                host.setDeleteMemberCallback(new ImageDeleteCallback(host));
                mImageGridView.addItem(host);
            }
        }

        List<ImageDetail> localImages = threadDraftObj.getLocalImageId();
        if (localImages != null) {
            for (ImageDetail detail : localImages) {
                BTBarImageGridItemHost host = BTBarImageGridItemHost.checkAndGetHost(detail.getImageId(), detail.getMetaInfo());
                if (host != null) {
                    host.setDeleteMemberCallback(new ImageDeleteCallback(host));
                    mImageGridView.addItem(host);
                }
            }
        }

        // setText runs the URL watcher, which sets mUrlContentDownloadEvent back to null. That is
        // why the restored event is assigned only after this line.
        mUrlText.setText(threadDraftObj.getUrl());
        UrlContent content = threadDraftObj.getUrlContent();

        if (content != null) {
            // A restored event starts with no error, so the preview counts in later drafts and
            // attachments without being fetched again.
            mUrlContentDownloadEvent = new UrlContentDownLoadEvent(content);
            showUrlDetail(content.mTitle, content.mOriginUrl, content.mThumbUrl);
        }

        takeLocation(threadDraftObj.getLocationInfo());
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setHomeAction(new HomeActionCallback());
        m_actionBar.addAction(new ActionBarCallback());

        mMentionTextView = (TextView) this.findViewById(R.id.label_mention_tip);
        mMentionListView = (BBNoScrollListView) this.findViewById(R.id.dlp_mention_friends_list);
        mMentionIcon = (ImageView) this.findViewById(R.id.mention_icon);
        mMentionListView.setAdapter(mTagAdapter);
    }

    /**
     * Reads mMentionFriends live, so after the list changes, the rows are rebuilt by
     * populateViews. Each row is a new avatar control, three avatar sizes square, with a right
     * margin.
     */
    protected ListDataSource mTagAdapter = new ListDataSource() {
        @Override
        public int getCount() {
            return (null == mMentionFriends) ? 0 : mMentionFriends.size();
        }

        public View getView(final int position) {
            BBUserAvatarMiniControl v = new BBUserAvatarMiniControl(BTBarComposeBaseView.this.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(3 * DimenValues.avatarSize, 3 * DimenValues.avatarSize);

            params.setMargins(0, 0, DimenValues.avatarMargin, 0);
            v.setLayoutParams(params);
            v.setUserId(mMentionFriends.get(position));
            return v;
        }
    };

    /**
     * A null location clears the selection, and the item shows an empty address.
     */
    public void takeLocation(GeoPoint newLocation) {
        this.mLocationInfo = newLocation;
        mLocationItem.setAddress((null == mLocationInfo) ? "" : mLocationInfo.address);
    }

    /**
     * An ArrayList is kept as it is, shared with the caller. A null becomes a new empty list, and
     * any other list is copied into an ArrayList.
     */
    public void takeTag(List<Integer> friends) {
        mMentionFriends = (friends instanceof ArrayList) ? (ArrayList<Integer>) friends : (null == friends) ? new ArrayList<Integer>()
                                                                                                          : new ArrayList<Integer>(friends);
        updateTagUI();
        mMentionListView.populateViews();
    }

    /**
     * With mentions, this hides the tip, shows the avatar row and uses the highlighted icon. With
     * none, it shows the tip and the plain icon.
     */
    protected void updateTagUI() {
        if (mMentionFriends != null && mMentionFriends.size() > 0) {
            mMentionTextView.setVisibility(View.GONE);
            mMentionListView.setVisibility(View.VISIBLE);
            mMentionListView.populateViews();
            mMentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
        } else {
            mMentionTextView.setVisibility(View.VISIBLE);
            mMentionListView.setVisibility(View.GONE);
            mMentionIcon.setImageResource(R.drawable.compose_mention_icon);
        }
    }

    /**
     * Checks the title and then the body, and stops at the first one that is too short. That
     * field's warning flag is set and its counter is refreshed in red. A minimum of 0 or less
     * turns the check off. For example, with a title minimum of 4, "abc" returns false.
     */
    protected boolean isContentValid() {
        int minSize = this.getTitleMin();
        if (minSize > 0 && mTitleText.getText().length() < minSize) {
            mShowTitleWarnColor = true;
            updateTitleCount();
            return false;
        }

        minSize = this.getContentMin();
        if (minSize > 0 && mContentText.getText().length() < minSize) {
            mShowContentWarnColor = true;
            updateContentCount();
            return false;
        }

        return true;
    }

    /**
     * Uses the same order and rules as isContentValid but changes nothing. It returns the message
     * for the first field that fails, or null when both pass.
     */
    protected String getConstrainErrorMessage() {
        String alertMsg = null;

        int minSize = this.getTitleMin();
        if (minSize > 0 && mTitleText.getText().length() < minSize) {
            alertMsg = ResourceHelper.getFormattedString(R.string.bt_bar_title_too_short, minSize);
        } else {
            minSize = this.getContentMin();
            if (minSize > 0 && mContentText.getText().length() < minSize) {
                alertMsg = ResourceHelper.getFormattedString(R.string.bt_bar_content_too_short, minSize);
            }
        }

        return alertMsg;
    }

    /**
     * Returns null, not an empty list, when there are no images at all. Remote images come first
     * and then local ones. Each becomes an Attachment tagged "image", whose info holds the encoded
     * AttachmentRawImage bytes.
     */
    protected ArrayList<Attachment> getImageAttachmentList() {

        List<BTBarImageGridItemHost> mUploadedImageItems = mImageGridView.getLocalImages();
        List<BTBarImageGridRemoteGridItemHost> remoteImages = mImageGridView.getRemoteImages();

        ArrayList<Attachment> mImageAttachments = null;
        if (mUploadedImageItems.size() > 0 || remoteImages.size() > 0) {
            mImageAttachments = new ArrayList<Attachment>();

            for (BTBarImageGridRemoteGridItemHost host : remoteImages) {
                Attachment.Builder builder = new Attachment.Builder();

                AttachmentRawImage.Builder imageBuilder = new AttachmentRawImage.Builder();
                imageBuilder.filename(host.getImageId());
                imageBuilder.height(host.getHeight());
                imageBuilder.width(host.getWidth());

                builder.info(ByteString.of(imageBuilder.build().toByteArray()));

                builder.tag("image");

                builder.metaInfo(host.getMetaInfo());
                mImageAttachments.add(builder.build());
            }

            for (BTBarImageGridItemHost host : mUploadedImageItems) {
                Attachment.Builder builder = new Attachment.Builder();

                AttachmentRawImage.Builder imageBuilder = new AttachmentRawImage.Builder();
                imageBuilder.filename(host.getFullPath());
                // Read as height and width here too. When the size is unknown, both are left unset
                // on the builder.
                int[] whs = BTBarImageManager.getInstance().getDimension(host.getFullPath());
                if (whs != null) {
                    imageBuilder.height(whs[0]);
                    imageBuilder.width(whs[1]);
                }
                builder.info(ByteString.of(imageBuilder.build().toByteArray()));

                builder.tag("image");

                builder.metaInfo(host.getSubTag());
                mImageAttachments.add(builder.build());
            }
        }

        return mImageAttachments;
    }

    /**
     * Carries the title and, when the list is not null, the attachments.
     */
    protected ThreadExtraInfo getThreadExtraInfo(List<Attachment> attachments) {
        ThreadExtraInfo.Builder mAttachmentInfo = new ThreadExtraInfo.Builder();

        mAttachmentInfo.title(mTitleText.getText().toString());

        if (attachments != null) {
            mAttachmentInfo.attachments(attachments);
        }

        return mAttachmentInfo.build();
    }

    /**
     * Returns null when there is no event or it has an error. Otherwise it returns a one-element
     * list with an Attachment tagged "url" that holds the encoded preview fields.
     */
    protected List<Attachment> getUrlAttachmentList(UrlContentDownLoadEvent event) {
        List<Attachment> mUrlAttachments = null;
        if (event != null && !event.getHasError()) {
            mUrlAttachments = new ArrayList<Attachment>();

            Attachment.Builder builder = new Attachment.Builder();
            AttachmentRawUrl.Builder urlBuilder = new AttachmentRawUrl.Builder();

            urlBuilder.description(event.getCaption())
                    .thumbUrl(event.getThumbUrl())
                    .title(event.getTitle())
                    .type(event.getType())
                    .url(event.getOriginUrl());

            builder.info(ByteString.of(urlBuilder.build().toByteArray()));

            builder.tag("url");

            mUrlAttachments.add(builder.build());
        }
        return mUrlAttachments;
    }

    /**
     * Returns null when there are no local images. Otherwise it returns an array twice that
     * length, made of pairs. For images a and b, the result is a, thumb(a), b, thumb(b).
     */
    protected String[] getUploadFileList() {
        String[] fileList = null;
        List<BTBarImageGridItemHost> mUploadedImageItems = mImageGridView.getLocalImages();
        if (mUploadedImageItems.size() > 0) {
            List<String> fileNames = new ArrayList<String>();
            for (ImageItem host : mUploadedImageItems) {
                fileNames.add(host.getFullPath());
            }
            // each image path is followed by its thumbnail file name
            fileList = new String[fileNames.size() * 2];
            for (int i = 0; i < fileNames.size(); i = i + 1) {
                String imagePath = fileNames.get(i);
                fileList[2 * i] = imagePath;
                fileList[2 * i + 1] = BTBarImageManager.getInstance().getThumbFileName(imagePath);
            }
        }

        return fileList;
    }

    /**
     * The content is always set. The location and address are set only when a location is chosen.
     * The mention list is passed whenever it is not null, even when it is empty.
     */
    protected PostExtraInfo getPostExtraInfo(List<Attachment> attachments) {
        String content = this.getContent();
        PostExtraInfo.Builder extraInfo = new PostExtraInfo.Builder();

        if (attachments != null) {
            extraInfo.attachments(attachments);
        }

        extraInfo.content(content);

        if (mLocationInfo != null) {
            extraInfo.location(this.getLocationInfo());
            extraInfo.address(mLocationInfo.address);
        }

        if (this.mMentionFriends != null) {
            extraInfo.mentionedUserId(mMentionFriends);
        }

        return extraInfo.build();

    }

    protected String getContent() {
        return mContentText.getText().toString();
    }

    /**
     * Widens the point's float coordinates to the double fields of the protocol, or returns null
     * when no location is set.
     */
    protected LocationInfo getLocationInfo() {
        if (mLocationInfo != null) {
            LocationInfo.Builder builder = new LocationInfo.Builder();

            builder.latitude((double)mLocationInfo.latitude);
            builder.longitude((double)mLocationInfo.longitude);
            return builder.build();
        }

        return null;
    }

    public void __onGetPicture(final Uri fileUri) {
        __onGetPictureCollection(Collections.singletonList(fileUri));
    }

    /**
     * Each URI is processed as its own background task, and the grid is updated on Task.UI_THREAD_EXECUTOR. The
     * progress is hidden only after the whole batch has finished, whether the tasks failed or not.
     */
    public void __onGetPictureCollection(final List<Uri> fileUris) {

        if (fileUris != null) {
            Collection<Task<Void>> batch = new ArrayList<Task<Void>>(fileUris.size());
            for (final Uri uri : fileUris) {
                Task<Void> cpTask = Task.callInBackground(new Callable<BTBarImageGridItemHost>() {
                    @Override
                    public BTBarImageGridItemHost call() throws Exception {
                        BTBarImageGridItemHost new_item = null;
                        // Detects an animated GIF only by a case-insensitive ".gif" ending on the
                        // URI path. Any other path, including one without an extension, goes
                        // through processImage.
                        if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
                            // NOTE: handle the animated gif specifically
                            ImageResults results = BTBarImageProcessor.processGif(uri);
                            new_item = new BTBarImageGridItemHost(results.mThumbnailName, results.mImageName, "gif");
                        } else {
                            ImageResults results = BTBarImageProcessor.processImage(uri);

                            new_item = new BTBarImageGridItemHost(results.mThumbnailName, results.mImageName, "image");
                        }

                        return new_item;
                    }
                }).continueWithTask(new Continuation<BTBarImageGridItemHost, Task<Void>>() {

                    @Override
                    public Task<Void> then(Task<BTBarImageGridItemHost> t) throws Exception {
                        // A failure shows a toast and logs the error for that image only. The
                        // other images in the batch are still added.
                        if (t.isFaulted()) {
                            HudToast.show(ResourceHelper.getString(R.string.image_load_fail));
                            Logger.logException(t.getError());
                        } else {
                            BTBarImageGridItemHost new_item = t.getResult();
                            if (mImageGridView != null) {
                                if (new_item != null) {
                                    mImageGridView.addItem(new_item);

                                    // The delete callback is set on the host right after it joins
                                    // the grid, and both happen on the UI thread.
                                    new_item.setDeleteMemberCallback(new ImageDeleteCallback(new_item));
                                }
                            }
                        }

                        return null;
                    }

                }, Task.UI_THREAD_EXECUTOR);
                batch.add(cpTask);
            }

            // after batch process, hide the progress
            Task.whenAll(batch).continueWithTask(new Continuation<Void, Task<Object>>() {

                @Override
                public Task<Object> then(final Task<Void> t) throws Exception {
                    _hideOp();

                    return null;
                }

            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void beforeAddFirstItem() {
    	 mUrlText.setEnabled(false);
         mPasteButton.setEnabled(false);

         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
             AlphaAnimation alphaAnimation = new AlphaAnimation(0.26f, 0.26f);
             alphaAnimation.setDuration(0);
             alphaAnimation.setFillAfter(true);
             mUrlText.startAnimation(alphaAnimation);
             mPasteButton.startAnimation(alphaAnimation);
         } else {
             mUrlText.setAlpha(0.26f);
             mPasteButton.setAlpha(0.26f);
         }
    }

    @Override
    public void afterRemoveLastItem() {
    	mUrlText.setEnabled(true);
        mPasteButton.setEnabled(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            mUrlText.startAnimation(alphaAnimation);
            mPasteButton.startAnimation(alphaAnimation);
        } else {
            mUrlText.setAlpha(1.0f);
            mPasteButton.setAlpha(1.0f);
        }
    }

    /**
     * PASTE shows the Paste button, CLEAR and any unknown value show Clear, and LOADING hides the
     * button and shows the spinner. Each call replaces the button's click listener.
     */
    final void setPasteButtonAction(int state) {
        switch (state) {
        case PASTE:
            mPasteButton.setVisibility(View.VISIBLE);
            mPasteButton.setText(ResourceHelper.getString(R.string.label_paste));
            mPasteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the clipboard text, then calls the focus listener by hand with false.
                    // clearFocus does nothing to a field that was not focused, so only the manual
                    // call would start the fetch. If the field was focused, the second call finds
                    // an event already set and does not fetch twice.
                    if (!ClipboardHelper.getInstance().isClipboardEmpty() && ClipboardHelper.getInstance().getClipboardText() != null) {
                        // contents on the clipboard
                        mUrlText.setText(ClipboardHelper.getInstance().getClipboardText().toString());

                        mUrlText.clearFocus();

                        View.OnFocusChangeListener focusChangeListener = mUrlText.getOnFocusChangeListener();
                        if (focusChangeListener != null) {
                            focusChangeListener.onFocusChange(mUrlText, false);
                        }
                    }
                }
            });
            mProgressLoading.setVisibility(View.GONE);
            break;

        case CLEAR:
        default:
            mPasteButton.setVisibility(View.VISIBLE);
            mPasteButton.setText(ResourceHelper.getString(R.string.bt_clear));
            mPasteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Emptying the field runs the watcher, which cancels the request and switches
                    // the button back to Paste.
                    mUrlText.setText("");
                }
            });
            mProgressLoading.setVisibility(View.GONE);
            break;

        case LOADING:
            mPasteButton.setVisibility(View.GONE);
            mProgressLoading.setVisibility(View.VISIBLE);
            break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mUrlText.setOnFocusChangeListener(null);
        DeviceLocator.getInstance().removeListener(mLocationCallback);
    }

    protected abstract void postItem();



    protected abstract int getContentMax();

    protected abstract int getContentMin();

    protected abstract int getTitleMin();

    protected abstract int getTitleMax();



    /**
     * Shows the current length against the minimum. For example, with a minimum of 5, a length of
     * 3 after a failed post is red. Reaching 5 clears the flag, and the counter stays grey even if
     * the title is shortened again, until the next failed validation.
     */
    final void updateTitleCount() {
        int titleLength = mTitleText.getText().length();
        mTitleCount.setText(ResourceHelper.getFormattedString(R.string.bt_bar_character_count, titleLength, this.getTitleMin()));
        if (titleLength >= this.getTitleMin()) {
            mShowTitleWarnColor = false;
        }
        mTitleCount.setTextColor(ResourceHelper.getColor(mShowTitleWarnColor && titleLength < this.getTitleMin() ? R.color.zalsabex_common_red : R.color.opacity_26_black));
    }

    final void updateContentCount() {
        int contentLength = mContentText.getText().length();
        // Holds the body's minimum, not a maximum. The counter and the warning color compare
        // against that minimum.
        int maxLength = this.getContentMin();
        mContentCount.setText(ResourceHelper.getFormattedString(R.string.bt_bar_character_count, contentLength, maxLength));

        if (contentLength >= maxLength) {
            mShowContentWarnColor = false;
        }

        mContentCount.setTextColor(ResourceHelper.getColor(mShowContentWarnColor && contentLength < maxLength ? R.color.zalsabex_common_red : R.color.opacity_26_black));
    }

    /**
     * Normalizes the input and checks that it is a URL. An invalid URL only shows a toast, and the
     * event stays null. With autoSend, the spinner is skipped and the result goes straight to
     * onUrlParseFinished. The new event replaces mUrlContentDownloadEvent before the download
     * starts.
     */
    protected void startDownloadUrlContent(boolean autoSend) {
        String input = StringUtils.normalize(mUrlText.getText().toString());
        if (StringUtils.isUrl(input)) {
            if (!autoSend) {
                setPasteButtonAction(LOADING);
            }

            String requestUrl = StringUtils.toRequestUrl(input);
            UrlContentDownLoadEvent cb = new UrlContentDownLoadEvent(autoSend);
            mUrlContentDownloadEvent = cb;
            AvatarDownloader.getInstance().download(requestUrl, "urlRequest" + TimeUtil.now(), cb);
        } else {
        	HudToast.show(R.string.hud_error_web_invalid_url);
        }
    }

    /**
     * Called directly from the download callback, not through the event loop, when the request was
     * started with autoSend. This happens both on success and on error.
     */
    protected abstract void onUrlParseFinished(UrlContentDownLoadEvent event);

    /**
     * On error, the button shows Clear and a toast appears. On success, the card is shown only
     * when the response's "url" equals the current normalized input. A response whose url differs,
     * or text that changed meanwhile, just leaves Paste or Clear, depending on whether the field
     * is empty.
     */
    protected void onUpdateUrlWrapper(UrlContentDownLoadEvent event) {
        mUrlContentDownloadEvent = event;

        if (event.getHasError()) {
            setPasteButtonAction(CLEAR);
            HudToast.show(R.string.bt_bar_error_msg_url_fetch_error);
        } else {
            String inputText = StringUtils.normalize(mUrlText.getText().toString());
            // indeed, the event is belong to current EditText
            if (event.getOriginUrl().equals(inputText)) {
                showUrlDetail(event.getTitle(), event.getOriginUrl(), event.getThumbUrl());

            } else {
                // input exits, show clear button;
                if (TextUtils.isEmpty(mUrlText.getText().toString())) {
                    setPasteButtonAction(PASTE);
                } else {
                    setPasteButtonAction(CLEAR);
                }
            }
        }
    }

    /**
     * Holds the five preview fields, written to and read back from a draft as JSON.
     */
    public static class UrlContent {
        private static final String KEY_URL_ORIGIN_URL = "origin_url";
        private static final String KEY_URL_TITLE = "url_title";
        private static final String KEY_URL_CAPTION = "url_caption";
        private static final String KEY_URL_THUMB_URL = "url_thumb_url";
        private static final String KEY_URL_TYPE = "url_type";

        String mOriginUrl;
        String mTitle;
        String mCaption;
        String mThumbUrl;
        String mType;

        public UrlContent(String orignUrl, String title, String caption, String thumbUrl, String type) {
            mOriginUrl = orignUrl;
            mTitle = title;
            mCaption = caption;
            mThumbUrl = thumbUrl;
            mType = type;
        }

        private UrlContent() {
            // DO NOTING
        }

        /**
         * Null fields are written as JSON null through put, so all five keys are always present.
         */
        public String toJsonString() {
            JSONObject result = new JSONObject();
            put(result, KEY_URL_ORIGIN_URL, mOriginUrl);
            put(result, KEY_URL_TITLE, mTitle);
            put(result, KEY_URL_CAPTION, mCaption);
            put(result, KEY_URL_THUMB_URL, mThumbUrl);
            put(result, KEY_URL_TYPE, mType);

            return result.toString();
        }

        /**
         * Returns null for empty input or unparsable JSON, and the parse error is logged. Keys
         * that are missing become empty strings through optString.
         */
        public static UrlContent generateUrlContent(String json) {

            if (!TextUtils.isEmpty(json)) {
                try {

                    JSONObject jObject = new JSONObject(json);
                    UrlContent content = new UrlContent();
                    content.mOriginUrl = jObject.optString(KEY_URL_ORIGIN_URL);
                    content.mTitle = jObject.optString(KEY_URL_TITLE);
                    content.mCaption = jObject.optString(KEY_URL_CAPTION);
                    content.mThumbUrl = jObject.optString(KEY_URL_THUMB_URL);
                    content.mType = jObject.optString(KEY_URL_TYPE);

                    return content;

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            return null;
        }
    }

    /**
     * One instance per preview request. The restored-content constructor starts as a success. The
     * autoSend constructor starts with mHasError set to true until a response is parsed, so a
     * request in flight counts as failed.
     */
    public class UrlContentDownLoadEvent extends JsonCallback {// url
        UrlContent mUrlContent;
        private boolean mCancelled;
        private boolean mHasError = true;
        private final boolean mSendItem;

        public UrlContentDownLoadEvent(UrlContent parsed) {
            mUrlContent = parsed;
            mHasError = false;
            mCancelled = false;
            mSendItem = false;
        }

        public UrlContentDownLoadEvent(boolean autoSend) {
            mHasError = true;
            mSendItem = autoSend;
        }

        /**
         * All five keys are required. A missing one throws JSONException, which is rethrown
         * unchecked through sneakyThrow before mHasError is cleared.
         */
        protected void onJSonObject(final JSONObject response) {
            try {
                if (!mCancelled) {
                    String title = response.getString("title");
                    String caption = response.getString("desc");
                    String thumb_url = response.getString("pic");
                    String origin_url = response.getString("url");
                    String type = response.getString("type");

                    mUrlContent = new UrlContent(origin_url, title, caption, thumb_url, type);

                    mHasError = false;

                    if (mSendItem) {
                        onUrlParseFinished(this);
                    } else {
                        EventLoop.getInstance().post(new UrlContentReadyRunnable(this));
                    }
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void onError(int errorType) {
            if (!mCancelled) {
                super.onError(errorType);

                if (mSendItem) {
                    onUrlParseFinished(this);
                } else {
                    EventLoop.getInstance().post(new UrlContentErrorRunnable(this));
                }
            }
        }

        public void setCancelled(boolean cancelled) {
            mCancelled = cancelled;
        }

        /**
         * These getters return an empty string while no content has been parsed.
         */
        public String getTitle() {
            return (mUrlContent != null) ? mUrlContent.mTitle : "";
        }

        public String getCaption() {
            return (mUrlContent != null) ? mUrlContent.mCaption : "";
        }

        public String getThumbUrl() {
            return (mUrlContent != null) ? mUrlContent.mThumbUrl : "";

        }

        public String getOriginUrl() {
            return (mUrlContent != null) ? mUrlContent.mOriginUrl : "";

        }

        public String getType() {
            return (mUrlContent != null) ? mUrlContent.mType : "";
        }

        public boolean getHasError() {
            return mHasError;
        }
    }

    /**
     * Passed to the device locator by bindLocation. Each good fix is narrowed to a float GeoPoint
     * and geocoded on BackgroundTasks.
     */
    LocationResultListener mLocationCallback = new LocationResultListener() {

        @Override
        public void onGetNiceLocation(Location newLocation) {
            GeoPoint _locationInfo = new GeoPoint();
            _locationInfo.longitude = (float) newLocation.getLongitude();
            _locationInfo.latitude = (float) newLocation.getLatitude();

            BackgroundTasks.getInstance().post(new BBLocationQueryRunnable(_locationInfo));
        }

        @Override
        public void onError(int errCode) {
        	// 4096 gets its own message, four other codes share one, and every other code falls
        	// back to a generic one.
        	Logger.log("error code %d", errCode);

            int resId = 0;
            switch (errCode) {
            case 4096:
                resId = R.string.hud_location_internal_error;
                break;

            case 4097:
            case 4098:
            case 4099:
            case 4103:
                resId = R.string.hud_location_other_error;
                break;

            default:
                resId = R.string.label_unable_get_location;
                break;
            }
            HudToast.show(ResourceHelper.getString(resId));
        }
    };

    /**
     * Registers mLocationCallback with the locator, and onDestroy removes it. The locator is
     * switched to background mode with tracking off before the listener is added.
     */
    protected void bindLocation() {
        DeviceLocator.getInstance().setBackgroundMode(true);
        DeviceLocator.getInstance().setTracking(false);
        DeviceLocator.getInstance().addListener(mLocationCallback);
    }

    /**
     * Blocking lookup that returns the admin area, a separator and the country for the first
     * result. Empty parts are skipped, so an area A with no country gives A followed by the
     * separator. It returns "" when no geocoder is present, no result comes back or an IOException
     * occurs.
     */
    final String getLocationFromGeocoder(double lat, double lon) {
        if (Geocoder.isPresent()) {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            try {
                List<Address> list = geocoder.getFromLocation(lat, lon, 1);
                StringBuilder builder = new StringBuilder();
                if (list != null && list.size() > 0) {
                    Address defaultAddress = list.get(0);
                    String area = defaultAddress.getAdminArea();

                    // add admin area followed by a separator before the country,
                    // if area is not empty
                    if (!TextUtils.isEmpty(area)) {
                        builder.append(area);
                        builder.append(ResourceHelper.getString(R.string.location_separator));
                    }
                    String countryName = defaultAddress.getCountryName();
                    if (!TextUtils.isEmpty(countryName)) {
                        builder.append(countryName);
                    }
                }

                return builder.toString();

            } catch (final IOException e) {
                Logger.logException(e);
            }
        }
        return "";
    }

    /**
     * Hides the card and shows the URL input again. setText("") runs the URL watcher, which
     * cancels the event, sets it to null, enables the grid for the empty field and restores Paste.
     */
    final void clearUrlDetail() {
        mUrlAttachmentView.setVisibility(View.GONE);
        mUrlTextLinearlayout.setVisibility(View.VISIBLE);
        mImageGridView.setEnabled(false);
        mUrlText.setText("");
        setPasteButtonAction(PASTE);

    }

    /**
     * Both callers pass the origin URL as caption, so the card's second line shows the link
     * itself.
     */
    private void showUrlDetail(String title, String caption, String thumbUrl) {
        KeyboardHelper.hideKeyboard(mTitleText);
        mTitleText.clearFocus();

        mUrlAttachmentView.setVisibility(View.VISIBLE);
        mUrlTextLinearlayout.setVisibility(View.GONE);

        mUrlThumbView.setImageUrl(thumbUrl);
        mUrlTitleTextView.setText(title);
        mUrlContentTextView.setText(caption);
    }

	protected void hideKeyboard() {
		KeyboardHelper.hideKeyboard(getContext());
	}

    /** Shows the address that BBLocationQueryRunnable found, on the event loop. */
    private class LocationQueryDoneRunnable implements Runnable {
        @Override
        public void run() {
            takeLocation(mLocationInfo);
        }
    }

    /** Leaving the URL field, or pasting into it, fetches the preview of a URL not fetched yet. */
    private class UrlFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Fetches only when focus leaves, no event exists for the current text and the field
            // is not empty.
            if (!hasFocus && mUrlContentDownloadEvent == null && !TextUtils.isEmpty(mUrlText.getText())) {
                startDownloadUrlContent(false);
            }
        }
    }

    /** The enter key in the URL field ends the input: the field loses focus, which fetches the preview. */
    private class UrlKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Other keys return false so the field handles them normally. Enter is consumed on
            // both down and up but acts only on up, so one press fires once.
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                hideKeyboard();
                mUrlText.clearFocus();
            }
            return true;
        }
    }

    private class MentionOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onTagOptionClick();
        }
    }

    /** The delete button of a picked or a draft image takes it out of the grid. */
    protected class ImageDeleteCallback implements View.OnClickListener {
        private final GridItemHost mHost;

        protected ImageDeleteCallback(GridItemHost host) {
            mHost = host;
        }

        @Override
        public void onClick(View v) {
            mImageGridView.deleteHost(mHost);
        }
    }

    private class HomeActionCallback implements View.OnClickListener {
        /**
         * The home button goes through confirmExit, so leaving the screen can save a draft or ask
         * first.
         */
        @Override
        public void onClick(View v) {
            confirmExit();
        }
    }

    private class ActionBarCallback extends Badge {
        /**
         * The action bar button, drawn with post_btn, hands posting to the subclass through
         * postItem.
         */
        @Override
        public int getDrawable() {
            return R.drawable.post_btn;
        }

        @Override
        public void doAction(View sender) {
            postItem();
        }
    }

    /** Hands a finished URL preview request to the view on the event loop. */
    private class UrlContentReadyRunnable implements Runnable {
        private final UrlContentDownLoadEvent mEvent;

        UrlContentReadyRunnable(UrlContentDownLoadEvent event) {
            mEvent = event;
        }

        @Override
        public void run() {
            // Checked again at run time, because an edit can cancel the event between the post and
            // this run.
            if (!mEvent.mCancelled) {
                onUpdateUrlWrapper(mEvent);
            }
        }
    }

    /**
     * Same behavior as the ready runnable. onUpdateUrlWrapper picks the error branch because
     * getHasError is still true after onError.
     */
    private class UrlContentErrorRunnable extends UrlContentReadyRunnable {
        UrlContentErrorRunnable(UrlContentDownLoadEvent event) {
            super(event);
        }
    }
}
