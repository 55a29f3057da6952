/*
 * Completes a successful sign-in or sign-up. It stops pending logins and step timers on
 * BTRegistrationActivity, sends analytics reports when they are enabled and turns on new-friend
 * notifications, then leaves for the next screen. The bus event is never read, so the handler
 * works when fired with null. The route depends on flags set elsewhere. proxyAuth returns a result
 * to the caller, forcePasswordReset (set for error code 10) opens the set-password screen, and the
 * stored contact privacy flag picks between contact import and home.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.os.Bundle;

import com.zalbedor.EventUploader;
import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.model.RequestId;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;

final class RegistrationCompleteListener extends MainThreadSubscriber {
    final BTRegistrationActivity activity;

    RegistrationCompleteListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        // Each step view is null-checked before cleanup, so this works whichever step views were
        // built.
        if (this.activity._isOpDisplayed()) {
            this.activity._hideOp();
        }
        if (this.activity.firstStepView != null) {
            this.activity.firstStepView.cancelLogin();
        }
        if (this.activity.thirdStepView != null) {
            this.activity.thirdStepView.saveRegistrationInfo();
            this.activity.thirdStepView.cancelRegistrationTimeout();
        }
        if (this.activity.secondStepView != null) {
            this.activity.secondStepView.cancelSmsTimeout();
        }
        // Reports go out only when the stored bee_analytics_enabled flag is true, which is also
        // the default when the flag was never set.
        if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            EventUploader.logEvent(this.activity.getApplicationContext(), "installation_event_for_pre_installed_devices", true);
            // A non-null thirdStepView tags the pendingCode report as sign_up; otherwise it is
            // sent as sign_in.
            if (this.activity.thirdStepView != null) {
                ReportScheduler.sendReport(this.activity.getApplicationContext(), this.activity.pendingCode, "sign_up");
            } else {
                ReportScheduler.sendReport(this.activity.getApplicationContext(), this.activity.pendingCode, "sign_in");
            }
            ReportScheduler.sendReport(this.activity.getApplicationContext(), BTRegistrationActivity.getDeviceInfoJson(), "device_info");
        }
        RequestSender.getInstance();
        RequestSender.changePluginNotification(new RequestId(), "nf", true);
        NotificationPrefs.getInstance()._setBoolean("new_friend_notification", true);
        AccountPrefs.saveLoginCache((Bundle) null);
        this.activity.enableFacebookSyncIfNeeded();
        this.activity._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        // ReleaseRunnable is queued on background tasks before the screen switch, while the
        // please-wait display set just above is up.
        BackgroundTasks.getInstance().post(new ReleaseRunnable(this));
        // On the proxyAuth path finishWithResult is the last call: any_user_logged_in_before is
        // not set and finish is not called here.
        if (this.activity.proxyAuth) {
            this.activity.finishWithResult();
        } else {
            if (this.activity.forcePasswordReset) {
                Intent intent = new Intent(this.activity, BTLinkPasswordActivity.class);
                if (GoogleServices.isApi11OrLater()) {
                    // Clear-task with new-task makes the new screen start a fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("force_set_password", true);
                this.activity.startActivity(intent);
            } else if (!PrivacyPrefs.getInstance()._getBoolean("contact", false)) {
                this.activity.openImportContacts();
            } else {
                this.activity.openHome();
            }
            // This flag is stored only after the next screen has been started; the registration
            // activity then closes.
            AppUpdateManager.getInstance()._setBoolean("any_user_logged_in_before", true);
            this.activity.finish();
        }
    }
}
