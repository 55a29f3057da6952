/*
 * Shows one user's buzz timeline as a closable view whose list is filled by a
 * BTBuzzTimeLineViewHost attached in onViewInit. Results returned from doodle, flash and plugin
 * screens become new posts by opening BTBuzzPostActivity with a post type and the returned extra.
 * For the current user the caption is the buzz menu title, a notification button is added and the
 * cover can be edited; for anyone else the caption is their display name and the cover is
 * read-only. Listeners for voice-note playback, item navigation and timeline image clicks are
 * added in onShowView and removed in onHideView, so they only act while the view is shown.
 */
package com.zalsabex.buzz.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserActivity;
import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.EventCallback;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.loop.MainLoop;
import com.veltenex.media.BlockManager;
import com.veltenex.media.CoverImageCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.CoverCallback;

public class BTBuzzTimeLineView extends BBBaseCloseActionView implements CoverCallback {

	BTBuzzTimeLineViewHost viewHost;
	BBBuzzRefreshListView mListView;

	/**
	 * User whose timeline is shown; BlockManager.isMe decides whether it is the current user.
	 */
	int mUserId;

	public BTBuzzTimeLineView(Context context, int _userId) {
		super(context);
		mUserId = _userId;
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_home;
	}

	@Override
	public void onViewInit() {

		// Request code 1202: a returned doodle file id opens a post of type 4 carrying that id; a
		// cancelled result, null intent, missing extra or empty id opens nothing.
		registerActivityForResultCallback(
				1202, new ActivityResultCallback() {

					@Override
					public void run(int resultCode, Object data) {
						if (resultCode == Activity.RESULT_OK) {
							Intent i = (Intent) data;
							if (i != null && i.hasExtra("doodle_file_id")) {
								String filePath = i
										.getStringExtra("doodle_file_id");

								if (!TextUtils.isEmpty(filePath)) {
									Intent postIntent = new Intent(
											getActivity(),
											BTBuzzPostActivity.class);
									postIntent.putExtra("post_type", 4);
									postIntent.putExtra("doodle_file_id",
											filePath);
									getActivity().startActivity(postIntent);
								}
							}
						}
					}

				});

		// Request code 1111: a non-empty flash path opens a post of type 5 with the same extra.
		registerActivityForResultCallback(
				1111,
				new ActivityResultCallback() {

					@Override
					public void run(int resultCode, Object data) {
						if (resultCode == Activity.RESULT_OK) {
							Intent i = (Intent) data;
							if (i != null && i.hasExtra("flash_path")) {
								String flashPath = i
										.getStringExtra("flash_path");
								if (!TextUtils.isEmpty(flashPath)) {

									Intent postIntent = new Intent(
											getActivity(),
											BTBuzzPostActivity.class);
									postIntent.putExtra("post_type", 5);
									postIntent.putExtra("flash_path", flashPath);
									getActivity().startActivity(postIntent);

								}
							}
						}
					}
				});

		// Plugin results with non-empty message text open a post of type 6 with that text.
		registerActivityForResultCallback(
				BTPluginActivity.PLUGIN_REQUEST, new ActivityResultCallback() {

					@Override
					public void run(int resultCode, Object data) {

						if (resultCode == Activity.RESULT_OK) {
						
                                Intent i = (Intent) data;
								if (i != null && i.hasExtra("message_text")) {
									String txt = i
											.getStringExtra("message_text");
									if (!TextUtils.isEmpty(txt)) {
										Intent postIntent = new Intent(
												getActivity(),
												BTBuzzPostActivity.class);
										postIntent.putExtra("post_type", 6);
										postIntent.putExtra("message_text", txt);
										getActivity()
												.startActivity(postIntent);

									}
								}
						
						}
					}
				});

		super.onViewInit();

		if (BlockManager.getInstance().isMe(mUserId)) {
			this.setCaption(ResourceHelper.getString(R.string.bt_buzz_menu_buzz));
			this.initActionBar();
		} else {
			this.setCaption(UserInfoManager.getInstance().getUserInfo(mUserId).getDisplayName());
		}

		// The host is given the user id before it is attached to the list and to this view.
		viewHost = new BTBuzzTimeLineViewHost();

		mListView = (BBBuzzRefreshListView) findViewById(R.id.dl_home_list);
		// Zero divider height together with a null divider leaves no separator between rows.
		mListView.setDividerHeight(0);
		mListView.setDivider(null);

		viewHost.setUserId(mUserId);
		viewHost.attach(mListView, this);

		mListView.setCoverEditCallback(this);

		if (BlockManager.getInstance().isMe(mUserId)) {
			mListView.setCoverEditable(true);
		} else {
			mListView.setCoverEditable(false);
		}

	}

