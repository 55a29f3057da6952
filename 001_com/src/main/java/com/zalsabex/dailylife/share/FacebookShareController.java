/*
 * Drives the Facebook share toggle on a layout. The constructor hides the control when Facebook is
 * disabled in the app config. Otherwise it sets the icon and check box from the saved setting and
 * wires the click listener. The click listener and publish task change the shared package fields
 * directly, and shareItem queues items only while sharing is on. release cancels both tasks and
 * drops the references.
 */
package com.zalsabex.dailylife.share;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FacebookShareController
        extends BaseCacheManager
{
    /**
     * Read and written by FacebookShareClickListener and FacebookPublishTask as well as this
     * class.
     */
    boolean facebookShareEnabled = false;
    int enabledIconRes = R.drawable.share_fb_enabled;
    int disabledIconRes = R.drawable.share_fb_disabled;
    /**
     * Both tasks hold this controller and are set to null by release.
     */
    CancelableRunnable publishTask = new FacebookPublishTask(this);
    CancelableRunnable errorTask = new NetworkErrorTask(this);

    /**
     * Weak references, so a controller that outlives its screen does not keep the activity or view
     * alive.
     */
    WeakReference<Activity> activityRef;
    WeakReference<View> viewRef;
    int shareViewId = R.id.facebook_share;
    CheckBox checkBox;
    private int controlId;

    public FacebookShareController(Activity activity, int layoutResId, View layout, int listener) {
        activityRef = new WeakReference<Activity>(activity);
        viewRef = new WeakReference<View>(layout);
        controlId = R.id.facebook_control;
        checkBox = (CheckBox)layout.findViewById(R.id.facebook_share_check);
        check();
        // Creates the share manager so that its logout listener is registered.
        DailyLifeShareManager.getInstance();
        facebookShareEnabled = false;
        if ((activityRef.get() == null) || (viewRef.get() == null)) return;
        // The control is hidden when Facebook is disabled in the app config.
        if (!AppConfig.facebookEnabled) {
            ViewHelper.setVisibility(viewRef.get(), controlId, View.GONE);
            return;
        }
        // A saved "on" setting is used only if a session is open and it already has the
        // "publish_actions" permission; otherwise the control starts off.
        if (_getBoolean("facebook_share_enabled", false)) {
            ArrayList<String> permissions = new ArrayList<String>();
            permissions.add("publish_actions");
            if ((SessionManager.getInstance().checkSession(true)) && (SessionManager.getInstance().hasPermissions(permissions))) {
                facebookShareEnabled = true;
            }
        }

        ViewHelper.setBackground(viewRef.get(), shareViewId, ResourceHelper.getDrawable(facebookShareEnabled ? enabledIconRes : disabledIconRes));

        checkBox.setChecked(facebookShareEnabled);

        ViewHelper.setVisibility(viewRef.get(), controlId, View.VISIBLE);
        ViewHelper.setOnClick(viewRef.get(), controlId, new FacebookShareClickListener(this));
    }

    // Lets the listener and task classes of this package store the setting
    final void setShareEnabledPreference(boolean enabled) {
        _setBoolean("facebook_share_enabled", enabled);
    }

    @Override
    protected final String _getPrefix() {
        return "user_facebook_buzz";
    }

    public final void shareItem(BBDailyLifeItemInfo dailyLifeItemInfo) {
        // Items are only queued here; they are sent later through DailyLifeShareManager.sendItem.
        if (facebookShareEnabled) DailyLifeShareManager.addItem(dailyLifeItemInfo);
    }

    public final void release() {
        if (errorTask != null) errorTask.cancelRunnable();
        if (publishTask != null) publishTask.cancelRunnable();
        publishTask = null;
        errorTask = null;
        activityRef = null;
        viewRef = null;
    }
}
