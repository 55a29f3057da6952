/*
 * Shows app-wide popups and opens the voice-calling screen for callers without an activity of
 * their own, using the activity last given to setActivity. That activity is held only weakly, so
 * once it is collected or unset it reads as null. Both popups inflate the same layout, fill in the
 * message and give the confirm button a listener that holds the dialog. Without an activity, they
 * end the process instead.
 */
package com.veltenex.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

public final class LogoutManager {
    private static LogoutManager INSTANCE = new LogoutManager();
    private WeakReference<Activity> activityRef;

    public static LogoutManager getInstance() {
        return INSTANCE;
    }

    private LogoutManager() {
    }

    public final void setActivity(Activity activity) {
        // Null clears the reference, so later reads return null.
        if (activity == null) {
            this.activityRef = null;
        } else {
            this.activityRef = new WeakReference<Activity>(activity);
        }
    }

    public Activity getCurrentActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }

    /**
     * Only logs when no activity is set; otherwise routes an intent with "userid" and "status"
     * extras to the screen registered under that name.
     */
    public final void openCallingVoice(int userId, int callState) {
        Activity currentActivity = this.getCurrentActivity();
        if (currentActivity == null) {
            AppLog.error("App not active");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("userid", userId);
        intent.putExtra("status", callState);
        Router.getInstance().dispatchIntent("BTCallingVoiceActivity", intent, currentActivity);
    }

    public final void showLoginErrorOtherDevice() {
        this.showLogoutPopup(StringResources.hud_login_error_other_device);
    }

    public final void showLogoutPopup(int messageId) {
        Activity currentActivity = this.getCurrentActivity();
        if (currentActivity == null) {
            AppLog.error("App not active");
            // With no activity to show the popup on, the process ends here.
            System.runFinalization();
            System.exit(0);
            return;
        }
        ViewGroup popupView = (ViewGroup) this.getCurrentActivity().getLayoutInflater().inflate(LayoutIds.bt_on_logout_popup, null, true);
        ((TextView) popupView.findViewById(ResourceIds.error_message_text)).setText(ResourceHelper.getString(messageId));
        ModalPopup dialog = new ModalPopup(currentActivity, popupView);
        dialog.show();
        // Attached after show; the listener dismisses the dialog and then clears the services.
        ViewHelper.setOnClick(popupView, ResourceIds.confirm_btn, new LogoutConfirmListener(this, dialog));
    }

    public final void showLibraryErrorPopup() {
        Activity currentActivity = this.getCurrentActivity();
        if (currentActivity == null) {
            System.exit(0);
            return;
        }
        // Uses the same layout as the logout popup, but the message is rendered from HTML and
        // confirming exits the process.
        ViewGroup popupView = (ViewGroup) LayoutInflater.from(currentActivity).inflate(LayoutIds.bt_on_logout_popup, null, true);
        ((TextView) popupView.findViewById(ResourceIds.error_message_text)).setText(Html.fromHtml(ResourceHelper.getString(StringResources.text_on_library_error)));
        ModalPopup dialog = new ModalPopup(currentActivity, popupView);
        dialog.show();
        ViewHelper.setOnClick(popupView, ResourceIds.confirm_btn, new LogoutExitListener(this, dialog));
    }

    /**
     * Any context that is neither an activity nor a ContextWrapper directly around one counts as
     * alive; only a finishing activity gives false.
     */
    public static boolean isActivityAlive(Context context) {
        boolean isAlive = true;
        if (context instanceof Activity) {
            isAlive = !((Activity)context).isFinishing();
        } else if (context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
            if (context instanceof Activity) {
                isAlive = !((Activity)context).isFinishing();
            }
        }
        return isAlive;
    }

    /**
     * Same result as getCurrentActivity.
     */
    public final Activity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }
}