	private void initActionBar() {
		// Only the current user's timeline gets this button, which opens the notification screen.
		this.m_actionBar.addAction(new ActionBarAction() {

			@Override
			public int getDrawable() {
				return R.drawable.icon_btn_message;
			}

			@Override
			public void doAction(View v) {

				Activity a = m_context.get();
				// If the activity is no longer available, the tap does nothing.
				if (a != null) {
					Intent intent = new Intent(a,
							BBBuzzNotificationActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, an existing notification activity in the task
					// is brought forward and the activities above it are closed instead of
					// stacking another copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					a.startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onCoverEditComplete(final long coverId) {
		// A cover id of 0 counts as a failed edit: an error toast is shown and no progress or
		// loading starts.
		if (coverId == 0) {
			HudToast.show(R.string.hud_error_change_cover);
			return;
		}
		_displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);

		// The first runnable handles a successful load and the second a failed one; the success
		// path posts its work to the main loop before touching the list and hiding progress.
		CoverImageCache.getInstance().loadCover(coverId, new Runnable() {

			@Override
			public void run() {
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						_hideOp();
						// The list, the server and the saved profile are updated only after
						// the server change succeeds, so all three keep the same cover id.
						mListView.setCoverId(coverId);
						
						// The new id is then sent to the server and stored as the user's cover.
						RequestSender.getInstance().changeCover(coverId);
						BlockManager.getInstance().setCover2(coverId);
						HudToast.show(R.string.hud_success_change_cover);
					}
				});
			}
		}, new Runnable() {

			@Override
			public void run() {
				_hideOp();
				HudToast.show(R.string.hud_error_change_cover);
			}
		});
	}

	@Override
	public void onShowFullCover(long coverId) {
		final ImagePreviewPopup coverViewer = new ImagePreviewPopup(
				getContext());

		coverViewer.showImageById(coverId);
		// The preview is placed at this view with zero offsets.
		coverViewer.showAt(BTBuzzTimeLineView.this, 0, 0);
	}

	@Override
	public void onHideView() {
		super.onHideView();

		// Leaving the view stops any voice note that is playing.
		VoiceNoteManager.getInstance().stopPlayback(false);
		ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(m_onVoiceNotePlay);
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem()
				.unregister(this.m_navigateToDetailView);
		BBUIDLNotificationManager.getInstance().onTimelineImageClick()
				.unregister(this.m_onTimeLineImageClick);

	}

	@Override
	public void onShowView() {
		super.onShowView();

		ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(m_onVoiceNotePlay);
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem()
				.register(this.m_navigateToDetailView);
		BBUIDLNotificationManager.getInstance().onTimelineImageClick()
				.register(this.m_onTimeLineImageClick);

		// The cover is reset each time the view is shown again.
		this.mListView.resetCover();

	}

	public void onDestroy() {

		// The host is destroyed and cleared before the base teardown; the null check keeps a
		// second call from destroying it twice.
		if (viewHost != null) {
			viewHost.onDestroy();
			viewHost = null;
		}

		super.onDestroy();
	}

	private EventCallback m_onVoiceNotePlay = new EventCallback() {

		@Override
		public void fire(Object data) {

			// Event data must be a String; the host starts playback for it.
			viewHost.commenceVoiceNotePlay((String) data);
		}

	};

	private EventCallback m_navigateToDetailView = new EventCallback() {

		@Override
		public void fire(Object data) {
			// Event data must be a Long; it is passed to openDetail as the id, with false, null
			// and -1 for the remaining arguments.
			long userId = (Long) data;
			BTBuzzDetailActivity.openDetail(getActivity(), userId, false, null, -1);

		}
	};

	private EventCallback m_onTimeLineImageClick = new EventCallback() {
		@Override
		public void fire(Object data) {

			// A click with null data is ignored; otherwise the image browser opens for this
			// timeline's user at the clicked image id.
			if (data != null) {
				long id = (Long) data;
				BBBuzzImageBrowserActivity.startBrowsing(BTBuzzTimeLineView.this.getContext(),
						mUserId, id);
			}
		}
	};

}
