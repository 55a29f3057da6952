/*
 * Shows the notification settings: the app-notification switch with its sound, vibration and
 * friend-request sub-switches. When push is not enabled in AppConfig, it also shows a panel about
 * the state of Google Play services. The view owns the shared NotificationSettings, the two
 * pending RequestIds and one timeout timer, which the listener classes in this package read and
 * change directly. Server-backed changes start the timer. NotificationResponseListener saves
 * preferences when the matching acknowledgement arrives, and NotificationTimeoutTask reloads and
 * redraws when it does not.
 */
package com.zalsabex.ui.view.settings.notification;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.app.AppConfig;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BTSettingNotificationView extends BBBaseCloseActionView {

    CompoundButton.OnCheckedChangeListener friendRequestListener = new FriendRequestToggleListener(this);
    /**
     * Id of the pending friend-request setting change, matched separately from notifyRequest by
     * NotificationResponseListener.
     */
    RequestId inviteRequest;
    /**
     * Id of the pending app-notification change sent by AppToggleListener.
     */
    RequestId notifyRequest;
    final NotificationSettings settings = new NotificationSettings();
    /**
     * Shared by both request kinds, and either matching acknowledgement cancels it.
     */
    SubmitTimer timeoutTimer;
    CompoundButton.OnCheckedChangeListener vibrationListener = new VibrationToggleListener(this);
    CompoundButton.OnCheckedChangeListener soundListener = new SoundToggleListener(this);
    /**
     * Status from the Google Play services availability check. It is replaced with
     * SIGN_IN_REQUIRED when no Google account exists. The click listeners pass it back to
     * GooglePlayServicesUtil or ConnectionResult.
     */
    int googlePlayStatus;

    public BTSettingNotificationView(Context context) {
        super(context);
        this.timeoutTimer = new SubmitTimer(10000, new NotificationTimeoutTask(this));
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_notification;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        this.setCaption(ResourceHelper.getString(R.string.label_notifications));      
        // With push enabled, the whole Google Play panel is hidden and no status check is made.
        if (AppConfig.pushEnabled) {
            this.findViewById(R.id.layout_google_play).setVisibility(View.GONE);
        } else { 
            TextView tv = (TextView)this.findViewById(R.id.text_google_play);
            Button ok_button = (Button)this.findViewById(R.id.ok_btn);

            googlePlayStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getContext());
            
            // A service that is available, or only needs an update, still needs a Google account.
            // With no account, the panel is shown and the status is forced to SIGN_IN_REQUIRED, so
            // the switch below offers the login button. If the account service is null, the
            // panel's visibility is left as the layout sets it.
            if (googlePlayStatus == ConnectionResult.SUCCESS || ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == googlePlayStatus) {
                AccountManager mgr = (AccountManager)this.getContext().getSystemService(Context.ACCOUNT_SERVICE);
                if (mgr != null) {
                    Account[] accounts = mgr.getAccountsByType("com.google");
                    if (accounts == null || accounts.length <= 0) {
                        this.findViewById(R.id.layout_google_play).setVisibility(View.VISIBLE);
                        googlePlayStatus = ConnectionResult.SIGN_IN_REQUIRED;
                    } else {
                        this.findViewById(R.id.layout_google_play).setVisibility(View.GONE);                        
                    }
                }
            } else {
                // Any other status shows the panel with the retry action, which some cases in the
                // switch then replace.
                this.findViewById(R.id.layout_google_play).setVisibility(View.VISIBLE);
                ok_button.setOnClickListener(new RetryPlayServicesClickListener(this));
            }
            
            // Picks the panel's text and button. Example: SERVICE_DISABLED shows the enable text
            // and keeps the retry action. SIGN_IN_REQUIRED or INVALID_ACCOUNT swap in
            // AddAccountClickListener.
            switch(googlePlayStatus) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_INVALID:
                tv.setText(R.string.label_google_play_service_install);
                ok_button.setText(R.string.bt_install);
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                // Update-required keeps the layout's default text and button.
                break;                
            case ConnectionResult.SERVICE_DISABLED:
                tv.setText(R.string.label_google_play_service_enable);
                ok_button.setText(R.string.bt_enable);
                break;
            case ConnectionResult.SIGN_IN_REQUIRED:
            case ConnectionResult.INVALID_ACCOUNT:
                tv.setText(R.string.label_google_play_service_login);
                ok_button.setText(R.string.bt_login);
                ok_button.setOnClickListener(new AddAccountClickListener(this));
                break;
            // Other failures get the generic error text. Recoverable ones swap in
            // ResolvePlayServicesClickListener, and the rest hide the button. SUCCESS changes
            // nothing.
            default:
                if (googlePlayStatus != ConnectionResult.SUCCESS) {                   
                    tv.setText(R.string.label_google_play_service_error);
                    if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayStatus)) {
                        ok_button.setText(R.string.bt_check);
                        ok_button.setOnClickListener(new ResolvePlayServicesClickListener(this));
                    } else {
                        ok_button.setVisibility(View.GONE);
                    } 
                }
                break;
            }
        }

        this.refreshUi();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Added here and removed in onFreeBBNotification. Keep the two paired so acknowledgements
        // reach the view only while it is installed.
        AuthEvents.getInstance().getRequestAck().addListener(this.responseListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getRequestAck().removeListener(this.responseListener);
    }

    private Listener responseListener = new NotificationResponseListener(this);

    /**
     * Rereads NotificationPrefs into settings first. Calling it therefore discards any value a
     * toggle has set that the server has not yet acknowledged.
     */
    final void refreshUi() {
        this.settings.appNotificationEnabled = NotificationPrefs.getInstance()._getBoolean("notification", true);
        this.settings.doNotDisturbEnabled = NotificationPrefs.getInstance()._getBoolean("donotdisturb", false);
        this.settings.newFriendNotificationEnabled = NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true);
        this.settings.doNotDisturbFrom = NotificationPrefs.getInstance().getDoNotDisturbFrom();
        this.settings.doNotDisturbTo = NotificationPrefs.getInstance().getDoNotDisturbTo();

        // Alpha is used from API 11 on. Older versions hide the rows with INVISIBLE, which keeps
        // their space.
        if (GoogleServices.isApi11OrLater()) {
            ViewHelper.setAlpha(this, R.id.notification_app_sound, this.settings.appNotificationEnabled ? 1.0f : 0.3f);
            ViewHelper.setAlpha(this, R.id.notification_app_vibrate, this.settings.appNotificationEnabled ? 1.0f : 0.3f);
            ViewHelper.setAlpha(this, R.id.notification_app_friend_request, !this.settings.appNotificationEnabled ? 0.3f : 1.0f);
        } else {
            ViewHelper.setVisibility(this, R.id.notification_app_sound_area, settings.appNotificationEnabled ? View.VISIBLE
                            : View.INVISIBLE);
            ViewHelper.setVisibility(this, R.id.notification_app_vibrate_area, settings.appNotificationEnabled ? View.VISIBLE
                            : View.INVISIBLE);
            ViewHelper.setVisibility(this, R.id.notification_app_friend_request_area, !settings.appNotificationEnabled ? View.INVISIBLE
                            : View.VISIBLE);
        }

        // Sub-switches are disabled and lose their listeners while app notifications are off. The
        // main switch always keeps appToggleListener.
        ViewHelper.setEnabled(this, R.id.notification_app_sound, settings.appNotificationEnabled);
        ViewHelper.setEnabled(this, R.id.notification_app_vibrate, settings.appNotificationEnabled);
        ViewHelper.setEnabled(this, R.id.notification_app_friend_request, settings.appNotificationEnabled);
        ViewHelper.setCheckedWithListener(this, R.id.notification_app_area, R.id.notification_app, settings.appNotificationEnabled, this.appToggleListener);
        ViewHelper.setCheckedWithListener(this, R.id.notification_app_sound_area, R.id.notification_app_sound,
                NotificationPrefs.getInstance()._getBoolean("sound", true), settings.appNotificationEnabled ? this.soundListener : null);
        ViewHelper.setCheckedWithListener(this, R.id.notification_app_vibrate_area, R.id.notification_app_vibrate,
                NotificationPrefs.getInstance()._getBoolean("vibration", true), settings.appNotificationEnabled ? this.vibrationListener : null);
        ViewHelper.setCheckedWithListener(this, R.id.notification_app_friend_request_area, R.id.notification_app_friend_request,
                NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true),
                settings.appNotificationEnabled ? this.friendRequestListener : null);
    }

    private CompoundButton.OnCheckedChangeListener appToggleListener = new AppToggleListener(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
