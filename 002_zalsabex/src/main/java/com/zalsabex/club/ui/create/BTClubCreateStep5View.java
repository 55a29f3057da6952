/*
 * The final step of a club-creation flow: the user picks club pictures, new pictures are uploaded,
 * and then a submit creates the club. If the shared data bundle has no POI_ID, submit first sends
 * a POI request. Its response event writes POI_ID into the bundle and sends the club request. The
 * club response shows a popup whose confirm button opens the club home tab. One 60-second
 * SubmitTimer covers both requests. Picture uploads are guarded by the isAvatarUploading flag and
 * a 40-second cancel runnable, so only the first of success, error or timeout is acted on.
 */
package com.zalsabex.club.ui.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.R;
import com.zalsabex.club.network.CreatePoiRequest;
import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.profile.image.BTClubCreateImageControl;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.model.TimestampFlag;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.media.AvatarManager;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.NotificationCenter;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.BBPopupControl;
import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BTClubCreateStep5View extends BTClubCreateBaseView {
	/**
	 * Bundle key for the picture timestamps that saveState writes; submit stops without sending
	 * anything while this array is missing or empty.
	 */
	public static final String CLUB_PICTURES = "CLUB_PICTURES";

	private BTClubCreateImageControl mProfileImagesControl;

	/** The request that is sent to server. */
	RequestId createRequest;
	/**
	 * Request ids that mOnClubCreated compares, with equals, against incoming ResponseEvent ids;
	 * responses to any other request are ignored.
	 */
	RequestId poiRequest;
	/**
	 * Set by createPoi so that createClub, when it runs from the POI response, does not restart
	 * the timer or show the progress overlay a second time.
	 */
	boolean isTimerStarted = false;
	/**
	 * On expiry after 60000 ms it hides the progress, clears isTimerStarted, re-enables submit and
	 * shows a network error; only the club response cancels it.
	 */
	SubmitTimer mTimer = new SubmitTimer(60000, new Runnable() {

		@Override
		public void run() {
			_hideOp();
			isTimerStarted = false;
			ViewHelper.setEnabled(BTClubCreateStep5View.this, R.id.club_btn_submit, true);
			HudToast.show(R.string.hud_error_network);
		}
	});
	/**
	 * Registered for both POI_CREATED and CLUB_CREATED, and tells the two apart by request id
	 * rather than by event name.
	 */
	private EventSubscriber mOnClubCreated = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			if (event instanceof ResponseEvent) {
				if (((ResponseEvent) event).mRequestId.equals(createRequest)) {
					mTimer.cancel();
					_hideOp();
					showPopupMessage(getActivity(), R.string.alert_club_create_submitted);
				} else if (((ResponseEvent) event).mRequestId.equals(poiRequest)) {
					Poi data = (Poi) event.data;
					Bundle param = getDataBundle();
					// Because POI_ID is now in the bundle, a retry after a timeout skips POI
					// creation and goes straight to createClub.
					param.putLong("POI_ID", data.poiid);
					createClub(param);
				}
			}
		}
	};
	/**
	 * Any change to the picture list re-checks the submit button and starts an upload of the
	 * pictures flagged as new.
	 */
	private OnImageListChangedListener imageListListener = new OnImageListChangedListener() {

		@Override
		public void onImageListChanged() {
			checkEnabled();
			uploadAvatarImages();
		}
	};
	/**
	 * Whichever of onSuccess, onError or cancelAvatarUpload first sees this flag as true clears it
	 * and handles the outcome; any later one does nothing.
	 */
	private boolean isAvatarUploading = true;
	/**
	 * Posted with a 40000 ms delay by uploadAvatarImages, and removed again by onSuccess or
	 * onError.
	 */
	private Runnable cancelUploadingAvatar = new Runnable() {
		@Override
		public void run() {
			BTClubCreateStep5View.this.cancelAvatarUpload();
		}

	};

	public BTClubCreateStep5View(Context context, Bundle data) {
		super(context, data);
	}

	@Override
	protected int getTitleId() {
		return R.string.title_club_pictures;
	}

	protected int _getContentViewId() {
		return R.layout.bt_club_create_step_5;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		((TextView) findViewById(R.id.text_content)).setText(Html.fromHtml(ResourceHelper.getString(R.string.text_club_create_step5)));
		// Restores the pictures saved in the bundle before the submit listener is wired, so
		// checkEnabled sets the button's starting state.
		initAvatar();

		ViewHelper.setOnClickListener(this, R.id.club_btn_submit, new OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle param = getDataBundle();

				long[] avatars = param.getLongArray(CLUB_PICTURES);
				// With no pictures, submit is disabled and nothing is sent; checkEnabled enables
				// it again once a picture is added.
				if (avatars != null && avatars.length > 0) {
				} else {
					Logger.log("create club but the club avatar size ==0");
					ViewHelper.setEnabled(BTClubCreateStep5View.this, R.id.club_btn_submit, false);
					return;
				}
				// Disabled so that a second tap cannot send duplicate requests; only the timer's
				// expiry turns it back on.
				ViewHelper.setEnabled(BTClubCreateStep5View.this, R.id.club_btn_submit, false);
				// A value of -1 means no POI has been created yet. For example, the first submit
				// calls createPoi, while a retry after the POI response calls createClub directly.
				long poiId = param.getLong("POI_ID", -1);
				if (poiId != -1) {
					createClub(param);
				} else {
					createPoi(param);
				}
			}
		});

		registerEvents();
	}

	final void createPoi(Bundle param) {
		CreatePoiRequest request = new CreatePoiRequest(param);
		// The id is stored before start so that a fast response can still be matched in
		// mOnClubCreated.
		poiRequest = request.getId();
		request.start();
		mTimer.start();
		_displayOp("", false);
		isTimerStarted = true;
	}

	final void createClub(Bundle param) {
		ClubCreateRequest request = new ClubCreateRequest(param);
		createRequest = request.getId();
		request.start();
		// When this runs from the POI response, the timer started in createPoi keeps running
		// instead of restarting.
		if (!isTimerStarted) {
			mTimer.start();
			_displayOp("", false);
		}
	}

	private void registerEvents() {

	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// These registrations must be paired with the unregister calls in onFreeBBNotification, or
		// the subscriber stays attached to NotificationCenter.
		NotificationCenter.getInstance().register("POI_CREATED", mOnClubCreated);
		NotificationCenter.getInstance().register("CLUB_CREATED", mOnClubCreated);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		NotificationCenter.getInstance().unregister("POI_CREATED", mOnClubCreated);
		NotificationCenter.getInstance().unregister("CLUB_CREATED", mOnClubCreated);
	}

	/**
	 * Inflates the message layout, sets the given string and shows it in a popup; confirm closes
	 * the popup and calls goNext.
	 */
	final void showPopupMessage(final Activity act, int msg_Id) {
		ViewGroup view = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
		TextView msg = (TextView) view.findViewById(R.id.error_message_text);
		msg.setText(ResourceHelper.getString(msg_Id));
		final BBPopupControl popup = new BBPopupControl(act, view);
		popup.show();
		ViewHelper.setOnClickListener(view, R.id.confirm_btn, new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.close();
				goNext();
			}
		});
	}

	// All methods below handle the control of profile image controls.
	private void initAvatar() {
		mProfileImagesControl = (BTClubCreateImageControl) findViewById(R.id.profile_image_control);
		mProfileImagesControl.setImageChangeListener(imageListListener);
		mProfileImagesControl.setEditable(true);
		mProfileImagesControl.onRestore();
		restoreState(getDataBundle());
	}

	private void restoreState(Bundle param) {
		long[] avatars = param.getLongArray(CLUB_PICTURES);
		// When saved pictures exist, the image control reloads and restores its own state from the
		// same bundle; checkEnabled runs in either case.
		if (avatars != null) {
			List<Long> imageIds = arrayToList(avatars);
			mProfileImagesControl.loadImages(-1);
			mProfileImagesControl.restoreState(param);
		}
		checkEnabled();
	}

	private void saveState(Bundle param) {
		// Stores the timestamps of all current pictures, not only the new ones, so the bundle
		// mirrors the control's whole list.
		List<TimestampFlag> imageIds = mProfileImagesControl.getAvatarImages();
		long[] avatars = arrayFromList(imageIds);
		param.putLongArray(CLUB_PICTURES, avatars);
		mProfileImagesControl.saveState(param);
	}

	final void checkEnabled() {
		boolean enabled = false;

		// One or more pictures enables submit and shows the tap-to-replace label; zero pictures
		// disables and hides both.
		if (mProfileImagesControl.getAvatarImages().size() > 0) {
			enabled = true;
		}

		if (enabled) {
			ViewHelper.setEnabled(this, R.id.club_btn_submit, true);
			ViewHelper.setVisibility(this, R.id.tap_replace_label, View.VISIBLE);
		} else {
			ViewHelper.setEnabled(this, R.id.club_btn_submit, false);
			ViewHelper.setVisibility(this, R.id.tap_replace_label, View.GONE);
		}

	}

	/**
	 * On the 40-second timeout it rolls the control back to the last saved bundle state, which
	 * discards the pending changes, and shows an upload error.
	 */
	protected void cancelAvatarUpload() {
		if (isAvatarUploading) {
			_hideOp();
			isAvatarUploading = false;
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}

			restoreState(getDataBundle());
			HudToast.show(R.string.hud_error_upload_avatar);
		}
	}

	final void uploadAvatarImages() {
		isAvatarUploading = true;
		List<TimestampFlag> images = mProfileImagesControl.getAvatarImages();
		ArrayList<Long> imageIds = new ArrayList<Long>();
		// Only images flagged as new still need to be uploaded.
		for (TimestampFlag i : images) {
			// For example, three pictures with one flagged new produce a single id for
			// AvatarManager.
			if (i.isNew) {
				imageIds.add(i.timestamp);
			}
		}

		MainLoop.getInstance().postDelayed(cancelUploadingAvatar, 40000);

		_displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
		AvatarManager.getInstance().loadAvatars(imageIds, new Runnable() {

			@Override
			public void run() {
				BTClubCreateStep5View.this.onSuccess();
			}
		}, new Runnable() {

			@Override
			public void run() {
				BTClubCreateStep5View.this.onError();
			}
		});
	}

	final void onSuccess() {
		if (isAvatarUploading) {
			isAvatarUploading = false;
			// Unregister the request cancel runnable.
			MainLoop.getInstance().removeCallbacks(cancelUploadingAvatar);
			// Skip UI updates if the activity is gone or finishing.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			// The bundle is updated only here, so it always holds the last list that uploaded
			// successfully; error and timeout restore from it.
			saveState(getDataBundle());
			_hideOp();
		}
	}

	final void onError() {
		if (isAvatarUploading) {
			isAvatarUploading = false;
			// Unregister the request cancel runnable.
			MainLoop.getInstance().removeCallbacks(cancelUploadingAvatar);
			// Skip UI updates if the activity is gone or finishing.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			_hideOp();
			// Like a timeout, this reverts the picture list to the saved bundle state.
			restoreState(getDataBundle());
			HudToast.show(R.string.hud_error_upload_avatar);
		}
	}

	@Override
	public void onShowView() {
		super.onShowView();
		
		// Forwarded so that the image control can refresh itself whenever this step becomes
		// visible.
		mProfileImagesControl.onShowView();

	}

	@Override
	protected void goNext() {
		BTClubHomeActivity.showActivityTab(getContext());
	}

	private List<Long> arrayToList(long[] array) {
		List<Long> ret = new ArrayList<Long>();
		for (long val : array) {
			ret.add(val);
		}

		return ret;
	}

	private long[] arrayFromList(List<TimestampFlag> list) {
		// Copies each entry's timestamp into the array in list order; an empty list gives an empty
		// array.
		long[] ret = new long[list.size()];
		int i = 0;
		for (TimestampFlag val : list) {
			ret[i++] = val.timestamp;
		}

		return ret;
	}
}
