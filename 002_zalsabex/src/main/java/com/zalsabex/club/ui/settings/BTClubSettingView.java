/*
 * Runs the settings screen for one club: it shows rows that depend on the user's role, sends
 * option changes to the server and redraws when replies arrive on the network bus. onViewInit
 * fills the notification spinner, and onShowView builds mClubInfo from clubId and then calls
 * updateUI, so the listeners that read mClubInfo only work after onShowView has run. Each request
 * goes through startRequest, which shows a busy overlay and arms a 10-second timer that the bus
 * subscribers cancel when the matching reply comes back. Reporting runs in order: category menu,
 * text popup, report request, then one acknowledgement subscriber that ends the wait.
 */
package com.zalsabex.club.ui.settings;

import com.veltenex.event.bus.BusType;
import bolts.Continuation;
import bolts.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.network.club.ClubUpdateOptRequest;
import com.zalsabex.club.network.member.MemberQuitRequest;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.util.ActivityLauncher;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.chat.SessionManager;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.util.ChatExporter;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.ItemSelectListener;

import java.util.concurrent.Callable;

/**
 * Screen for one club id; every subscriber and listener rebuilds or rereads mClubInfo and then
 * returns to updateUI, which is the only method that sets row visibility and rewires the switches.
 */
public class BTClubSettingView extends BBBaseCloseActionView {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
	/**
	 * Club id given to the constructor; onShowView and the reply handlers rebuild BTClubInfo from
	 * it, and it also gives the gallery session key and the extra passed to the member list.
	 */
	int clubId;
	/**
	 * Spinner whose positions follow notificationOption, looked up in onViewInit and driven in
	 * updateUI.
	 */
	BBSpinnerControl notificationSpinner; 
	
	/**
	 * Spinner positions; they must stay in the same order as the labels in notificationOption.
	 */
	private static final int NOTIFICATION_ON_POSITION = 0;
	private static final int NOTIFICATION_SILENT_POSITION = 1;
	private static final int NOTIFICATION_OFF_POSITION = 2;
	/**
	 * Labels are resolved once, when the class loads, in the order on, silent, off, which matches
	 * positions 0, 1 and 2.
	 */
	private static String[] notificationOption = {
		ResourceHelper.getString(R.string.option_on),
		ResourceHelper.getString(R.string.label_notification_silent),
		ResourceHelper.getString(R.string.option_off),
	};
	
    /**
     * Stores only the id; club data is loaded later, in onShowView.
     */
    public BTClubSettingView(Context context, int clubId){
        super(context);
        this.clubId = clubId;
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_setting_view;
    }
    
    /**
     * Handles a club deletion reply: it clears the overlay only when the reply belongs to the last
     * request sent, but it closes the screen in every case.
     */
    private MainThreadSubscriber mOnClubDeleted = new MainThreadSubscriber() {
    	
    	@Override
		public void onEvent(BusEvent event){
    		ResponseEvent ne = (ResponseEvent)event;
    		// Matching against mLastPendingRequest keeps a deletion caused elsewhere from
    		// cancelling the timer of another pending request.
    		if(ne.mRequestId.equals(mLastPendingRequest)){
    			mNetworkTimer.cancel();
    			_hideOp();
    		}
    		finishActivity();
    	}
    	
    };
    
