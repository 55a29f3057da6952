/*
 * Drives a Facebook share toggle inside a given view and keeps the user's choice in local storage
 * under the user_facebook_buzz prefix. resetControl turns the toggle on only when the stored
 * choice is on and the session is open with publish_actions. It hides the toggle when the account
 * has Facebook turned off. Turning it on goes through BBFBBuzzShareHelper with a 30-second timeout
 * toast, and fbActivatingTask completes the switch; turning it off just stores false. checkForPost
 * queues a post only while the toggle is on.
 */
package com.zalsabex.buzz.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.facebook.BBFBBuzzShareHelper;
import com.zalsabex.d.ActivityResultRouter;
import com.veltenex.b.AccountInfo;
import com.veltenex.j.BackgroundTask;
import com.veltenex.j.ResourceHelper;
import com.veltenex.j.ViewHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.o.b.BaseLocalStorage;
import com.veltenex.o.b.HudToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BBFBBuzzUIControl extends BaseLocalStorage {
    private static final String FACEBOOK_SHARE_ENABLE = "facebook_share_enabled";
    /**
     * Weak references, checked before use, so the control does not keep the screen or view alive.
     */
    WeakReference<Activity> mActivityRef;
    boolean facebookShareEnable = false;
    /**
     * Id of the child whose background shows the on or off drawable; root_id is the clickable
     * container that is shown or hidden.
     */
    int view_id;
    private int root_id;
    int activate_bg = R.drawable.share_fb_enabled;
    int deactivate_bg = R.drawable.share_fb_disabled;
    CheckBox checkBox;
    WeakReference<View> mViewRef;
    /**
     * Runs once the helper's activation completes: it asks for publish permission, cancels the
     * timeout, stores true and updates the check box and background.
     */
    BackgroundTask fbActivatingTask = new BackgroundTask() {
        @Override
        protected void start() {
            if (mActivityRef.get() == null || mViewRef.get() == null) {
                return;
            }

            facebookShareEnable = true;
            ArrayList<String> permissions = new ArrayList<String>();
            permissions.add("publish_actions");
            ActivityResultRouter.getInstance().requestPermissions(mActivityRef.get(), null, permissions, true);

            // Cancelling here keeps the network error toast from showing after a successful
            // activation.
            overtimeDelay.cancelRunnable();
            setFBBuzzSharePreference(true);
            checkBox.setChecked(facebookShareEnable);
            ViewHelper.setBackground(mViewRef.get(), view_id, ResourceHelper.getDrawable(activate_bg));
        }
    };
    /**
     * Shows a network error toast if it fires 30 seconds after a tap without being cancelled.
     */
    BackgroundTask overtimeDelay = new BackgroundTask() {
        @Override
        protected void start() {
            HudToast.show(R.string.hud_error_network);
        }
    };

    public BBFBBuzzUIControl(Activity activity, final int id, View view, int flag) {
        this.view_id = id;
        mActivityRef = new WeakReference<Activity>(activity);
        mViewRef = new WeakReference<View>(view);
        this.root_id = flag;
        checkBox = (CheckBox) view.findViewById(R.id.facebook_share_check);
        check();
        resetControl();
    }

    public void resetControl() {
        BBFBBuzzShareHelper.checkIn();
        // Starts off and becomes true below only when the stored choice, the open session and the
        // permission all hold.
        facebookShareEnable = false;
        if (mActivityRef.get() == null || mViewRef.get() == null) {
            return;
        }

        if (!AccountInfo.facebookEnabled) {
            ViewHelper.setVisibility(mViewRef.get(), root_id, View.GONE);
        } else {
            if (isFBShareEnabled()) {
                ArrayList<String> permissions = new ArrayList<String>();
                permissions.add("publish_actions");
                if (ActivityResultRouter.getInstance().isSessionOpen(true) && ActivityResultRouter.getInstance().hasPermissions(permissions)) {
                    facebookShareEnable = true;
                }
            }

            ViewHelper.setBackground(mViewRef.get(), view_id, ResourceHelper.getDrawable(facebookShareEnable ? activate_bg : deactivate_bg));
            checkBox.setChecked(facebookShareEnable);

            ViewHelper.setVisibility(mViewRef.get(), root_id, View.VISIBLE);
            ViewHelper.setOnClickListener(mViewRef.get(), root_id, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!facebookShareEnable) {
                        // Each off-to-on tap schedules a fresh 30-second timeout that
                        // fbActivatingTask cancels when it runs.
                        overtimeDelay.enableRunnable();
                        EventLoop.getInstance().postDelayed(overtimeDelay, 30 * 1000);
                        BBFBBuzzShareHelper.activateFacebookBuzz(mActivityRef.get(), fbActivatingTask);
                    } else {
                        // disable
                        facebookShareEnable = false;
                        // Turning off changes only the stored choice and the display; no
                        // permission is revoked.
                        setFBBuzzSharePreference(false);
                        checkBox.setChecked(facebookShareEnable);

                        ViewHelper.setBackground(mViewRef.get(), view_id, ResourceHelper.getDrawable(deactivate_bg));
                    }
                }
            });
        }
    }

    final void setFBBuzzSharePreference(boolean enable) {
        this._setBoolean(FACEBOOK_SHARE_ENABLE, enable);
    }

    public boolean isFBShareEnabled() {
        boolean ret = this._getBoolean(FACEBOOK_SHARE_ENABLE, false);
        return ret;
    }

    @Override
    protected String _getPrefix() {
        return "user_facebook_buzz";
    }

    /**
     * Called with a new item; it is registered with the helper only while sharing is on.
     */
    public void checkForPost(BBBuzzItemInfo info) {
        if (facebookShareEnable) {
            BBFBBuzzShareHelper.registerPendingPost(info);
        }
    }

    public void onDestroy() {
        if (overtimeDelay != null) {
            overtimeDelay.cancelRunnable();
        }
        if (fbActivatingTask != null) {
            fbActivatingTask.cancelRunnable();
        }
        // Nulled after cancelling so the tasks and weak references are released with this control.
        fbActivatingTask = null;
        overtimeDelay = null;
        mActivityRef = null;
        mViewRef = null;
    }
}
