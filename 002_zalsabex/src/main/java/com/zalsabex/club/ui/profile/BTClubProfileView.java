package com.zalsabex.club.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.ClubCache;
import com.zalsabex.club.network.CreatePoiRequest;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubTransferRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;
import com.veltenex.model.RequestId;
import com.veltenex.model.TimestampFlag;
import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.ui.control.profile.BBProfileBaseView;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The club profile screen: the club's pictures, info, members, buzz and footer actions, and the
 * owner's edit mode (name, location, description, pictures). Its listeners and runnables stand in
 * the BTClubProfileView$... classes beside it.
 */
@SuppressLint("ViewConstructor")
public class BTClubProfileView extends BBProfileBaseView {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;

    static final int CLUB_NAME_RESOURCE_ID = R.string.label_club_name;
    static final int CLUB_LEVEL_RESOURCE_ID = R.string.label_club_level;
    static final int CLUB_LOCATION_RESOURCE_ID = R.string.label_club_location;
    static final int CLUB_DESCRIPTION_RESOURCE_ID = R.string.label_club_description;

    private static final int REQUEST_CODE_LOCATION = 2321;
    private static final int MAX_JOIN_CLUB_COMMENT_LENGTH = 30;
    private static final int NETWORK_TIMEOUT = 10000;
    private static final int AVATAR_UPLOAD_TIMEOUT = 40000;
    private static final int BATCH_UPDATE_DELAY = 500;

    final int mClubId;
    final int mSource;
    BTClubInfo mClubInfo;
    ProfileState mState;
    private Bundle mSavedState;

    String mComment;
    RequestId mNetworkRequestId;
    RequestId createRequest;
    RequestId poiRequest;
    final SubmitTimer mTimer = new SubmitTimer(NETWORK_TIMEOUT, new BTClubProfileView$PoiTimeoutTask(this));
    final SubmitTimer mUpdateTimer = new SubmitTimer(NETWORK_TIMEOUT, new BTClubProfileView$UpdateTimeoutTask(this));
    boolean isTimerStarted;
    Runnable mBatchUpdate;

    String mPoiName;
    long mPoiid;
    double mLanitude;
    double mLongtitude;

    ArrayList members;
    final ConfirmBoxCallback callbackTransfer = new BTClubProfileView$TransferConfirmCallback(this);

    private boolean isAvatarUploading;
    private final Runnable mCancelAvatarUpload = new BTClubProfileView$CancelAvatarUploadTask(this);

    private final MainThreadSubscriber mOnPoiCreated = new BTClubProfileView$PoiCreatedSubscriber(this);
    private final MainThreadSubscriber mOnInviteFriends = new BTClubProfileView$InviteFriendsSubscriber(this);
    private final MainThreadSubscriber mOnJoinClick = new BTClubProfileView$JoinClickSubscriber(this);
    private final MainThreadSubscriber mOnRequestDone = new BTClubProfileView$RequestDoneSubscriber(this);
    private final MainThreadSubscriber mOnMemberUpdate = new BTClubProfileView$MemberUpdateSubscriber(this);
    private final MainThreadSubscriber mOnBuzzUpdate = new BTClubProfileView$BuzzUpdateSubscriber(this);
    private final MainThreadSubscriber mOnTransferMembers = new BTClubProfileView$TransferMembersSubscriber(this);
    /** The activity holds the field edits' listener weakly: the screen keeps it. */
    private final com.veltenex.event.Listener mOnFieldEdit = new BTClubProfileView$FieldEditListener(this);

