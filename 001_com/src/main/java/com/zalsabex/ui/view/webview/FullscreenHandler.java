/*
 * Switches the host window in and out of fullscreen video. Entering hides the action bar, marks a
 * custom view as showing and sets the fullscreen, keep-screen-on and hardware-acceleration window
 * flags. Leaving reverses each step. The system UI visibility change is the last step, and the
 * early SDK check skips only that step on older devices.
 */
package com.zalsabex.ui.view.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.WindowManager.LayoutParams;

final class FullscreenHandler implements FullscreenListener {
    final BTWebActionView actionView;

    FullscreenHandler(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onFullscreenChanged(boolean fullscreen) {
        if (fullscreen) {
            actionView.m_actionBar.setVisibility(View.GONE);
            actionView.customViewShowing = true;
            // Window attributes are copied, changed and written back with setAttributes; without
            // that write the flag changes have no effect.
            LayoutParams attributes = actionView.getActivity().getWindow().getAttributes();
            attributes.flags |= LayoutParams.FLAG_FULLSCREEN;
            attributes.flags |= LayoutParams.FLAG_KEEP_SCREEN_ON;
            attributes.flags |= LayoutParams.FLAG_HARDWARE_ACCELERATED;
            actionView.getActivity().getWindow().setAttributes(attributes);
            actionView.videoLayout.setKeepScreenOn(true);

            // Below Ice Cream Sandwich the low-profile flag is unavailable, so the method returns
            // with everything else already applied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return;
            }
            actionView.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        } else {
            actionView.m_actionBar.setVisibility(View.VISIBLE);
            actionView.customViewShowing = false;
            LayoutParams attributes2 = actionView.getActivity().getWindow().getAttributes();
            // FLAG ^ -1 equals ~FLAG, so each AND clears only that bit; for example, flags 0x480 &
            // ~0x400 leaves 0x080.
            attributes2.flags &= (LayoutParams.FLAG_FULLSCREEN ^ -1);
            attributes2.flags &= (LayoutParams.FLAG_KEEP_SCREEN_ON ^ -1);
            attributes2.flags &= (LayoutParams.FLAG_HARDWARE_ACCELERATED ^ -1);
            actionView.getActivity().getWindow().setAttributes(attributes2);
            actionView.videoLayout.setKeepScreenOn(false);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return;
            }
            // Restores the normal system bars that low profile dimmed on entry.
            actionView.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
