package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import com.veltenex.loop.MainThread;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PopupPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.CompleteProfileReminder;
import com.veltenex.ui.control.PopupBase;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.util.TimeUtils;

/* Shows a popup encouraging the user to complete their profile.
 */
public final class ProfileHintManager
{
    /**
     * Shared across callers; the popup is reused while anchors come from the same screen.
     */
    static PopupBase hintView;
    private static WeakReference<Context> hintContext;
    static PopupBaseCallback hintCallback;
    private static boolean hintShown= false;

    public static boolean isHintShowing() {
        return hintView != null && hintView.isDialogShowing();
    }

    /**
     * Does nothing when the profile is already complete or the prefs say not to show it yet.
     */
    public static void showHint(View anchor) {
        if (!UserInfoManager.getInstance().isFullyProfiled(MyUserInfoManager.getInstance().getUserId())) {
            hintCallback = new HintCallback(anchor);
            if (PopupPrefs.getInstance().shouldShowProfileHint()) {
                if (hintView == null || hintContext == null || hintContext.get() != anchor.getContext()) {
                    // The popup is built with the anchor's context and rebuilt when a later
                    // anchor belongs to another screen.
                    hintView = new CompleteProfileReminder(anchor.getContext());
                    hintContext = new WeakReference<>(anchor.getContext());
                }
                hintView.setCallback(hintCallback);
                // Display is posted to the main thread; the last-show time is recorded right away,
                // before the popup has actually appeared.
                MainThread.getInstance().post(new HintShowRunnable(anchor));
                PopupPrefs.getInstance()._setInt("home_view_profile_hint_last_show", TimeUtils.getCurrentSeconds());
            }
        }
    }

    public static void dismissHint() {
        if (hintView != null) {
            hintView.dismiss();
        }
    }
}
