/*
 * Shows a timeline of one user's posts. It sets the caption, and for the account owner it also
 * adds a message action and makes the cover editable, then hands the list view to a host object.
 * Two activity-result callbacks turn a returned doodle file id or flash path into a new post
 * screen. Bus listeners for voice-note play, item navigation and image clicks are added in
 * onShowView and removed in onHideView, so they respond only while the view is shown. A cover edit
 * saves the chosen cover and then updates the list, cache and account.
 */
package com.zalsabex.buzz.ui.timeline;

import a.m;
import a.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserActivity;
import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;
import com.veltenex.cache.CoverCache;
import com.veltenex.event.BusEventCallback;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.image.FullCoverPopup;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.ImageFileManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.VoiceFileManager;
import com.veltenex.manager.data.FollowDjClickListener;
import com.veltenex.manager.data.HotNavClickListener;
import com.veltenex.manager.ui.ChatLauncher;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.manager.voice.VoiceNoteManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LobbyHotDone;
import com.veltenex.ui.control.ActionBarButton;
import com.veltenex.ui.control.CoverEditCallback;

import java.util.concurrent.Callable;

public class BTBuzzTimeLineView extends BBBaseCloseActionView implements CoverEditCallback {

	/**
	 * Id of the user whose timeline is shown; checking whether it is the owner chooses the
	 * caption, the action bar and whether the cover can be edited.
	 */
	int mUserId;
	/**
	 * Created in onViewInit and released and nulled in onDestroy; the null check there covers a
	 * destroy that happens before init.
	 */
	BTBuzzTimeLineViewHost viewHost;
	BBBuzzRefreshListView mListView;
	