    /**
     * Handles a member quitting or a member list change by reloading the club data; updateUI then
     * closes the screen if the user is no longer a member.
     */
    private MainThreadSubscriber mOnMemberOut = new MainThreadSubscriber() {
        public void onEvent(BusEvent event){
            mNetworkTimer.cancel();
            _hideOp();
            // A new BTClubInfo is built from the id so the redraw reads fresh data instead of the
            // stale object.
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());
            updateUI();
        }
    };
    
    /**
     * Handles saved settings, club info changes and member option updates; all five events of
     * those kinds end here and finish with a redraw.
     */
    private MainThreadSubscriber mOnSettingsSaved = new MainThreadSubscriber() {
        public void onEvent(BusEvent event){
        	ResponseEvent ne = (ResponseEvent)event;
        	// Some events carry no request id, so the id is null-checked before it is compared
        	// with the pending request.
        	if (ne.mRequestId != null){
        		if(ne.mRequestId.equals(mLastPendingRequest)){
                    mNetworkTimer.cancel();
                    _hideOp();
                }
            }
            // Reload before the checks below so the toast and updateUI see the state after the
            // change.
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());
            
            if(ne.mRequestId != null){
	            // Only the reply to the silent-mode request stored by the spinner listener marks
	            // the local member row as silent and shows a mode toast.
	            if(mSilentRequest != null && ne.mRequestId.equals(mSilentRequest.getId())){
	            	ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
	            	int playerId = ApiManager.getInstance().getUserAPI().getMyUserId();
	            	DBClubMember member = dao.get(mClubInfo.getClubId(), playerId);
	            	if (mSilentRequest != null){
	            		member.setSilence();
	            		dao.save(member);
	            	}
	            	
	            	// The toast checks silent first, then off, then on, all read from the reloaded
	            	// club data.
	            	boolean notificationOff = !mClubInfo.isMyNotificationOn();
	            	boolean notificationSilent = mClubInfo.isSilentMode();
	            	
	            	if (notificationSilent){
	            		HudToast.show(R.string.hud_notification_club_silent);
	            	}else if (notificationOff){
	                	HudToast.show(R.string.hud_notification_club_off);
	                }else{
	                	HudToast.show(R.string.hud_notification_club_on);
	                }
	            }
            }
            
            updateUI();
        }
    };

    /**
     * Owner switch for invisible mode: a checked switch means the club is not visible, so the
     * visible flag sent is the negation of isChecked.
     */
    private CompoundButton.OnCheckedChangeListener mInvisibleModeChanged = new CompoundButton.OnCheckedChangeListener(){
        public void onCheckedChanged(CompoundButton view, boolean isChecked){
                // The other two option flags come from the current club data, so a single request
                // rewrites all three; for example, checking the switch while the title is shown
                // and recruiting is off packs visible false, title true and recruiting false.
                int num = DataMapper.generateClubOpt(!isChecked, mClubInfo.isTitleShown(), mClubInfo.appliedRecruiting());
                ClubUpdateOptRequest req = new ClubUpdateOptRequest(mClubInfo.getClubId(), num);
                startRequest(req.getId(), req);
                // The listener is detached after sending, so further toggles send nothing until
                // updateUI attaches it again through setupSwitch, after a reply or when the timer
                // fires.
                view.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        }
    };

    /**
     * Owner switch for recruiting; it sends the current visible and title flags together with the
     * new recruiting value, in one option number.
     */
    private CompoundButton.OnCheckedChangeListener mRecruitModeChanged = new CompoundButton.OnCheckedChangeListener(){
        public void onCheckedChanged(CompoundButton view, boolean isChecked){
                int num = DataMapper.generateClubOpt(mClubInfo.isModeVisible(), mClubInfo.isTitleShown(), isChecked);
                ClubUpdateOptRequest req = new ClubUpdateOptRequest(mClubInfo.getClubId(), num);
                startRequest(req.getId(), req);
                view.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        }
    };
    
    /**
     * Confirm-popup callback for deleting the club; the request starts before the hosting activity
     * is finished.
     */
    ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {
        public void onBBPopupConfirmBoxButtonClicked(boolean isAffirmative) {
            if (!isAffirmative){

                Context context = getContext();
                if (context instanceof Activity) {
                	// The delete request is only sent when the context is an Activity, because it
                	// finishes that activity right after.
                	ClubDeleteRequest req = new ClubDeleteRequest(mClubInfo.getClubId());
                	startRequest(req.getId(), req);
                	
                    ((Activity) context).finish();
                }
            }
        }
    };
    
    /**
     * Confirm-popup callback for quitting the club; the screen stays open and mOnMemberOut closes
     * it through updateUI once the quit is reported.
     */
    ConfirmBoxCallback callbackQuit = new ConfirmBoxCallback() {
        public void onBBPopupConfirmBoxButtonClicked(boolean isAffirmative){
            if (!isAffirmative){
                    MemberQuitRequest req = new MemberQuitRequest(mClubInfo.getClubId());
                    startRequest(req.getId(), req);
            }
        }
    };

    
    private View.OnClickListener mOnReport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	displayReportCategories();
        }
    };

    private View.OnClickListener mOnDeleteClub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                confirmFinish(R.string.alert_club_delete, callbackExit);
        }
    };

    private View.OnClickListener mOnQuitClub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                confirmFinish(R.string.text_confirm_quit_club, callbackQuit);
        }
    };
    
    /**
     * The stay-on-top change is saved locally through RecentChatManager; no server request or busy
     * overlay is involved.
     */
    private CompoundButton.OnCheckedChangeListener mOnAlwaysOnTopModeChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mClubInfo.setStayOnTop(isChecked);

            // Reads the stored option bits for the club so that only the always-on-top bit
            // changes.
            int options = RecentChatManager.getClubOption(mClubInfo.getClubId());
            
            int value = isChecked ? (options | BBRecentInfo.OPTION_ALWAYS_ON_TOP) : (options ^ BBRecentInfo.OPTION_ALWAYS_ON_TOP);
            RecentChatManager.setClubOption(mClubInfo.getClubId(), value);
            // The toast shows at once because the save is local and synchronous.
            HudToast.show( R.string.label_configuration_saved);
            
            // Fires the recent-list update event so views showing the recent list can refresh.
            AuthEvents.getInstance().getRecentUpdated().fire((Object) null);
        }
    };
    
    /**
     * Exports the club chat history to a file and opens sharing for it, with a loading overlay
     * shown while the export runs.
     */
    private View.OnClickListener mOnExportHistory = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
            _displayOp(ResourceHelper.getString(R.string.loading), false);
            // The export is posted to BackgroundTasks, and the result is posted back to MainThreadLoop
            // to hide the overlay and share.
            BackgroundTasks.getInstance().post(new Runnable() {
	            public void run(){
	                // The display name is read on the worker thread and used both in the export
	                // and as the share title.
	                final String displayName = SessionManager.getInstance().getClubSession(mClubInfo.getClubId()).getName();
	                final String filename = ChatExporter.exportChatHistoryList(mClubInfo.getClubId(), displayName, mClubInfo.getAllChats());
	                // Hiding the overlay and sharing must run on the main thread because they
	                // touch views and start an activity.
	                MainThreadLoop.getInstance().post(new Runnable() {
	                public void run(){
	                    _hideOp();
	                    Activity activity = getActivity();
	                    // If the screen was closed during the export, nothing is shared; the
	                    // overlay is still hidden first.
	                    if (activity == null || activity.isFinishing()) {
	                        return;
	                    }
	
	                    ChatExporter.shareExportedFile(filename, activity, displayName);
	                }});
	            }
            });
		}
	};
    
    private View.OnClickListener mOnClearHistory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	confirmFinish(R.string.text_confirm_clear_history, clearChatHistoryCallback);
        }
    };
    
	/**
	 * Confirm-popup callback for clearing the history: it deletes all messages in the club session
	 * and clears its unread count.
	 */
	ConfirmBoxCallback clearChatHistoryCallback = new ConfirmBoxCallback() {
        public void onBBPopupConfirmBoxButtonClicked(boolean isAffirmative) {
			if (!isAffirmative) {
				// Builds the session key that UnreadManager uses for this club.
				String sessionID = "club." + mClubInfo.getClubId();
            	
            	SessionManager.getInstance().getClubSession(mClubInfo.getClubId()).deleteAll();
            	UnreadManager.getInstance().clear(sessionID);
                HudToast.show(R.string.hud_cleared_chat_history);
            }
        }
    };
    
    /**
     * Opens the member list in selectable mode, with the club id as an extra, so the owner can
     * pick the new owner.
     */
    private View.OnClickListener mOnTransferOwnership = new View.OnClickListener(){

        public void onClick(View v){
            Intent intent = new Intent(getContext(),BTClubMemberListActivity.class);
            intent.putExtra("club_id", clubId);
            intent.putExtra("selectable", true);
            getActivity().startActivity(intent);
        }
    };

    /**
     * Opens the title setting screen; the on or off label is refreshed on the next updateUI.
     */
    private View.OnClickListener mOnTitleClick = new View.OnClickListener(){

        public void onClick(View v){
            BTClubTitleSettingActivity.navigate(getContext(),mClubInfo.getClubId());
        }
    };

    /**
     * Current club data; null until onShowView, and replaced by a fresh object after each reply
     * instead of being changed in place.
     */
    BTClubInfo mClubInfo;
    /**
     * Id of the last request sent through startRequest; replies are matched against it to cancel
     * the timer and hide the overlay.
     */
    RequestId mLastPendingRequest;
    

    /**
     * Rebuilds the whole screen from mClubInfo, and closes it instead when the user is not a
     * member or the club is deleted.
     */
    final void updateUI(){
        // This check runs on every redraw, so quit and delete replies end the screen here.
        if(!mClubInfo.isMemberMe() || mClubInfo.isDeleted()){
            Logger.info("isMember=" + mClubInfo.isMemberMe() + ", isDeleted=" + mClubInfo.isDeleted(), new Object[0]);
            finishActivity();
            return;
        }else{
        	
            // Only the owner sees the invisible and recruiting rows; setupSwitch sets the state
            // and attaches the listener again each time.
            if(mClubInfo.isOwnerMe()){
                    // show invisible mode
                    ViewHelper.setVisibility(this, R.id.invisible_mode_setting, View.VISIBLE);
                    ViewHelper.setupSwitch(this, R.id.invisible_mode_setting, R.id.invisible_mode_switch, !mClubInfo.isModeVisible(), mInvisibleModeChanged);

                    ViewHelper.setVisibility(this, R.id.recruit_mode_setting, View.VISIBLE);
                    ViewHelper.setupSwitch(this, R.id.recruit_mode_setting, R.id.recruit_mode_switch, mClubInfo.appliedRecruiting(), mRecruitModeChanged);
            }else{
                    // hide invisible mode
                    ViewHelper.setVisibility(this, R.id.invisible_mode_setting, View.GONE);
                    ViewHelper.setVisibility(this, R.id.recruit_mode_setting, View.GONE);
            }
            
            // Off comes before silent: if notifications are off the spinner shows off even when
            // silent mode is set.
            boolean notificationOff = !mClubInfo.isMyNotificationOn();
            boolean notificationSilent = mClubInfo.isSilentMode();
            // For example, notification on with silent set selects position 1, notification on
            // without silent selects 0, and any state with notification off selects 2.
            notificationSpinner.setSelection(notificationOff ? NOTIFICATION_OFF_POSITION : ((notificationSilent ? NOTIFICATION_SILENT_POSITION : NOTIFICATION_ON_POSITION)));
            notificationSpinner.refreshDropDown();
            // A new listener is attached on every redraw; it reads the member's stored option bits
            // and sends a changed copy.
            notificationSpinner.setOnItemSelectedListener(new ItemSelectListener() {
				
				@Override
				public void onItemSelected(final int position) {
					ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
	            	int playerId = ApiManager.getInstance().getUserAPI().getMyUserId();
	            	DBClubMember member = dao.get(mClubInfo.getClubId(), playerId);
	            	// Worked example with opt 5: on gives 5 or 1 = 5, then with bit 2 cleared
	            	// still 5; silent gives 5 or 1 or 2 = 7; off gives 5 with bit 1 cleared = 4.
	            	int opt = member.getOpt();
	            	
					// bit 1: notification on, bit 2: silent mode
					switch (position) {
					case NOTIFICATION_ON_POSITION:
						opt |= 1;
						opt &= (~2);
						mOnRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(), opt);
						RequestManager.getInstance().putRequest(mOnRequest);
						startRequest(mOnRequest.getId(), mOnRequest);
						break;
					case NOTIFICATION_SILENT_POSITION:
						opt |= 1;
						opt |= 2;
						mSilentRequest = new MemberUpdateOptRequest(mClubInfo.getClubId(), opt);
						RequestManager.getInstance().putRequest(mSilentRequest);
						startRequest(mSilentRequest.getId(), mSilentRequest);
						break;
					case NOTIFICATION_OFF_POSITION:
						opt &= (~1);
						MemberUpdateOptRequest req = new MemberUpdateOptRequest(mClubInfo.getClubId(), opt);
						RequestManager.getInstance().putRequest(req);
						startRequest(req.getId(), req);
						break;
					default:
						break;
					}
				
					// Keeps the picked position shown while the request is pending; the reply or
					// the timer redraws it from the club data.
					notificationSpinner.setSelection(position);
				}
			});
	            
            
            // Opens the background picker, found through Router by name, for this club.
            ViewHelper.setOnClick(this, R.id.bg_image, new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					// The activity class comes from Router, so this screen has no compile-time
					// link to it.
					Class clazz = Router.getInstance().getActivityClass("BACKGROUND_SELECTION_ACTIVITY");
					Intent intent = new Intent();
					intent.setClass(getContext(), clazz);
					Bundle bundle = new Bundle();
					// The club id goes into the userid extra together with a fixed sessionid
					// value.
					bundle.putLong("userid", mClubInfo.getClubId());
					bundle.putInt("sessionid", 2);
					
					intent.putExtras(bundle);
					getActivity().startActivity(intent);
				}
            });
			
            // Stay-on-top state is read from the club data, and the switch listener saves locally.
            ViewHelper.setupSwitch(this, R.id.top_option, R.id.top_mode_switch, mClubInfo.isStayOnTop(), mOnAlwaysOnTopModeChanged);
            ViewHelper.setOnClick(this, R.id.setting_export_history, mOnExportHistory);
            ViewHelper.setOnClick(this, R.id.setting_clean_history, mOnClearHistory);
            ViewHelper.setOnClick(this, R.id.title_option, mOnTitleClick);
            // show current club title setting status, which ON or OFF
            ViewHelper.setText(this, R.id.title_status, mClubInfo.isTitleShown() ? R.string.option_on : R.string.option_off);
            // Gallery session key for this club; the gallery button and the visibility check below
            // both use it.
            final String sessionId = SessionManager.clubKey(clubId);
            
            ViewHelper.setOnClick(this, R.id.bt_image_gallery, new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					ActivityLauncher.imageGallery(getContext(), sessionId, null);
				}
            	
            });
            
            // show the gallery entry only when the session has items
            Task.callInBackground(new Callable<Boolean>(){

                @Override
                public Boolean call() {
                    // Opening the gallery session and counting its images runs off the main
                    // thread; the continuation applies the result on the UI executor.
                    return GallerySessionManager.openSession(sessionId).getImages().size() > 0;
                }
            }).continueWith(new Continuation<Boolean, Void>(){

                @Override
                public Void then(Task<Boolean> task) {
                    // On a failed count the button keeps its current visibility.
                    if (!task.isFaulted()) {
                        ViewHelper.setVisibility(BTClubSettingView.this, R.id.bt_image_gallery, task.getResult().booleanValue() ? View.VISIBLE : View.GONE);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);

            // Transfer appears only for an owner of a club with more than one member; an owner
            // alone has size 1 and the row is hidden.
            if(mClubInfo.isOwnerMe() && (mClubInfo.getMemberIds().size()) > 1){
                    ViewHelper.setVisibility(this, R.id.transfer_ownership, View.VISIBLE);
                    ViewHelper.setOnClick(this, R.id.transfer_ownership, mOnTransferOwnership);
            }else{
                    ViewHelper.setVisibility(this, R.id.transfer_ownership, View.GONE);
            }
            
            // visible for club member who didn't own this club or didn't become admin
            if(!mClubInfo.isOwnerMe() && !mClubInfo.isAdminMe()){
                // The report row is shown only to members who are neither owner nor admin.
                ViewHelper.setVisibility(this, R.id.reprot_club, View.VISIBLE);
                ViewHelper.setText(this, R.id.reprot_club, R.string.bt_report);
                ViewHelper.setOnClick(this, R.id.reprot_club, mOnReport);
            }

            // The same row deletes the club for the owner and quits it for everyone else, each
            // behind a confirm popup.
            if(mClubInfo.isOwnerMe()){
                ViewHelper.setText(this, R.id.delete_club, R.string.menu_delete_club);
                ViewHelper.setOnClick(this, R.id.delete_club, mOnDeleteClub);
            }else{
                ViewHelper.setText(this, R.id.delete_club, R.string.menu_quit_club);
                ViewHelper.setOnClick(this, R.id.delete_club, mOnQuitClub);
            }
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // set actionbar caption
        this.setCaption(ResourceHelper.getString(R.string.bt_club_settings));
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        
        // Spinner items are added once here; updateUI only changes the selection.
        notificationSpinner = (BBSpinnerControl)findViewById(R.id.notification_mode_switch);
        for (String item : notificationOption){
        	notificationSpinner.addItem(item);
        }
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Every register here has a matching unregister in onFreeBBNotification with the same
        // name, subscriber and bus.
        register("MEMBER_QUIT", mOnMemberOut, BusType.NETWORK_BUS);
        register("CLUB_MEMBER_UPDATE", mOnMemberOut, BusType.NETWORK_BUS);
        register("CLUB_SETTINGS_SAVED", mOnSettingsSaved, BusType.NETWORK_BUS);
        register("CLUB_INFO_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
        register("MEMBER_OPT_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
        register("CLUB_DELETED", mOnClubDeleted, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Kept in the same order as onInstallBBNotification so the pairs are easy to check.
        unregister("MEMBER_QUIT", mOnMemberOut, BusType.NETWORK_BUS);
        unregister("CLUB_MEMBER_UPDATE", mOnMemberOut, BusType.NETWORK_BUS);
        unregister("CLUB_SETTINGS_SAVED", mOnSettingsSaved, BusType.NETWORK_BUS);
        unregister("CLUB_INFO_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
        unregister("MEMBER_OPT_UPDATE", mOnSettingsSaved, BusType.NETWORK_BUS);
        unregister("CLUB_DELETED", mOnClubDeleted, BusType.NETWORK_BUS);
    }

    /**
     * Shows a centered confirm popup with the given message; the callback gets the button result.
     */
    public void confirmFinish(int msg, ConfirmBoxCallback callback){
            ConfirmPopup cf = new ConfirmPopup(this.getContext(), ResourceHelper.getString(msg));
            cf.setCallback(callback);
            cf.showAtCenter(this);

    }
    
    /**
     * Timeout for startRequest: after 10000 ms with no matching reply it hides the overlay, shows
     * a network error and redraws from the current club data, which also attaches the switch
     * listeners again.
     */
    SubmitTimer mNetworkTimer = new SubmitTimer(10000,new Runnable() {
        public void run(){
            _hideOp();
            HudToast.show(R.string.hud_error_network);
            updateUI();
        }
    });
    
    /**
     * Last request for notifications on, from the spinner; kept in a field but only used inside
     * the listener.
     */
    MemberUpdateOptRequest mOnRequest;
    
    /**
     * Last silent-mode request; mOnSettingsSaved compares reply ids with it to mark the member
     * silent and show a toast.
     */
    MemberUpdateOptRequest mSilentRequest;
    
    /**
     * Every server change except reporting goes through here, and each call replaces the pending
     * id, so only the reply to the newest request cancels the timer.
     */
    final void startRequest(RequestId requestId, TCPNetworkRequest request){
        // The id is stored before start so a reply can never arrive before it is recorded.
        this.mLastPendingRequest = requestId;
        request.start();
        this._displayOp("", false);
        this.mNetworkTimer.start();
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        // Club data is reloaded each time the view is shown, so changes made on other screens
        // appear.
        this.mClubInfo = new BTClubInfo(clubId);
        this.updateUI();
        loadBackgroundImage();
    }
           
    //set chat background image, or the default one
    private void loadBackgroundImage()
    {
    	// The background setting is a string in the club config; empty means the default image.
    	String url = BBSettingsConfigManager.getInstance().getClubConfig(mClubInfo.getClubId()).background;
    	if(!TextUtils.isEmpty(url)){
    		String delims = ":";
    		// A value with a colon selects a built-in image by the part after the first colon; for
    		// example, x:_1 gives the second library drawable, and other suffixes leave the image
    		// unchanged.
    		String[] temp = url.split(delims);
    		// A value like x: splits into one piece, so it falls to the external branch and is
    		// loaded as an image path.
    		if(temp.length > 1){
    			//load internal background
    			String info = temp[1];
    			if(info.equals("_0"))
    				ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
    			if(info.equals("_1"))
    				ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib1);
    			if(info.equals("_2"))
    				ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib2);
    		}else{
    			//load external background
    			Bitmap resizable = ChatImageStore.getInstance().loadThumbnail(url, 240, 96);
    			// External images are loaded as a 240 by 96 thumbnail.
    			ViewHelper.setImageBitmap(this, R.id.bg_image, resizable);
    		}
    	}else{
    		// default background
    		ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
    	}
    }
    
    /**
     * Menu ids; the four category ids are also sent as the report type, and cancel falls to the
     * default branch of the click handler.
     */
    private static final int MENU_PORN = 30;
    private static final int MENU_SCAM = 31;
    private static final int MENU_ILLEGAL = 32;
    private static final int MENU_OTHERS = 33;
    private static final int MENU_CANCEL = 4;

    /**
     * Builds the fullscreen report menu; each item carries its id as an Integer, and callback
     * hands it to onPopupMenuItemClicked.
     */
    final void displayReportCategories(){
        PopupMenu menu = new PopupMenu(this.getContext(), this.getResources().getString(R.string.bt_report));
        menu.setCallback(this.callback);
        menu.addItem(R.string.bt_report_porn_pictures, -999, Integer.valueOf(MENU_PORN));
        menu.addItem(R.string.bt_report_scam, -999, Integer.valueOf(MENU_SCAM));
        menu.addItem(R.string.bt_report_illegal_activities, -999, Integer.valueOf(MENU_ILLEGAL));
        menu.addItem(R.string.bt_report_others, -999, Integer.valueOf(MENU_OTHERS));
        menu.addItem(R.string.label_cancel, -999, Integer.valueOf(MENU_CANCEL));
        menu.buildFullscreenMenu();
        menu.showAtView(this);
    }

    /**
     * Maps a menu id to a subject and asks for a free-text reason; cancel or any unknown id
     * returns without a popup.
     */
    protected void onPopupMenuItemClicked(final int itemId){
            String subject = null;
            switch(itemId){
                    case MENU_PORN:{
                            subject = ResourceHelper.getString(R.string.bt_report_porn_pictures);
                            break;
                    }
                    case MENU_SCAM:{
                            subject = ResourceHelper.getString(R.string.bt_report_scam);
                            break;
                    }
                    case MENU_ILLEGAL:{
                            subject = ResourceHelper.getString(R.string.bt_report_illegal_activities);
                            break;
                    }
                    case MENU_OTHERS:{
                            subject = ResourceHelper.getString(R.string.bt_report_others);
                            break;
                    }
                    default:{
                            return;
                    }
            }

            // Single text popup with a title naming the category, no default text and input
            // limited to 100 characters.
            EditTextPopup popup = new EditTextPopup(this.getContext());
            popup.setTitle(ResourceHelper.getFormattedString(R.string.label_club_reported_by, subject));
            popup.setDefault("");
            popup.setHint(ResourceHelper.getString(R.string.label_report_input));
            popup.setInputMode(1);
            popup.setMaxTextLength(100);
            popup.setTitleMode(1);
            popup.setCallBack(popupCallback = new EditTextPopupCallback() {
                public void onCancel(){
                }
                public void onFinish(String inputText){
                        // The ack listener is registered once and guarded by the flag. The flag is
                        // reset after any ack, when the listener is unregistered.
                        if(!BTClubSettingView.this.isReportCallbkSet){
                                BTClubSettingView.this.register("event_acked", BTClubSettingView.this.mOnReportAck, BusType.NETWORK_BUS);
                                BTClubSettingView.this.isReportCallbkSet = true;
                        }

                        BTClubSettingView.this._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
                        // The report body is the user text, then a newline, then the club chat
                        // evidence, which is also written to the debug log.
                        String reason = "User input reasons:" + inputText;
                        String history = BBClubReportHelper.getClubChatEvidence(mClubInfo.getClubId());
                        Logger.debug(history);
                        reason = reason + "\n" + history;
                        RequestId reqId = new RequestId();
                        // The report uses its own RequestId and does not use startRequest, so the
                        // timer does not cover it; the overlay only ends on an acknowledgement or
                        // a send error.
                        int id = RequestSender.reportClub(mClubInfo.getClubId(), itemId, reason, reqId);
                        // A result of -1 means the request was not sent, so the overlay is removed
                        // and a network error shown.
                        if(id == -1){
                                BTClubSettingView.this.onNetworkError();
                        }else{
                                // On success the overlay stays up with empty text until
                                // mOnReportAck hides it.
                                BTClubSettingView.this._displayOp("", false);
                        }
                }
            });
            popup.showAtTop(this);
    }

    /**
     * Hides the overlay and shows the network error text; used when the report cannot be sent.
     */
    final void onNetworkError(){
            this._hideOp();
            HudToast.showText(ResourceHelper.getString(R.string.hud_error_network));
    }

    /**
     * Unboxes the Integer that displayReportCategories attached to each menu item.
     */
    private MenuItemListener callback = new MenuItemListener() {
            public void onMenuItemClick(Object item){
                    Integer menuId = (Integer)item;
                    BTClubSettingView.this.onPopupMenuItemClicked(menuId.intValue());
            }
    };

    /**
     * Acknowledgement handler for reports; it does not compare request ids, so the first
     * acknowledged event of that name ends the wait.
     */
    MainThreadSubscriber mOnReportAck = new MainThreadSubscriber() {
            public void onEvent(BusEvent busEvent){
                    if(busEvent != null){
                            ResponseEvent event = (ResponseEvent)busEvent;
                            // Success shows a toast; a failure only hides the overlay, with no
                            // message.
                            if(event.isSuccess()){
                                    HudToast.show(R.string.hud_report_success);
                            }

                            BTClubSettingView.this._hideOp();
                            // Unregistering here and clearing the flag lets the next report
                            // register again.
                            BTClubSettingView.this.unregister("event_acked", BTClubSettingView.this.mOnReportAck, BusType.NETWORK_BUS);
                            BTClubSettingView.this.isReportCallbkSet = false;
                    }
            }
    };

    /**
     * True while mOnReportAck is registered; it keeps repeated reports from registering the same
     * subscriber twice.
     */
    boolean isReportCallbkSet = false;

}
