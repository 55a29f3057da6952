/*
 * Third registration step, where the user sets a nickname, gender and avatar, either by hand or
 * from a Facebook login. userProfileRequest gathers these values and
 * AccountLoginManager.submitLogin sends them. Facebook login posts a loading timeout, and
 * applyFacebookProfile cancels it when the profile arrives and fills in the nickname, myInfo and
 * extraInfo. Submitting with an avatar uploads it first and uses a timeout twice the network
 * timeout. completeRegistration sends the profile with a single network timeout.
 * cancelRegistrationTimeout, cancelLoadingTimeout and onDetachedFromWindow clear those timeouts.
 */
package com.zalsabex.ui.view.boarding;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.ProfileDefaults;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.ProgressInfo;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarEditControl;
import com.veltenex.ui.control.BBGenderSelector;
import com.veltenex.ui.control.ImageConfirmPopup;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BTRegistrationThirdStepView extends BBRegistrationBaseView {

    /**
     * Set in onViewInit; onShowView uses a non-null value as the sign that the view has been set
     * up.
     */
    BBAvatarEditControl avatarControl;
    /**
     * Profile details taken from Facebook: the stored BBMyInfo or a new one, with the birthday,
     * signature and relationship filled in.
     */
    BBMyInfo myInfo;
    LocalUserExtraInfo extraInfo;
    /**
     * Guards the Facebook login; posted in startFacebookLogin and removed by cancelLoadingTimeout,
     * including when the profile arrives.
     */
    private FacebookTimeoutRunnable loadingTimeoutTask;
    ServerTimeoutRunnable registrationTimeoutTask;
    /**
     * Holds the outgoing profile: setTime takes the avatar id, setCount the gender (0 male, 1
     * otherwise), setName the nickname and setRetries the user id.
     */
    ProgressInfo userProfileRequest = new ProgressInfo();
    /**
     * Given to SessionManager.login as the login callback; startFacebookLogin re-enables it before
     * each login attempt.
     */
    private CancelableRunnable facebookCallback = new RegistrationStartTask(this);
    boolean facebookImported = false;
    boolean registrationSent = false;

    final void submitProfile() {
        View avatarView = findViewById(R.id.avatar_control);
        long avatarId;
        if (avatarView == null) {
            // 1L means no avatar chosen; the same value sends the flow into the need-avatar popup
            // below.
            avatarId = 1L;
        } else {
            avatarId = ((BBAvatarControl) avatarView).getAvatarId();
        }
        userProfileRequest.setTime(avatarId);
        BBGenderSelector genderSelector = (BBGenderSelector) findViewById(R.id.gender_setting);
        userProfileRequest.setCount(genderSelector.isMaleSelected() ? 0 : 1);
        String nickname = ((EditText) findViewById(R.id.nick_name)).getText().toString().trim();
        if (nickname.isEmpty()) {
            ToastManager.getInstance().showToast(
                    ResourceHelper.getString(R.string.bt_boarding_nick_name_empty_warning));
        } else {
            userProfileRequest.setName(nickname);
            // With an avatar, the timeout is posted before loadAvatars starts. Its delay is twice
            // the network timeout, so a timeout of 15000 gives 30000, to cover the upload as well
            // as the registration.
            if (avatarId != 1L) {
                if (registrationTimeoutTask == null) {
                    registrationTimeoutTask = new ServerTimeoutRunnable(this, (byte) 0);
                }
                _displayOp(ResourceHelper.getString(R.string.bt_boarding_complete_registration_in_action), false);
                MainThread.getInstance().postDelayed(registrationTimeoutTask,
                        TimeUtils.getNetworkTimeout(getContext()) * 2);
                // loadAvatars takes a list, so the single id is wrapped; success and error go to
                // the two callbacks that hold this view.
                ArrayList<Long> avatarIds = new ArrayList<>();
                avatarIds.add(Long.valueOf(avatarId));
                AvatarManager.getInstance().loadAvatars(avatarIds, new AvatarUploadSuccessCallback(this),
                        new AvatarUploadErrorRunnable(this));
            } else {
                String message = getResources().getString(R.string.need_avatar);
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(R.drawable.profile_popup_icon);
                ImageConfirmPopup popup = new ImageConfirmPopup(getContext(), message, icon);
                // The cancel button answers yes (go on without an avatar), the confirm button no.
                popup.setButtonLabels(ResourceHelper.getString(R.string.bt_ok),
                        ResourceHelper.getString(R.string.bt_continue_next_step));
                popup.setCallback(new NeedAvatarPopupCallback(this));
                KeyboardHelper.hideSoftInput(getContext());
                popup.showAtCenter(m_contentView);
            }
        }
    }

    final void applyFacebookProfile(FacebookUser user) {
        cancelLoadingTimeout();
        AppLog.debug("fbname %s", user.getName());
        myInfo = AccountPrefs.getMyInfo();
        // Keeps profile data already stored in AccountPrefs and only overwrites the fields set
        // below.
        if (myInfo == null) {
            myInfo = new BBMyInfo();
        }
        EditText nicknameInput = (EditText) findViewById(R.id.nick_name);
        nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        String name = user.getName();
        // The nickname is cut to its first 16 characters; for example a 20-character name keeps
        // characters 0 to 15.
        nicknameInput.setText(name.substring(0, name.length() <= 16 ? name.length() : 16));
        ProfileDefaults profile = new ProfileDefaults(user);
        userProfileRequest.setCount(profile.getGenderCode() == 0 ? 0 : 1);
        // A birthday of 0 counts as unset, so only then is the Facebook birthday used; the
        // signature and relationship are always overwritten.
        if (myInfo.getBirthday() == 0) {
            int birthday = profile.getBirthdayCode();
            myInfo.setBirthday(birthday);
        }
        String signature = profile.getBio();
        myInfo.setSignature(signature);
        int relationship = profile.getRelationshipStatusCode();
        myInfo.setRelationship(relationship);
        LocalUserExtraInfo$Builder builder = new LocalUserExtraInfo$Builder();
        builder.school(profile.getEducationSchool());
        builder.company(profile.getWorkEmployer());
        builder.places(profile.getLocationName());
        extraInfo = builder.build();
        // The queued EnableFlagRunnable goes in before the profile picture fetch starts, and the
        // photo result comes back through FacebookPhotoCallback.
        SessionManager.queueRunnable(new EnableFlagRunnable(this));
        FacebookPhotoCallback photoCallback = new FacebookPhotoCallback(this);
        SessionManager.fetchProfilePicture(photoCallback);
    }

    final void completeRegistration() {
        _displayOp(ResourceHelper.getString(R.string.bt_boarding_complete_registration_in_action), false);
        AccountLoginManager.getInstance();
        // Sends the collected userProfileRequest, so submitProfile or the Facebook path must have
        // filled it first; the timeout posted after this is one network timeout long.
        AccountLoginManager.submitLogin(userProfileRequest);
        if (registrationTimeoutTask == null) {
            registrationTimeoutTask = new ServerTimeoutRunnable(this, (byte) 0);
        }
        MainThread.getInstance().postDelayed(registrationTimeoutTask, TimeUtils.getNetworkTimeout(getContext()));
    }

    public BTRegistrationThirdStepView(Context context) {
        super(context);
    }

    public void setCurrentUserId(int userId) {
        // The user id travels in the request's retries slot and goes out with the next
        // submitLogin.
        this.userProfileRequest.setRetries(userId);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (avatarControl != null) {
            // Only runs after onViewInit has set avatarControl; the refresh itself is a static
            // call on BBAvatarEditControl.
            BBAvatarEditControl.refreshPending();
        }
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_step_3;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_boarding_step_3_4));
        this.m_actionBar.setHomeAction(new ThirdStepBackListener(this));

        // Setup add avatar image view
        avatarControl = (BBAvatarEditControl) this.findViewById(R.id.avatar_control);
        // Casts the host activity, so this view must be hosted by a BTRegistrationActivity.
        avatarControl.setActivity((BTRegistrationActivity) getActivity());
        avatarControl.setImageDrawable(ResourceHelper.getDrawable(R.drawable.add_avatar_bg));
        avatarControl.init();

        ViewHelper.setVisibility(this, R.id.facebookBtn, View.VISIBLE);

        ViewHelper.setOnClick(this.m_contentView, R.id.continueBtn, new ThirdStepActionListener(this));
        ViewHelper.setOnClick(this.m_contentView, R.id.facebookBtn, new ThirdStepContinueListener(this));

    }

    protected final void startFacebookLogin() {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
        // Cleared at the start of each Facebook login attempt, before the loading timeout is
        // posted.
        registrationSent = false;
        if (this.loadingTimeoutTask == null) {
            this.loadingTimeoutTask = new FacebookTimeoutRunnable(this, (byte) 0);
        }
        MainThread.getInstance().postDelayed(loadingTimeoutTask, TimeUtils.getNetworkTimeout(this.getContext()));

        // Re-enabled here so the callback runs again after an earlier attempt has cancelled it.
        this.facebookCallback.enableRunnable();

        SessionManager.getInstance()
                .login(this.getActivity(), true, this.facebookCallback);
    }

    public final void cancelRegistrationTimeout() {
        // Removes the queued timeout and clears the field so later submits create a new one.
        if (registrationTimeoutTask != null) {
            MainThread.getInstance().removeCallbacks(registrationTimeoutTask);
            registrationTimeoutTask = null;
        }
    }

    /**
     * Stops the registration on an error: the progress overlay goes away and the message, when
     * there is one, is shown.
     */
    final void showError(String message) {
        _hideOp();
        if (message != null) {
            ToastManager.getInstance().showToast(message);
        }
    }

    /**
     * Lets the user send the profile again: the timeout is dropped and the overlay hidden.
     */
    final void resetRegistration() {
        cancelRegistrationTimeout();
        _hideOp();
    }

    public final void cancelLoadingTimeout() {
        // Same as cancelRegistrationTimeout, but for the Facebook loading timeout.
        if (loadingTimeoutTask != null) {
            MainThread.getInstance().removeCallbacks(loadingTimeoutTask);
            loadingTimeoutTask = null;
        }
    }

    protected final boolean saveRegistrationInfo() {
        // Writes the imported profile only when Facebook data was imported and AvatarIdProvider
        // has ids. A leading 1L placeholder is dropped only when other ids follow: [1, 42, 57]
        // becomes [42, 57] with avatar 42, while [1] stays and gives avatar 1. The return value is
        // facebookImported, whether or not the update ran.
        if (this.facebookImported && !com.zalsabex.fbshare.AvatarIdProvider.getAvatarIds()
                .isEmpty()) {
            ArrayList<Long> avatars = new ArrayList();
            Long avatar = 0L;

            avatars.addAll(com.zalsabex.fbshare.AvatarIdProvider.getAvatarIds());

            if (avatars.size() > 1 && avatars.get(0) == 1L) {
                avatars.remove(0);
            }
            if (!avatars.isEmpty()) {
                avatar = avatars.get(0);
            }

            UserInfoManager.getInstance();
            UserInfoManager.updateMyInfo(avatar, avatars, this.extraInfo, this.myInfo);
        }

        return this.facebookImported;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes both pending timeouts so they cannot fire against a view that has left the
        // window.
        this.cancelRegistrationTimeout();
        this.cancelLoadingTimeout();
    }
}
