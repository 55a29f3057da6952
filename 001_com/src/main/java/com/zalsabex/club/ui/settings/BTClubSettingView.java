/*
 * Presents a club's settings to the current member and sends each change to the server as a
 * network request. onShowView builds a BTClubInfo from the club id and calls updateUI, which
 * closes the screen if the user is no longer a member or the club is deleted, and otherwise sets
 * up the rows the user's role allows. Each server change goes through startRequest, which records
 * the pending request id, shows a wait indicator and starts a timeout timer. Bus subscribers
 * registered in onInstallBBNotification then cancel that timer, rebuild the club info and run
 * updateUI again. Local-only actions such as always-on-top, clearing or exporting history and
 * reporting work on their own stores and managers.
 */
package com.zalsabex.club.ui.settings;

import bolts.Task;
import bolts.Continuation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.network.club.ClubSettingsRequest;
import com.zalsabex.club.network.member.MemberQuitRequest;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.chat.ChatDbManager;
import com.veltenex.util.ChatExporter;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.TaskLooper;
import com.veltenex.manager.ChatStore;
import com.veltenex.media.ImageCache;
import com.veltenex.media.UnreadManager;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.manager.notify.ChatNotifier;
import com.veltenex.report.ReportManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionMenu;
import com.veltenex.ui.control.BBPopupConfirmBox;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmCallback;
import com.veltenex.ui.control.InputCallback;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.MenuItemCallback;
import com.veltenex.ui.control.SpinnerSelectListener;

import java.util.concurrent.Callable;

public class BTClubSettingView extends BBBaseCloseActionView
{
    /**
     * Menu item ids for the report menu; the chosen id is also passed to ReportManager.report as
     * the report category, and MENU_CANCEL makes onPopupMenuItemClicked return without reporting.
     */
    private static final int MENU_CANCEL = 4;
    private static final int MENU_ILLEGAL = 32;
    private static final int MENU_OTHERS = 33;
    private static final int MENU_PORN = 30;
    private static final int MENU_SCAM = 31;
    /**
     * Spinner positions; they must match the order of notificationOption, because updateUI selects
     * by position and the spinner listener switches on the same position.
     */
    private static final int NOTIFICATION_SILENT_POSITION = 1;
    private static final int NOTIFICATION_ON_POSITION = 0;
    private static final int NOTIFICATION_OFF_POSITION = 2;
    /**
     * Built once when the class loads, so the labels come from whatever resources ResourceUtil can
     * read at that time; the order is on, silent, off, matching the position constants.
     */
    private static String[] notificationOption = {ResourceUtil.getString(R.string.option_on),
            ResourceUtil.getString(R.string.label_notification_silent),
            ResourceUtil.getString(R.string.option_off)};

    /**
     * Replaced by a fresh BTClubInfo after every refresh event; updateUI and every listener read
     * it rather than caching values.
     */
    BTClubInfo mClubInfo;
    /**
     * Id of the request the wait indicator is shown for; subscribers compare incoming response ids
     * with it before cancelling the timer.
     */
    RequestId mLastPendingRequest;
    MemberUpdateOptRequest mOnRequest;
    /**
     * Kept so mOnSettingsSaved can tell whether a response belongs to the silent-mode change and
     * only then mark the local member row silent.
     */
    MemberUpdateOptRequest mSilentRequest;
    BBSpinnerControl notificationSpinner;