	public BTBuzzTimeLineView(Context context, int userid)
    {
        super(context);
        mUserId = userid;
    }

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_home;
	}

	@Override
    public void onViewInit()
    {
		
		// For request code 1202, only RESULT_OK with a non-empty "doodle_file_id" extra opens the
		// post screen with post_type 4; any other result is ignored.
		registerActivityForResultCallback(1202, new LobbyHotDone() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent dataIntent = (Intent) data;
					if (dataIntent != null && dataIntent.hasExtra("doodle_file_id") == true) {
						String fileId = dataIntent.getStringExtra("doodle_file_id");
						if (TextUtils.isEmpty(fileId) == false) {
							Intent intent = new Intent(getActivity(), BTBuzzPostActivity.class);
							intent.putExtra("post_type", 4);
							intent.putExtra("doodle_file_id", fileId);
							getActivity().startActivity(intent);
						}
					}
				}
			}
		});
		
		// Same pattern for request code 1111: a non-empty "flash_path" extra opens the post screen
		// with post_type 5.
		registerActivityForResultCallback(1111, new LobbyHotDone() {

		    @Override
			public void run(int resultCode, Object data) {
				
				if (resultCode == Activity.RESULT_OK) {
					Intent takeFlashIntent = (Intent) data;
					if (takeFlashIntent != null && takeFlashIntent.hasExtra("flash_path") == true) {
						String filePath = takeFlashIntent.getStringExtra("flash_path");
						if (TextUtils.isEmpty(filePath) == false) {
							
							Intent flashIntent = new Intent(getActivity(), BTBuzzPostActivity.class);
							flashIntent.putExtra("post_type", 5);
							flashIntent.putExtra("flash_path", filePath);
							getActivity().startActivity(flashIntent);
						}
					}
				}
			}
		});

		super.onViewInit();
		if (AccountManager.getInstance().isOwner(mUserId))
		{
			setCaption(ResourceUtil.getString(R.string.bt_buzz_menu_buzz));
			initActionBar();
		}
		else
		{
			setCaption(UserInfoManager.getInstance().getUserInfo(mUserId).getDisplayName());
		}
		
		viewHost = new BTBuzzTimeLineViewHost();
		mListView = (BBBuzzRefreshListView) this.findViewById(R.id.dl_home_list);
		// A zero height and a null divider together remove the separators between rows.
		mListView.setDividerHeight(0);
		mListView.setDivider(null);
		// The host gets the user id before it is attached to the list and to this view.
		viewHost.setUserId(this.mUserId);
	    viewHost.attach(mListView, this);
	    mListView.setCoverEditCallback(this);
	    
	    if (AccountManager.getInstance().isOwner(mUserId)) {
	    	mListView.setCoverEditable(true);
	    } else {
	    	mListView.setCoverEditable(false);
	    }
    }
	
	private void initActionBar()
	{
        m_actionBar.addRightAction(new ActionBarButton() {
            @Override
            public int getDrawable() {
                return R.drawable.icon_btn_message;
            }
            @Override
            public void doAction(View v) {
            	// The context is read through get(), so it can be gone; the tap then does nothing.
            	Activity activity = (Activity) m_context.get();
            	if ( activity == null ) return;
            	Intent intent = new Intent(activity, BBBuzzNotificationActivity.class);
            	// With CLEAR_TOP, an existing notification activity in the task is brought forward
            	// and the activities above it are cleared, rather than another copy being stacked.
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
	}
	
	@Override
	public void onCoverEditComplete(final long newCoverId) {
		// An id of 0 counts as a failed edit: the error toast shows and nothing is saved.
		if (newCoverId == 0) {
			ToastHelper.show(R.string.hud_error_change_cover);
		} else {
			// The progress display stays until _hideOp runs in the then callback, which hides it
			// on both success and failure.
			_displayOp(ResourceUtil.getString(R.string.hud_cover_uploading_progess), true);
			p.a(new Callable<Boolean>(){
				@Override
				public Boolean call() {
					// The cover file is found by its id as a string, its bytes are read, and they
					// are saved under that same id string; the Boolean result reaches the callback
					// through task.f().
					String path = ImageFileManager.getInstance().getFilePath(String.valueOf(newCoverId));
					byte[] data = FollowDjClickListener.getInstance().readBytes(path);
					return HotNavClickListener.getInstance().saveCover(String.valueOf(newCoverId), data);
				}
			}).a(new m<Boolean, Void>(){
				@Override
				public Void then(p<Boolean> task) {
					_hideOp();
					// A null result and a false result are both treated as failure.
					if (task.f() != null && task.f().booleanValue()){
						mListView.refreshCover(newCoverId);
						CoverCache.clear();
						CoverCache.remove(newCoverId);
						// After the list shows the new cover, the account's stored cover id is set
						// to it.
						AccountManager.getInstance().setCoverId(newCoverId);
						ToastHelper.show(R.string.hud_success_change_cover);
					} else {
						ToastHelper.show(R.string.hud_error_change_cover);
					}
					return null;
				}
			}, p.b, null);
		}
	}
	
	@Override
	public void onShowFullCover(long coverId) {
		FullCoverPopup popup = new FullCoverPopup(getContext());
		popup.setImageId(coverId);
		// The popup is placed at offset 0,0 relative to this view.
		popup.showAt(this, 0, 0);
	}
	
	
	private BusEventCallback m_onVoiceNotePlay = new BusEventCallback() {
		@Override
		public void fire(Object messageId) {
			// The bus payload is cast to a String message id; a payload of another type throws
			// ClassCastException.
			viewHost.commenceVoiceNotePlay((String) messageId);
		}
	};
	
	private BusEventCallback m_navigateToDetailView = new BusEventCallback() {
		@Override
		public void fire(Object messageId) {
			// The payload is unboxed to long, so a null payload throws NullPointerException; the
			// image-click listener below checks for null first.
			long longId = (Long) messageId;
			ChatLauncher.open(getActivity(), longId, false, null, -1L);
		};
	};
	
	private BusEventCallback m_onTimeLineImageClick = new BusEventCallback() {
		@Override
		public void fire(Object data) {
			// A null payload is ignored, so no image browser opens.
			if (data != null) {
				long fileId = (Long) data;
				BBBuzzImageBrowserActivity.startBrowsing(getContext(), mUserId, fileId);
			}
		}
	};
	
	@Override
	public void onHideView() {
		super.onHideView();
		
		// Voice files are disabled while the view is hidden and enabled again in onShowView; each
		// listener removed here matches one added there.
		VoiceFileManager.getInstance().setEnabled(false);
		VoiceNoteManager.getInstance().getPlayer().removeListener(m_onVoiceNotePlay);
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem().removeListener(m_navigateToDetailView);
		BBUIDLNotificationManager.getInstance().onTimelineImageClick().removeListener(m_onTimeLineImageClick);
	}


	@Override
	public void onShowView() {
		super.onShowView();
		VoiceFileManager.getInstance().setEnabled(true);
		VoiceNoteManager.getInstance().getPlayer().addListener(m_onVoiceNotePlay);
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem().addListener(m_navigateToDetailView);
		BBUIDLNotificationManager.getInstance().onTimelineImageClick().addListener(m_onTimeLineImageClick);
		// The list view is notified only after the bus listeners are in place.
		mListView.onShowView();
	}
	
	@Override
	public void onDestroy() {
		// The host is destroyed before the base class runs its own cleanup.
		if (this.viewHost != null) {
			viewHost.onDestroy();
			viewHost = null;
		}
		super.onDestroy();
	}

}