    public BTClubProfileView(Context context, int clubId, Bundle savedState, int source) {
        super(context);
        mClubId = clubId;
        mSource = source;
        mClubInfo = new BTClubInfo(clubId);
        mSavedState = savedState;
        mState = savedState != null ? new ProfileState(savedState) : new ProfileState(mClubInfo);
        mSection = new BTClubProfileHostSection(mClubInfo, source);
        registerActivityForResultCallback(REQUEST_CODE_LOCATION, new BTClubProfileView$LocationResultCallback(this));
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        updateUI();
        // A club or member list that is out of date is fetched again; the answers refresh the view.
        if (ClubCache.getInstance().isClubOutOfDate(mClubId)) {
            new ClubGetInfoRequest(mClubId).start();
            ClubCache.getInstance().setClubRefreshed(mClubId);
        }
        if (mClubInfo.isMemberMe() && ClubCache.getInstance().isMemberOutOfDate(mClubId)) {
            new MemberGetListRequest(new RequestId(), mClubId).start();
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        NotificationHelper.register("PROFILE_TEXT_EDIT", mOnFieldEdit);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("POI_CREATED", mOnPoiCreated);
        register("CLUB_CREATED", mOnPoiCreated);
        register("INVITE_FRIENDS_CLICK", mOnInviteFriends);
        register("JOIN_CLUB_CLICK", mOnJoinClick);
        register("CLUB_JOIN_REQUEST_DONE", mOnRequestDone);
        register("CLUB_INFO_UPDATE", mOnRequestDone);
        register("CLUB_INFO_LOAD", mOnMemberUpdate);
        register("CLUB_MEMBER_UPDATE", mOnMemberUpdate);
        register("LIST_UPDATED", mOnBuzzUpdate);
        register("ACTIVITY_OWNER_TRANSFER", mOnTransferMembers);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("POI_CREATED", mOnPoiCreated);
        unregister("CLUB_CREATED", mOnPoiCreated);
        unregister("INVITE_FRIENDS_CLICK", mOnInviteFriends);
        unregister("JOIN_CLUB_CLICK", mOnJoinClick);
        unregister("CLUB_JOIN_REQUEST_DONE", mOnRequestDone);
        unregister("CLUB_INFO_UPDATE", mOnRequestDone);
        unregister("CLUB_INFO_LOAD", mOnMemberUpdate);
        unregister("CLUB_MEMBER_UPDATE", mOnMemberUpdate);
        unregister("LIST_UPDATED", mOnBuzzUpdate);
        unregister("ACTIVITY_OWNER_TRANSFER", mOnTransferMembers);
    }

    @Override
    public void onDestroy() {
        mTimer.cancel();
        mUpdateTimer.cancel();
        if (mBatchUpdate != null) {
            MainThread.getInstance().cancel(mBatchUpdate);
        }
        MainThread.getInstance().cancel(mCancelAvatarUpload);
        super.onDestroy();
    }

    /**
     * Rebuilds the cells from the club and the edit state; the action bar offers edit to the owner,
     * and save while editing.
     */
    final void updateUI() {
        mClubInfo = new BTClubInfo(mClubId);
        ((BTClubProfileHostSection) mSection).setState(mState);
        m_actionBar.setTitle(mClubInfo.getName());
        m_actionBar.clearAll();
        if (mState.isInEditMode) {
            m_actionBar.setHomeAction(new BTClubProfileView$BackClickListener(this));
            m_actionBar.addAction(new BTClubProfileView$SaveAction(this));
        }
        else {
            m_actionBar.setHomeAction(new BTClubProfileView$FinishClickListener(this));
            if (mClubInfo.isOwnerMe()) {
                m_actionBar.addAction(new BTClubProfileView$EditAction(this));
            }
        }
        bindData();
        View control = findViewById(R.id.profile_image_control);
        if (control instanceof BBProfileBaseImageControl) {
            ((BBProfileBaseImageControl) control).setImageChangeListener(new BTClubProfileView$ImagesChangedListener(this));
        }
    }

    /**
     * Several refreshes that arrive together (club, members, buzz) rebuild the view once.
     */
    final void updateUIBatch() {
        if (mBatchUpdate == null) {
            mBatchUpdate = new BTClubProfileView$BatchUpdateTask(this);
        }
        MainThread.getInstance().cancel(mBatchUpdate);
        MainThread.getInstance().postDelayed(mBatchUpdate, BATCH_UPDATE_DELAY);
    }

    public Bundle getStateBundle() {
        return mState.toBundle();
    }

    final void saveState(Bundle state) {
        mSavedState = state;
    }

    /**
     * Leaving edit mode drops the changes; true when the back press was taken here.
     */
    public boolean onBackPressed() {
        if (mState.isInEditMode) {
            mState = new ProfileState(new BTClubInfo(mClubId));
            updateUI();
            return true;
        }
        return false;
    }

    final void performRequest(TCPNetworkRequest request) {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        mNetworkRequestId = request.getId();
        createRequest = request.getId();
        request.start();
        mUpdateTimer.start();
        isTimerStarted = true;
        mState.isModified = false;
        mState.isInEditMode = false;
    }

    /**
     * A location picked on the map has no poi yet: it is created first, and the club is saved
     * once the poi's id arrives.
     */
    final void createPoi(Bundle state) {
        state.putString("POI_NAME", mState.location);
        CreatePoiRequest request = new CreatePoiRequest(state);
        poiRequest = request.getId();
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        request.start();
        mTimer.start();
    }

    final void displayJoinclubCommentPopup() {
        BTClubProfileView$JoinClubPopup popup = new BTClubProfileView$JoinClubPopup(getContext());
        popup.setIstappingCancelable(false);
        popup.setTitle(ResourceHelper.getString(R.string.label_club_join_request));
        popup.setJoinInfo(ResourceHelper.getFormattedString(R.string.label_club_join_limit_reminder,
                LocalClubStorage.getInstance().getJoinLimit() - LocalClubStorage.getInstance().getJoinUsed()));
        popup.setMaxTextLength(MAX_JOIN_CLUB_COMMENT_LENGTH);
        popup.setCallBack(popupCallback = new BTClubProfileView$BBEditInviteCommentCallback(this));
        popup.showAtTop(this);
    }

    final void showPopupMessage(Activity activity, int resId, Runnable callback) {
        ViewGroup dialogView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
        TextView message = (TextView) dialogView.findViewById(R.id.error_message_text);
        message.setText(ResourceHelper.getString(resId));
        ModalPopup dialog = new ModalPopup(activity, dialogView);
        dialog.show();
        ViewHelper.setOnClick(dialogView, R.id.confirm_btn, new BTClubProfileView$DismissClickListener(this, dialog, callback));
    }

    /**
     * The new owner is the first of the members picked for the transfer.
     */
    final void confirmTransfer() {
        if (members != null && !members.isEmpty()) {
            performRequest(new ClubTransferRequest(mClubId, ((Integer) members.get(0)).intValue()));
        }
    }

    /**
     * Uploads the pictures added in edit mode; the save waits for them, and gives up after 40 s.
     */
    final void uploadAvatarImages() {
        BBProfileBaseImageControl control = (BBProfileBaseImageControl) findViewById(R.id.profile_image_control);
        if (control == null) {
            return;
        }
        List<Long> ids = new ArrayList<Long>();
        ArrayList<Long> newIds = new ArrayList<Long>();
        for (TimestampFlag image : control.getAvatarImages()) {
            ids.add(Long.valueOf(image.timestamp));
            if (image.isNew) {
                newIds.add(Long.valueOf(image.timestamp));
            }
        }
        mState.avatarList = ids;
        isAvatarUploading = true;
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        MainThread.getInstance().postDelayed(mCancelAvatarUpload, AVATAR_UPLOAD_TIMEOUT);
        AvatarManager.getInstance().loadAvatars(newIds, new BTClubProfileView$AvatarUploadSuccessTask(this), new BTClubProfileView$AvatarUploadErrorTask(this));
    }

    final void cancelAvatarUpload() {
        if (isAvatarUploading) {
            isAvatarUploading = false;
            _hideOp();
            if (mSavedState != null) {
                mState.fromBundle(mSavedState);
            }
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_upload_avatar);
        }
    }