    /**
     * True while mOnReportAck is registered; it keeps repeated report submissions from registering
     * the same subscriber twice.
     */
    boolean isReportCallbkSet = false;
    /**
     * Handles the club-deleted response; the timer and indicator are cleared only for the pending
     * request, but the activity is finished for any deletion event.
     */
    private EventSubscriber mOnClubDeleted = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // The cast assumes every event on this topic is a ResponseEvent; a null request id
            // would throw here, unlike the null check in mOnSettingsSaved.
            if(((ResponseEvent)event).mRequestId.equals(mLastPendingRequest)){
                mNetworkTimer.cancel();
                _hideOp();
            }
            finishActivity();
        }
    };

    /**
     * Shared by the member-quit and member-update topics; it always cancels the timer and hides
     * the indicator, whichever request caused the event.
     */
    private EventSubscriber mOnMemberOut = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            mNetworkTimer.cancel();
            _hideOp();
            // Rebuilding from the id picks up the new membership; if the user has left, updateUI
            // then finishes the activity.
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());
            updateUI();
        }
    };

    /**
     * Shared by settings-saved, club-info and member-option topics; it refreshes the screen for
     * each and adds local storage and a toast only for the silent-mode response.
     */
    private EventSubscriber mOnSettingsSaved = new EventSubscriber() {
    	@Override
    	public void onEvent(BusEvent event) {
            // The null check matters because events on these topics can arrive without a request
            // id, for example updates not started from this screen.
            if(((ResponseEvent)event).mRequestId != null && ((ResponseEvent)event).mRequestId.equals(mLastPendingRequest)){
                mNetworkTimer.cancel();
                _hideOp();
    		}
            // Refreshed before the silent check so the toast below reads the state the server just
            // confirmed.
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());

    		// Only the response to the last silent request gets here; responses to on or off
    		// requests skip the database write and the toast.
    		if(mSilentRequest != null && ((ResponseEvent)event).mRequestId != null && ((ResponseEvent)event).mRequestId.equals(mSilentRequest.getId())) {
                ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
                int myUserId = ApiManager.getInstance().getUserAPI().getMyUserId();
                // The local member row is looked up by club id and the current user's id, and its
                // silence flag is saved so later reads of the row agree with the server.
                DBClubMember dbMember = clubMemberDao.get(mClubInfo.getClubId(), myUserId);
                if (mSilentRequest != null) {
                    dbMember.setSilence();
                    clubMemberDao.save(dbMember);
                }

    			// Silent wins over off when choosing the toast, while updateUI gives off priority
    			// when choosing the spinner position.
    			boolean bNotifyOff = !mClubInfo.isMyNotificationOn();
    			boolean bSilent = mClubInfo.isSilentMode();
                if (bSilent) {
    				ToastHelper.show(R.string.hud_notification_club_silent);
                }else if (bNotifyOff) {
    				ToastHelper.show(R.string.hud_notification_club_off);
    			}else{
    				ToastHelper.show(R.string.hud_notification_club_on);
    			}	
    		}
    		updateUI();    		
    	}
    };

    /**
     * The club id from the constructor; onShowView rebuilds mClubInfo from it and the gallery and
     * transfer actions read it directly.
     */
    int clubId;
    public BTClubSettingView(Context context, int clubId) {
        super(context);
        this.clubId = clubId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_setting_view;
    }

    /**
     * Options are added once here; updateUI only changes the selection and listener, so calling it
     * repeatedly does not duplicate entries.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        this.setCaption(ResourceUtil.getString(R.string.bt_club_settings));
        this.setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
        
        notificationSpinner = (BBSpinnerControl) findViewById(R.id.notification_mode_switch);
        for(final String option : notificationOption) {
        	notificationSpinner.addOption(option);
        }
    }
    
    /**
     * Every topic registered here must be unregistered in onFreeBBNotification with the same
     * subscriber and bus, or the view keeps receiving events after it is freed.
     */
    @Override
    public void onInstallBBNotification() {
    	super.onInstallBBNotification();
    	this.register("MEMBER_QUIT", this.mOnMemberOut, EventBusType.NETWORK_BUS);
    	this.register("CLUB_MEMBER_UPDATE", this.mOnMemberOut, EventBusType.NETWORK_BUS);
		this.register("CLUB_SETTINGS_SAVED", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
    	this.register("CLUB_INFO_UPDATE", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
    	this.register("MEMBER_OPT_UPDATE", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
		this.register("CLUB_DELETED", this.mOnClubDeleted, EventBusType.NETWORK_BUS);
    }
    
    @Override
    public void onFreeBBNotification() {
    	super.onFreeBBNotification();
    	
    	this.unregister("MEMBER_QUIT", this.mOnMemberOut, EventBusType.NETWORK_BUS);	
    	this.unregister("CLUB_MEMBER_UPDATE", this.mOnMemberOut, EventBusType.NETWORK_BUS);
    	this.unregister("CLUB_SETTINGS_SAVED", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
		this.unregister("CLUB_INFO_UPDATE", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
		this.unregister("MEMBER_OPT_UPDATE", this.mOnSettingsSaved, EventBusType.NETWORK_BUS);
    	this.unregister("CLUB_DELETED", this.mOnClubDeleted, EventBusType.NETWORK_BUS);
    }
    
    /**
     * Rebuilds the whole screen from mClubInfo and is called again after every response or
     * timeout, so each listener is reattached on every call.
     */
    final void updateUI() {
    	// A user who has left, or a deleted club, closes the screen instead of drawing it.
    	if(!this.mClubInfo.isMemberMe() || this.mClubInfo.isDeleted()) {
            Logger.log("isMember="+mClubInfo.isMemberMe()+", isDeleted="+mClubInfo.isDeleted());
    		this.finishActivity();
    	} else {
    		// Only the owner sees the invisible-mode and recruiting switches; the invisible switch
    		// shows the inverse of isModeVisible.
    		if (this.mClubInfo.isOwnerMe()) {
                ViewHelper.setVisibility(this, R.id.invisible_mode_setting, View.VISIBLE);
                ViewHelper.setSwitch(this, R.id.invisible_mode_setting, R.id.invisible_mode_switch,
						!this.mClubInfo.isModeVisible(), this.mInvisibleModeChanged);

                ViewHelper.setVisibility(this, R.id.recruit_mode_setting, View.VISIBLE);
                ViewHelper.setSwitch(this, R.id.recruit_mode_setting, R.id.recruit_mode_switch,
						this.mClubInfo.appliedRecruiting(), this.mRecruitModeChanged);
            } else {
                ViewHelper.setVisibility(this, R.id.invisible_mode_setting, View.GONE);
                ViewHelper.setVisibility(this, R.id.recruit_mode_setting, View.GONE);
            }

            boolean bNotifyOff = !this.mClubInfo.isMyNotificationOn();
            boolean bSilent = this.mClubInfo.isSilentMode();
            // Off takes priority over silent: notifications off with silent set still selects
            // position 2, notifications on with silent set selects 1, and on without silent
            // selects 0.
            int selection = bNotifyOff ? NOTIFICATION_OFF_POSITION : (bSilent ? NOTIFICATION_SILENT_POSITION : NOTIFICATION_ON_POSITION);
            notificationSpinner.setSelection(selection);
            notificationSpinner.refresh();
            // The listener is attached after the selection is set; each choice sends a
            // MemberUpdateOptRequest built from the member's current option bits in the database.
            notificationSpinner.setOnItemSelectedListener(new SpinnerSelectListener() {
                                                              @Override
                                                              public void onItemSelected(int i) {
                                                                  ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
                                                                  int myUserId = ApiManager.getInstance().getUserAPI().getMyUserId();
                                                                  DBClubMember me = clubMemberDao.get(mClubInfo.getClubId(), myUserId);
                                                                  // The current option value is read fresh from the
                                                                  // local member row, so bits other than the two
                                                                  // notification bits are kept as they are.
                                                                  int opt = me.getOpt();

                                                                  // bit 1: notifications on, bit 2: silent
                                                                  switch (i) {
                                                                      case NOTIFICATION_ON_POSITION:
                                                                      {
                                                                          // Sets bit 1 and clears bit 2; with opt 6 (binary
                                                                          // 110) this gives (6|1)&~2 = 5.
                                                                          mOnRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(), (opt | 1) & (~2) );
                                                                          RequestManager.getInstance().putRequest(mOnRequest);
                                                                          startRequest(mOnRequest.getId(), mOnRequest);
                                                                          break;
                                                                      }

                                                                      case NOTIFICATION_SILENT_POSITION:
                                                                      {
                                                                          // Sets both bits; with opt 4 this gives 4|1|2 = 7.
                                                                          // The request is stored in mSilentRequest so its
                                                                          // response can be recognised.
                                                                          mSilentRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(), opt | 1 | 2 );
                                                                          RequestManager.getInstance().putRequest(mSilentRequest);
                                                                          startRequest(mSilentRequest.getId(), mSilentRequest);
                                                                          break;
                                                                      }

                                                                      case NOTIFICATION_OFF_POSITION:
                                                                      {
                                                                          // Clears bit 1 only and leaves the silent bit; with
                                                                          // opt 7 this gives 7&~1 = 6.
                                                                          MemberUpdateOptRequest request = new MemberUpdateOptRequest(mClubInfo.getClubId(), opt & (~1) );
                                                                          RequestManager.getInstance().putRequest(request);
                                                                          startRequest(request.getId(), request);
                                                                          break;
                                                                      }

                                                                      default:
                                                                          break;
                                                                  }

                                                                  // Shows the choice right away, before the server
                                                                  // answers; a later refresh or a timeout runs
                                                                  // updateUI, which resets it from mClubInfo.
                                                                  notificationSpinner.setSelection(i);
                                                              }
                                                          }

            );


                // Opens the background picker found through the Router, passing the club id under
                // the userid key together with a session id of 2.
                ViewHelper.setOnClickListener(this, R.id.bg_image, new OnClickListener() {
    			
    			@Override
    			public void onClick(View view) {
                    Class cls = Router.getInstance().getActivityClass("BACKGROUND_SELECTION_ACTIVITY");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), cls);
                    Bundle b = new Bundle();
                    b.putLong("userid", mClubInfo.getClubId());
                    b.putInt("sessionid", 2);
                    intent.putExtras(b);
                    Activity container = getActivity();
                    container.startActivity(intent);
    			}
                    });

            ViewHelper.setSwitch(this, R.id.top_option, R.id.top_mode_switch, this.mClubInfo.isStayOnTop(),
                    this.mOnAlwaysOnTopModeChanged);
            ViewHelper.setOnClickListener(this, R.id.setting_export_history, this.mOnExportHistory);
            ViewHelper.setOnClickListener(this, R.id.setting_clean_history, this.mOnClearHistory);
            ViewHelper.setOnClickListener(this, R.id.title_option, this.mOnTitleClick);
            ViewHelper.setText(this, R.id.title_status, (this.mClubInfo.isTitleShown() ? R.string.option_on : R.string.option_off));
	        // Session id of this club's chat, used both to open the gallery and to check whether
	        // any chats exist.
	        final String sessionId = ChatDbManager.getSessionId(clubId);
	        ViewHelper.setOnClickListener(this, R.id.bt_image_gallery, new OnClickListener() {
				@Override
				public void onClick(View view) {
					BTImageGalleryActivity.navigate(getContext(), null, sessionId);
				}
			});

	        // Counts the chats on a background thread and sets the gallery row's visibility on the
	        // UI thread; a faulted task leaves the row as it was.
	        Task.callInBackground(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return ChatDbManager.getChats(sessionId).size() > 0;
				}
			}).continueWith(new Continuation<Boolean, Void>() {
				@Override
				public Void then(Task<Boolean> task) {
					if (!task.isFaulted()) {
						ViewHelper.setVisibility(BTClubSettingView.this, R.id.bt_image_gallery, task.getResult() ? View.VISIBLE : View.GONE);
					}
					return null;
				}
			}, Task.UI_THREAD_EXECUTOR, null);

    		// Ownership transfer needs another member to receive it, so it is offered only to an
    		// owner of a club with more than one member.
    		if (this.mClubInfo.isOwnerMe() && this.mClubInfo.getMemberIds().size()>1){
    			ViewHelper.setVisibility(this, R.id.transfer_ownership, View.VISIBLE);
                ViewHelper.setOnClickListener(this, R.id.transfer_ownership, this.mOnTransferOwnership);
    		}else {
    			ViewHelper.setVisibility(this, R.id.transfer_ownership, View.GONE);
    		}
    		// Reporting is offered only to members who are neither owner nor admin.
    		if(!this.mClubInfo.isOwnerMe() && !mClubInfo.isAdminMe()){
                ViewHelper.setVisibility(this, R.id.reprot_club, View.VISIBLE);
                ViewHelper.setText(this, R.id.reprot_club, R.string.bt_report);
                ViewHelper.setOnClickListener(this, R.id.reprot_club, this.mOnReport);
    		}
    		// The same button deletes the club for the owner and leaves it for anyone else.
    		if(this.mClubInfo.isOwnerMe()) {
                ViewHelper.setText(this, R.id.delete_club, R.string.menu_delete_club);
                ViewHelper.setOnClickListener(this, R.id.delete_club, this.mOnDeleteClub);
    		}else {
                ViewHelper.setText(this, R.id.delete_club, R.string.menu_quit_club);
                ViewHelper.setOnClickListener(this, R.id.delete_club, this.mOnQuitClub);
    		}
    	}
    }
    
    /**
     * Shows a centred confirm box with the given message; the callback gets a cancelled flag and
     * acts only when it is false.
     */
    public void confirmFinish(int strID, ConfirmCallback cb) {
    	String msg = ResourceUtil.getString(strID);
    	BBPopupConfirmBox confirmBox = new BBPopupConfirmBox(this.getContext(),msg);
		confirmBox.setCallback(cb);
		confirmBox.showAtCenter(this);
    }
    
    private CompoundButton.OnCheckedChangeListener mInvisibleModeChanged = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			// The switch shows invisibility, so a change is new only when isChecked equals
			// isModeVisible; for a visible club, checking it sends VISIBLE with value 0, and a
			// change matching the stored state sends nothing.
			if(isChecked == mClubInfo.isModeVisible()) {
				final String msg = ResourceUtil.getString(isChecked? R.string.hud_change_club_visibility_on : R.string.hud_change_club_visibility_off);
				BTClubSettingView.this._displayOp(msg, false);
                ClubSettingsRequest request = new ClubSettingsRequest(mClubInfo.getClubId(),
                        ClubSettingsRequest.SETTINGS_ID.VISIBLE,
                        isChecked ? 0 : 1);

                startRequest(request.getId(), request);
			}
		}
	};
	
	/**
	 * Sends the recruiting setting only when the switch differs from the stored state: 1 when
	 * turned on, 0 when turned off.
	 */
	private CompoundButton.OnCheckedChangeListener mRecruitModeChanged = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			if(isChecked != mClubInfo.appliedRecruiting()) {
                final String msg = ResourceUtil.getString(isChecked ? R.string.recruit_mode_activated_msg
                        : R.string.recruit_mode_deactivated_msg);
				BTClubSettingView.this._displayOp(msg, false);
                ClubSettingsRequest request = new ClubSettingsRequest(mClubInfo.getClubId(),
                        ClubSettingsRequest.SETTINGS_ID.RECRUITING,
                        isChecked ? 1 : 0);

                startRequest(request.getId(), request);
			}
		}
	};
	
	/**
	 * Builds the export file on the background executor, then hides the indicator and opens the
	 * file on the UI thread.
	 */
	final void exportChatHistory() {
		_displayOp(ResourceUtil.getString(R.string.loading), true);
		Task.call(new Callable<Pair<String, String>>() {
			@Override
			public Pair<String, String> call() throws Exception {
				String name = ChatDbManager.getInstance().getChatDb(mClubInfo.getClubId()).getName();
	            String path = ChatExporter.createExportFile(mClubInfo.getClubId(), name, mClubInfo.getAllChats());
	            return new Pair<String, String>(path, name);
			}
		}, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Pair<String, String>, Object>() {
			@Override
			public Object then(Task<Pair<String, String>> task) {
				// The indicator is hidden whether or not the export failed; a faulted task opens
				// nothing.
				_hideOp();
				if(!task.isFaulted()) {
					Activity activity = getActivity();
					// The activity may have gone away while the file was being written, so the
					// file is opened only if it is still present and not finishing.
					if(activity != null && !activity.isFinishing()) {
						ChatExporter.openExportFile(task.getResult().first, activity, task.getResult().second);
					}
				}
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR, null);
	}

    /**
     * Every server-side change made on this screen goes through here, so the response subscribers
     * and the timeout always have a request id to compare and a timer to cancel.
     */
    final void startRequest(RequestId requestId, TCPNetworkRequest request)
    {
    	// The id is recorded before the request starts, so a response can be matched against it as
    	// soon as it arrives.
    	mLastPendingRequest = requestId;
        request.start();
        _displayOp("", false);
        // If no subscriber cancels the timer first, mNetworkTimer shows a network error and
        // redraws the screen.
        this.mNetworkTimer.start();
    }

    /**
     * Club info is rebuilt each time the view is shown, so changes made in other screens are
     * picked up.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        mClubInfo = new BTClubInfo(clubId);
        updateUI();
        loadBackgroundImage();
    }

    private void loadBackgroundImage() {
        String background = BBSettingsConfigManager.getInstance().getClubConfig(mClubInfo.getClubId()).background;
        if (!TextUtils.isEmpty(background)) {
            // built-in backgrounds are stored as "<prefix>:_<index>", anything else is an image path
            if (background.split(":").length > 1) {
                // Only the part after the first colon is checked; values other than _0, _1 and _2
                // leave the image as it was.
                String builtIn = background.split(":")[1];
                if (builtIn.equals("_0")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
                }
                if (builtIn.equals("_1")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib1);
                }
                if (builtIn.equals("_2")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib2);
                }
            } else {
                // Any value without a colon is treated as an image path and loaded into the
                // background view at 240 by 96.
                ImageCache.init();
                Bitmap bitmap = ImageCache.loadBitmap(background, 240, 96);
                ViewHelper.setImageBitmap(this, R.id.bg_image, bitmap);
            }
        } else {
            // An empty or null setting falls back to the default background.
            ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
        }
    }

 // #1 Always on Top
    private CompoundButton.OnCheckedChangeListener mOnAlwaysOnTopModeChanged = new CompoundButton.OnCheckedChangeListener() {

		// Always-on-top is stored as a bit in the chat store's option flags; the club info, the
		// stored flags and a change notice to listeners are all updated together.
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mClubInfo.setStayOnTop(isChecked);
			ChatStore.init();
			// The existing option bits are read first so that only the always-on-top bit changes
			// when the value is written back.
			int option = ChatStore.getOptions(mClubInfo.getClubId());
			if(isChecked)  { option |= BBRecentInfo.OPTION_ALWAYS_ON_TOP; }
			else { option ^= BBRecentInfo.OPTION_ALWAYS_ON_TOP; }
			ChatStore.init();
			ChatStore.setOptions(mClubInfo.getClubId(), option);

            ToastHelper.show(R.string.label_configuration_saved);
            // Tells the chat notifier's listeners that options changed, so views that sort or show
            // recent chats can refresh.
            ChatNotifier.getInstance().getChangeTrigger().notifyChange(null);
		}
	};

    // #2 Export Chat History
    private OnClickListener mOnExportHistory = new OnClickListener() {
        // Shows the loading text, then posts the export to the TaskLooper; exportChatHistory shows
        // its own blocking indicator when it runs.
        @Override
        public void onClick(View arg0) {
            _displayOp(ResourceUtil.getString(R.string.loading), false);
            TaskLooper.getInstance().post(new Runnable() {
				@Override
				public void run() {
					exportChatHistory();
				}
            });
        }
    };

    // #3 Clear Chat History;
    private OnClickListener mOnClearHistory = new OnClickListener() {
        // Clearing deletes stored messages, so it waits for confirmation through
        // clearChatHistoryCallback.
        @Override
        public void onClick(View arg0) {
            confirmFinish(R.string.text_confirm_clear_history, clearChatHistoryCallback);
        }
    };

    ConfirmCallback clearChatHistoryCallback = new ConfirmCallback() {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
            if (!cancel) {
                // The session id here is built as "club." plus the club id, so club 42 gives
                // "club.42"; the unread count for that key is cleared together with the chat rows.
                String sessionId = "club" + "." + mClubInfo.getClubId();
                ChatDbManager.getInstance().getChatDb(mClubInfo.getClubId()).deleteAll();
                UnreadManager.getInstance().clearUnread(sessionId);
                ToastHelper.show(R.string.hud_cleared_chat_history);
            }
        }
    };

    /**
     * Opens the member list in selectable mode with the club id, for picking the new owner.
     */
    private OnClickListener mOnTransferOwnership = new OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(getContext(), BTClubMemberListActivity.class);
            intent.putExtra("club_id", clubId);
            intent.putExtra("selectable", true);
            getActivity().startActivity(intent);
        }
    };
    
    private OnClickListener mOnTitleClick = new OnClickListener() {
		
		@Override
		public void onClick(View view) {
			BTClubTitleSettingActivity.navigate(getContext(), mClubInfo.getClubId());			
		}
	};
    	
    /**
     * Timeout for startRequest: if it fires before a subscriber cancels it, the indicator is
     * hidden, a network error toast is shown and updateUI redraws from mClubInfo.
     */
    SubmitTimer mNetworkTimer = new SubmitTimer(10000, new Runnable() {
        
        @Override
        public void run() {
            BTClubSettingView.this._hideOp();
            ToastHelper.show(R.string.hud_error_network);
            updateUI();
        }
}); 

    private OnClickListener mOnQuitClub = new OnClickListener() {
        
        @Override
        public void onClick(View arg0) {
            confirmFinish(R.string.text_confirm_leave_club, BTClubSettingView.this.callbackQuit);
        }
};
    
    /**
     * After confirmation, sends the quit request through startRequest so it gets the same wait
     * indicator and timeout.
     */
    ConfirmCallback callbackQuit = new ConfirmCallback()
    {
        public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
        {
            if (!cancelled)
            {
                MemberQuitRequest request = new MemberQuitRequest(mClubInfo.getClubId());
                startRequest(request.getId(), request);
            }
        }
    };
    
    private OnClickListener mOnDeleteClub = new OnClickListener() {
        
        @Override
        public void onClick(View arg0) {
            confirmFinish(R.string.text_confirm_delete_club, BTClubSettingView.this.callbackExit);            
        }
    };
    
    /**
     * Runs only when the view's context is an Activity; the delete request is started and the
     * activity is finished right after, without waiting for the response.
     */
    ConfirmCallback callbackExit = new ConfirmCallback()
    {
        public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
        {
            if (!cancelled)
            {
                Context context = getContext();
                if (context instanceof Activity)
                {
                    ClubDeleteRequest request = new ClubDeleteRequest(mClubInfo.getClubId());
                    startRequest(request.getId(), request);

                    ((Activity) context).finish();
                }
            }
        }
    };

	//=================================================================
	// REPORT CATEGORIES    
    
	private OnClickListener mOnReport = new OnClickListener() {
		
		// Opens the category menu; the menu callback passes the chosen item id on to
		// onPopupMenuItemClicked.
		@Override
		public void onClick(View view) {
			displayReportCategories();
		}
	};
	
	/**
	 * The menu delivers the id given to addItem as an Object, which is cast back to an Integer
	 * here.
	 */
	private MenuItemCallback callback = new MenuItemCallback() {
		@Override
		public void onMenuItemClick(Object obj) {
			onPopupMenuItemClicked((Integer)obj);
		}
	};

    /**
     * Registered on demand by a report submission; it toasts only on success, always hides the
     * indicator, and unregisters itself so the next report registers it again.
     */
    EventSubscriber mOnReportAck = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            if(event == null)
                return;
            if (((ResponseEvent) event).isSuccess()) {
                ToastHelper.show(R.string.hud_report_success);
            }

            _hideOp();
            BTClubSettingView.this.unregister("event_acked",mOnReportAck, EventBusType.NETWORK_BUS);
            isReportCallbkSet = false;
        }
    };
	/**
	 * Each entry's id is one of the MENU constants, which becomes the report category or, for
	 * cancel, ends the flow.
	 */
	final void displayReportCategories() {
		ActionMenu actionMenu = new ActionMenu(getContext(), getResources().getString(R.string.bt_report));
		actionMenu.setCallback(callback);
        actionMenu.addItem(R.string.bt_report_porn_pictures, -999, MENU_PORN);
        actionMenu.addItem(R.string.bt_report_scam, -999, MENU_SCAM);
        actionMenu.addItem(R.string.bt_report_illegal_activities, -999, MENU_ILLEGAL);
        actionMenu.addItem(R.string.bt_report_others, -999, MENU_OTHERS);
        actionMenu.addItem(R.string.label_cancel, -999, MENU_CANCEL);
		actionMenu.build();
		actionMenu.show(this);
	}

	/**
	 * Maps the chosen category to its label and asks for a reason of up to 100 characters before
	 * sending the report.
	 */
	protected void onPopupMenuItemClicked(final int menuItem) {
		String title = "";

        switch (menuItem) {
            case MENU_PORN:
                title = ResourceUtil.getString(R.string.bt_report_porn_pictures);
                break;
            case MENU_SCAM:
                title = ResourceUtil.getString(R.string.bt_report_scam);
                break;
            case MENU_ILLEGAL:
                title = ResourceUtil.getString(R.string.bt_report_illegal_activities);
                break;
            case MENU_OTHERS:
                title = ResourceUtil.getString(R.string.bt_report_others);
                break;
            // Cancel and any id not listed above end here, so no popup is shown and nothing is
            // reported.
            default:
                return;
        }

		final InputPopup inputPopup = new InputPopup(getContext());
        inputPopup.setTitle(ResourceUtil.getFormattedString(R.string.label_club_reported_by, title));
		inputPopup.setDefault("");
		inputPopup.setHint(ResourceUtil.getString(R.string.label_report_input));
		inputPopup.setInputMode(1);
		inputPopup.setMaxTextLength(100);
		inputPopup.setTitleMode(1);
		inputPopup.setCallBack(new InputCallback() {
			@Override
			public void onFinish(final String inputResult) {
				// The flag keeps at most one ack subscriber registered while a report is still
				// waiting for its acknowledgement.
				if (!isReportCallbkSet) {
					BTClubSettingView.this.register("event_acked", mOnReportAck, EventBusType.NETWORK_BUS);
					isReportCallbkSet = true;
				}
				
				_displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
                // Recent club chat is attached as evidence, after the user's text, in the report
                // body.
                String extra_message = BBClubReportHelper.getClubChatEvidence(mClubInfo.getClubId());
                Logger.debug(extra_message);
                RequestId requestId = new RequestId();

                ReportManager.ensureInit();
                // The report text is built as "User input reasons:" plus the input, a newline and
                // the evidence; the chosen menu id is the category.
                int errorCode = ReportManager.report(mClubInfo.getClubId(), menuItem,
                        "User input reasons:" + inputResult + "\n" + extra_message, null, requestId);
                // A return of -1 is handled as a network error; any other value keeps the wait
                // indicator up until mOnReportAck hides it.
                if (errorCode == -1) {
					onNetworkError();
				} else {
					_displayOp("", false);
				}		
			}

			@Override
			public void onCancel() {
			}
		});
		inputPopup.showAtTop(this);
	}
	
	/**
	 * Hides the indicator and shows the network error text; used when a report cannot be sent.
	 */
	final void onNetworkError() {
		this._hideOp();
		ToastHelper.showText(ResourceUtil.getString(R.string.hud_error_network));
    }
}
