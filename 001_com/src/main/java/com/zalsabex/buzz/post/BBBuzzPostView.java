/*
 * Compose screen for a buzz post. It gathers message text, tagged friends, a share mode, a set of
 * circles and an optional location, and leaves the send itself to postItem. The share mode moves
 * between the spinner, the circle chooser launched through Router, setupShareMode and takeCircles,
 * with mode 2 meaning circles. Chosen circle ids are persisted in DailyLifeConfig, and onSaveState
 * and onRestore carry the draft through a Bundle. onViewInit must run before takeMentions,
 * takeCircles, takeLocation or onRestore, because those use the views it looks up.
 */
package com.zalsabex.buzz.post;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.IndexMaps;
import com.veltenex.data.chat.Router;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ViewHelper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.CameraHelper;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BBBuzzPostView extends BBBaseCloseActionView {
	protected BBSpinnerControl spinnerShareMode;
	protected EditText messageInput;
	protected BTLocationItemView mLocationItem;
	protected BBNoScrollListView mentionFriendsListView;
	protected ArrayList<Integer> mentionFriends;
	protected int postType = 2;

	/**
	 * Starts true. It turns false only through takeLocation, or when a non-platform source already
	 * has an address, and a tap on the location row turns it back on.
	 */
	protected boolean isLocationOff = true;

	protected View labelTips;

	protected ImageView mentionIcon;

	private final static String BUZZ_SHARE_MODE = "buzz_mode";

	protected static final int MESSAGE_INPUT_MAX_LENGTH = 1000;
	public static final String BUNDLE_KEY_TEXT = "text";
	private static final String BUNDLE_KEY_TAG = "tagged";
	private static final String BUNDLE_KEY_CIRCLE = "circle";
	private static final String BUNDLE_KEY_LOCATION = "location";
	/**
	 * initShareLocationView compares this with AppConfig.platformType. The one-argument
	 * constructor makes them equal, so that path clears the address.
	 */
	private final int mSourceIndex;
	/**
	 * The one-argument constructor leaves this at 0. The others load "share_mode" from
	 * DailyLifeConfig and fall back to 3.
	 */
	protected int buzzShareMode;

	/**
	 * Null means no circle selection. In mode 2 it holds the circle ids that survived filtering.
	 */
	protected ArrayList<Integer> mCircles;

	public BBBuzzPostView(Context context) {
		super(context);
		this.mSourceIndex = AppConfig.platformType;
	}

	public BBBuzzPostView(Context context, int postType) {
		super(context);
		this.mSourceIndex = AppConfig.platformType;

		buzzShareMode = DailyLifeConfig.getInstance()._getInt(
				"share_mode", 3);
		this.postType = postType;
	}

	public BBBuzzPostView(Context context, int postType, int sourceIndex) {
		super(context);
		this.mSourceIndex = sourceIndex;

		buzzShareMode = DailyLifeConfig.getInstance()._getInt(
				"share_mode", 3);
		this.postType = postType;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceUtil.getString(R.string.title_buzz));

		messageInput = (EditText) findViewById(R.id.dlp_item_message);

		labelTips = findViewById(R.id.label_mention_tip);

		this.mentionIcon = (ImageView) findViewById(R.id.mention_icon);
		mentionFriendsListView = (BBNoScrollListView) findViewById(R.id.dlp_mention_friends_list);
		// Created before the adapter is set because getCount reads its size. takeMentions later
		// swaps in a new list, and the adapter reads the field each time, so it sees the swap.
		mentionFriends = new ArrayList<Integer>();
		// One small avatar for each tagged friend.
		mentionFriendsListView.setAdapter(new ListDataSource() {

			@Override
			public int getCount() {
				return mentionFriends.size();
			}

			@Override
			public View getView(int index) {
				BBUserAvatarMiniControl avatar = new BBUserAvatarMiniControl(getContext());
				avatar.setLayoutParams(new LinearLayout.LayoutParams(DimensionConstants.sizeTen * 3,
						DimensionConstants.sizeTen * 3));
				avatar.setUserId(mentionFriends.get(index));
				return avatar;
			}
		});

		m_actionBar.setHomeAction(new ActionBarAction() {

			@Override
			public int getDrawable() {
				return R.drawable.backbutton;
			}

			@Override
			public void doAction(View view) {
				confirmFinish();
			}
		});

		m_actionBar.addAction(new ActionBarAction() {

			@Override
			public int getDrawable() {
				return R.drawable.post_btn;
			}

			@Override
			public void doAction(View view) {
				postItem();
			}
		});

		ViewHelper.setOnClick(BBBuzzPostView.this, R.id.dlp_circle_option, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				removeView(spinnerShareMode);
				buzzShareMode = 2;
				setupShareMode();

				Intent intentToLaunchBuzzChooseCircleActivity = new Intent();
				if (mCircles != null) {
					intentToLaunchBuzzChooseCircleActivity.putIntegerArrayListExtra(
							"circle_list", mCircles);
				}
				Router.getInstance().dispatchIntentForResult("BTBuzzPostCircleActivity",
						intentToLaunchBuzzChooseCircleActivity, 785, getActivity());
			}
		});

		// replaces the click handler bound just above
		LinearLayout circleOption = (LinearLayout) findViewById(R.id.dlp_circle_option);
		circleOption.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Tapping anywhere in the circle row opens the spinner's drop-down.
				spinnerShareMode.performClick();
			}
		});

		spinnerShareMode = new BBSpinnerControl(getContext());
		spinnerShareMode.addItem(ResourceUtil.getString(R.string.label_everyone));
		spinnerShareMode.addItem(ResourceUtil.getString(R.string.label_all_friends));
		spinnerShareMode.addItem(ResourceUtil.getString(R.string.label_only_me));
		// The circles entry is added only when at least one circle is cached, so the spinner has
		// three or four items.
		if (CircleCache.countCircles() > 0) {
			spinnerShareMode.addItem(ResourceUtil.getString(R.string.title_circles));
		}
		spinnerShareMode.refreshDropDown();
		spinnerShareMode
				.setOnItemSelectedListener(onShareModeSelected);
		spinnerShareMode.setSelection(IndexMaps.shareModeIndex.get(buzzShareMode));
		// This must follow the spinner's creation, because setupShareMode may move the selection
		// to mode 3 when no saved circle is usable.
		setupShareMode();
		circleOption.addView(spinnerShareMode);

		ViewHelper.setOnClick(BBBuzzPostView.this, R.id.dlp_mention_option, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (getActivity() != null) {
					BTBuzzTagInfoActivity.viewTagInfo(getActivity(), mentionFriends);
				}
			}
		});
		initShareLocationView();
	}

	private void setupShareMode() {
		// Only circle mode is checked here; every other mode keeps its spinner selection.
		if (buzzShareMode == 2) {

			mCircles = new ArrayList<Integer>();
			String shareTo = DailyLifeConfig.getInstance().getCircle();
			if (TextUtils.isEmpty(shareTo)) {
				buzzShareMode = 3;
				spinnerShareMode.setSelection(IndexMaps.shareModeIndex
						.get(buzzShareMode));
			} else {

				StringBuilder builder = new StringBuilder();

				String separator = "";
				// The pipe is escaped because split takes a regex. Example: "12|x|7" yields 12 and
				// 7, and "x" is logged as a NumberFormatException and skipped.
				String[] ids = shareTo.split("\\|");
				if (ids.length > 0) {
					for (String circleId : ids) {
						try {
							int contactId = Integer.valueOf(circleId);
							BBBuzzCircleInfo circleInfo = BBBuzzCircleManager.getInstance().getCircleInfo(contactId);
							// flag 2 marks a circle that is being deleted
							if (circleInfo != null
									&& 2 != circleInfo.getFlag()) {
								mCircles.add(contactId);
								// Names are joined for the spinner label, for example "Family,
								// Work".
								builder.append(separator).append(
										circleInfo.getCircleName());
								separator = ", ";
							}
						} catch (NumberFormatException e) {
							Logger.logException(
									e);
						}
					}
				}

				// When no stored circle survives, the view drops to mode 3 so the spinner never
				// shows circles with an empty set.
				if (mCircles.size() > 0) {
					spinnerShareMode.setSelection(IndexMaps.shareModeIndex
							.get(buzzShareMode));
					spinnerShareMode.setDefaultText(builder.toString());
				} else {
					buzzShareMode = 3;
					spinnerShareMode.setSelection(IndexMaps.shareModeIndex
							.get(buzzShareMode));
				}
			}
		}

	}

	protected void postItem() {

	}

	/**
	 * A null or empty argument shows the tip and the plain icon. Otherwise the ids are copied into
	 * a new list, so later changes to the caller's list do not reach this view.
	 */
	public final void takeMentions(ArrayList<Integer> mentionFriends) {
		this.mentionFriends = new ArrayList<Integer>();
		int c = (mentionFriends != null) ? mentionFriends.size() : 0;
		if (c == 0) {
			labelTips.setVisibility(View.VISIBLE);
			mentionFriendsListView.setVisibility(View.GONE);
			mentionIcon.setImageResource(R.drawable.compose_mention_icon);
		} else {
			labelTips.setVisibility(View.GONE);
			this.mentionFriends.addAll(mentionFriends);
			// Called after addAll so that getCount reports the new size when the avatars are
			// rebuilt.
			mentionFriendsListView.populateViews();
			mentionFriendsListView.setVisibility(View.VISIBLE);
			mentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
		}
	}

	public final void takeCircles(java.util.List<Integer> data) {
		if (data != null && data.size() > 0) {
			// Iteration runs over data while removals hit this copy. That keeps the loop valid
			// even when onRestore passes mCircles itself.
			mCircles = new ArrayList<Integer>(data);
			buzzShareMode = 2;
			StringBuilder builder = new StringBuilder();
			StringBuilder ids = new StringBuilder();
			String separator = "";
			String separatorId = "";
			for (Integer circleId : data) {

				BBBuzzCircleInfo info = BBBuzzCircleManager.getInstance().getCircleInfo(circleId);
				if (info != null && 2 != info.getFlag()) {
					builder.append(separator).append(info.getCircleName());
					separator = ",";
					// The stored form is circle ids joined by '|', which setupShareMode splits
					// again. Example: circles 4 and 9 give "4|9".
					ids.append(separatorId).append(info.getCircleId());
					separatorId = "|";
				} else {
					// An Integer argument selects remove(Object), so the id is removed by value,
					// not by index.
					mCircles.remove(circleId);
				}
			}

			// If every circle was missing or flagged, the view switches to mode 0, clears the
			// stored ids and drops mCircles.
			if (builder.length() == 0) {
				buzzShareMode = 0;
				DailyLifeConfig.getInstance()._setString(BUNDLE_KEY_CIRCLE, "");
				spinnerShareMode.setSelection(IndexMaps.shareModeIndex
						.get(buzzShareMode));
				mCircles = null;
			} else {
				spinnerShareMode.setDefaultText(builder.toString());
				DailyLifeConfig.getInstance()._setString(BUNDLE_KEY_CIRCLE, ids.toString());
			}

		} else {
			mCircles = null;
			// On empty input only circle mode is reset to 0; any other mode stays selected.
			if (buzzShareMode == 2) {
				buzzShareMode = 0;
			}
			DailyLifeConfig.getInstance()._setString(BUNDLE_KEY_CIRCLE, "");
			spinnerShareMode.setSelection(IndexMaps.shareModeIndex
					.get(buzzShareMode));
		}
	}

	private void initShareLocationView() {
		mLocationItem = (BTLocationItemView) findViewById(R.id.location_option);
		mLocationItem.setOnLocationUpdate(new ActivityResultCallback() {

			@Override
			public void run(int code, Object callbackData) {
				mCurrentLocation = (GeoPoint) callbackData;
			}
		});

		// When the source is the platform itself, the location starts empty. Otherwise the item
		// loads a location, and the view counts as located only if an address came back.
		if (this.mSourceIndex == AppConfig.platformType) {
			mLocationItem.resetAddress();
			mLocationItem.hideLoading();
		} else {
			mLocationItem.setLocation();
			isLocationOff = !mLocationItem.hasAddress();
		}

		mLocationItem.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// With location off, the map opens only when device location is on and the
				// "location" privacy pref (default true) allows it; otherwise the dialog explains.
				// With location on, a tap turns it off and clears the shown address.
				if (isLocationOff) {
					if (DeviceLocator.isLocationEnabled() && PrivacyPrefs.getInstance()._getBoolean("location", true)) {
						BBMapLocationActivity.start(getActivity());
					} else {
						toggleLocationAccessDialog();
					}
				} else {
					isLocationOff = true;
					mLocationItem.resetAddress();
				}
			}

		});
	}

	final void toggleLocationAccessDialog() {
		int layoutId = R.layout.bt_request_for_open_location_update;
		ViewGroup container = (ViewGroup) LayoutInflater.from(getActivity())
				.inflate(layoutId, null, true);

		final PopupController popup = new PopupController(container);
		ViewHelper.setOnClick(container, R.id.invite_btn, new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();

				// Turn the app's location setting on, then launch the map to determine the
				// current location
				if (!PrivacyPrefs.getInstance()._getBoolean("location", true)) {
					PrivacyPrefs.getInstance()._setBoolean("location", true);
					BBMapLocationActivity.start(getActivity());
				} else if (!DeviceLocator.isLocationEnabled()) {
					// Open setting menu
					try {
						getActivity().startActivity(new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					} catch (ActivityNotFoundException anf) {
						Logger.logException(anf);
						ToastHelper.show(R.string.hud_location_settings_not_found);
					}
				}

			}
		});
		ViewHelper.setOnClick(container, R.id.cancel_btn, new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});

		popup.show(this);
	}

	/**
	 * Circles are written only when a set exists. The location is stored as its transfer string
	 * and rebuilt with fromTransferString in onRestore.
	 */
	protected void onSaveState(Bundle bundle) {
		bundle.putString(BUNDLE_KEY_TEXT, messageInput.getText().toString());
		bundle.putIntegerArrayList(BUNDLE_KEY_TAG, mentionFriends);
		bundle.putInt(BUZZ_SHARE_MODE, buzzShareMode);
		if (mCircles != null) {
			bundle.putIntegerArrayList(BUNDLE_KEY_CIRCLE, mCircles);
		}

		if (mCurrentLocation != null) {
			bundle.putString(BUNDLE_KEY_LOCATION, mCurrentLocation.toTransferString());
		}

	}

	/**
	 * In circle mode the restored circles go back through takeCircles, so circles deleted in the meantime are
	 * dropped and the spinner is updated.
	 */
	protected void onRestore(Bundle bundle) {
		String text = bundle.getString(BUNDLE_KEY_TEXT);
		if (TextUtils.isEmpty(text)) {
			messageInput.setText("");
		} else {
			messageInput.setText(text);
		}
		ArrayList<Integer> mentions = bundle
				.getIntegerArrayList(BUNDLE_KEY_TAG);
		takeMentions(mentions);
		// getInt yields 0 when the key is missing.
		buzzShareMode = bundle.getInt(BUZZ_SHARE_MODE);
		// Circle mode is not selected here, because takeCircles below selects it after filtering
		// the restored ids.
		if (buzzShareMode != 2) {
			spinnerShareMode.setSelection(IndexMaps.shareModeIndex.get(buzzShareMode));
		}
		mCircles = bundle.getIntegerArrayList(BUNDLE_KEY_CIRCLE);
		if (mCircles != null && buzzShareMode == 2) {
			takeCircles(mCircles);
		}

		String location = bundle.getString(BUNDLE_KEY_LOCATION);
		if (!TextUtils.isEmpty(location)) {
			mCurrentLocation = new GeoPoint();
			mCurrentLocation.fromTransferString(location);
			// takeLocation also marks location as on and shows the restored address.
			takeLocation(mCurrentLocation);
		}

	}

	
	/**
	 * Maps a spinner index to a share mode through IndexMaps.privacyOptions. For mode 2
	 * buzzShareMode stays as it is here, and the chooser opens with the current mCircles.
	 */
	private ItemSelectListener onShareModeSelected = new ItemSelectListener() {

		@Override
		public void onItemSelected(int shareMode) {
            int modeValue = IndexMaps.privacyOptions.get(shareMode);
			switch (modeValue) {
			case 0:
			case 1:
			case 3:
				buzzShareMode = modeValue;
				spinnerShareMode.setSelection(shareMode);
				break;
			case 2:
				Intent intentToLaunchBuzzChooseCircleActivity = new Intent();
				intentToLaunchBuzzChooseCircleActivity.putIntegerArrayListExtra(
						"circle_list", mCircles);
				Router.getInstance().dispatchIntentForResult("BTBuzzPostCircleActivity",
						intentToLaunchBuzzChooseCircleActivity,
						785, getActivity());

				break;
			default:
				break;
			}
		}
	};

	protected void __onGetPicture(Uri avatarURI, boolean useExistingImage) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		messageInput = null;
		mentionFriendsListView = null;
	}

	/**
	 * A null location is ignored, so the current location and isLocationOff keep their values.
	 */
	public void takeLocation(GeoPoint loc) {
		if (loc != null) {
			mCurrentLocation = loc;
			isLocationOff = false;
			mLocationItem.setAddress(mCurrentLocation.address);
		}
	}

	public void confirmFinish() {
		// A draft with text asks for confirmation before closing; an empty one closes at once.
		if (hasContent()) {
			CameraHelper.hideKeyboard(getContext());
			ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.label_post_cancel_check));
			popup.setCallback(callbackExit);

			popup.showAtCenter(this);
		} else {
			finishActivity();
		}
	}

	protected boolean hasContent() {
		// Whitespace-only text counts as empty: "   " trims to length 0.
		final int g = messageInput.getText().toString().trim().length();
		return (g > 0);
	}

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {

		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
			// The activity closes only on a confirm; a cancel keeps the draft open.
			if (!cancelled) {
				finishActivity();
			}
		}
	};

	/**
	 * Set by the location callback, takeLocation and onRestore, and saved by onSaveState when not
	 * null.
	 */
	protected GeoPoint mCurrentLocation = null;

}