    final void onSuccess() {
        if (isAvatarUploading) {
            isAvatarUploading = false;
            MainThread.getInstance().cancel(mCancelAvatarUpload);
            saveState(mState.toBundle());
            _hideOp();
        }
    }

    final void onError() {
        if (isAvatarUploading) {
            MainThread.getInstance().cancel(mCancelAvatarUpload);
            cancelAvatarUpload();
            isAvatarUploading = false;
        }
    }

    /**
     * Edit state of the profile screen, which round-trips through a Bundle.
     */
    static class ProfileState
    {
        public static final String IS_IN_EDIT_MODE = "IS_IN_EDITMODE";
        public static final String IS_MODIFIED = "IS_MODIFIED";
        String description;
        String name;
        String location;
        long poiId;
        double longitude;
        double latitude;
        boolean isInEditMode;
        List<Long> avatarList;
        boolean isModified;

        /**
         * The location name is loaded here, and toBundle writes it, so it survives a Bundle round
         * trip.
         */
        private ProfileState(BTClubInfo clubInfo)
        {
            this.description = clubInfo.getDescription();
            this.name = clubInfo.getName();
            this.location = clubInfo.getDisplayLocation();
            this.longitude = clubInfo.getLongtitude();
            this.latitude = clubInfo.getLatitude();
            this.isModified = false;
            this.isInEditMode = false;
            this.avatarList = clubInfo.getIconIds();
            this.poiId = clubInfo.getPoiId();
        }

        public ProfileState(Bundle bundle)
        {
            fromBundle(bundle);
        }

        /**
         * Keys must match those read in fromBundle; the avatar list is the field not written under
         * its own name here.
         */
        public Bundle toBundle()
        {
            Bundle res = new Bundle();
            res.putString("CLUB_DESCRIPTION", this.description);
            res.putString("CLUB_NAME", this.name);
            res.putString("CLUB_LOCATION", this.location);
            res.putLong("POI_ID", this.poiId);
            res.putBoolean("IS_MODIFIED", this.isModified);
            res.putBoolean("IS_IN_EDITMODE", this.isInEditMode);
            res.putDouble("POI_LONGITUDE", this.longitude);
            res.putDouble("POI_LATITUDE", this.latitude);

            // A null entry in avatarList throws on unboxing; an empty list gives an empty array.
            long[] avatarIds = new long[avatarList.size()];
            int i = 0;
            for (Long id : avatarList) {
                avatarIds[i] = id.longValue();
                i+= 1;
            }
            res.putLongArray("CLUB_PICTURES", avatarIds);
            return  res;
        }

        public void fromBundle(Bundle bundle)
        {
            this.description = bundle.getString("CLUB_DESCRIPTION");
            this.name = bundle.getString("CLUB_NAME");
            this.location = bundle.getString("CLUB_LOCATION");
            // A missing place id reads as 0, not -1, so a lost key does not trigger place creation.
            this.poiId = bundle.getLong("POI_ID");
            this.isModified = bundle.getBoolean("IS_MODIFIED", false);
            this.isInEditMode = bundle.getBoolean("IS_IN_EDITMODE", false);
            this.longitude = bundle.getDouble("POI_LONGITUDE", 0.0D);
            this.latitude = bundle.getDouble("POI_LATITUDE", 0.0D);

            // If the pictures key is missing, ids is null and the loop throws, so every bundle read
            // here must come from toBundle.
            long[] ids = bundle.getLongArray("CLUB_PICTURES");
            this.avatarList = new ArrayList<Long>();
            for (long l : ids) {
                this.avatarList.add(Long.valueOf(l));
            }
        }
    }
}
