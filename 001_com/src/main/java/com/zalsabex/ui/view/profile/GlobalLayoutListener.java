/*
 * One-shot layout listener: once the layout is done, it marks the profile view as overlapping when
 * the screen height is at least the laid-out view's height, then unregisters itself.
 */
package com.zalsabex.ui.view.profile;

import android.view.View;

import com.veltenex.app.AppConfig;

final class GlobalLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    final BTBaseUserInfoView profileView;
    final View layoutView;

    GlobalLayoutListener(BTBaseUserInfoView userInfoView, View view)
    {
        profileView = userInfoView;
        layoutView = view;
    }

    @Override
    public final void onGlobalLayout()
    {
        if (AppConfig.screenHeight >= layoutView.getHeight())
        {
            profileView.overlapping = true;
            BTBaseUserInfoView.updateControlPanelBackground(profileView);
        }
        android.view.ViewTreeObserver viewTreeObserver = layoutView.getViewTreeObserver();
        // Jelly Bean added removeOnGlobalLayoutListener; older releases only offer
        // removeGlobalOnLayoutListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        else
            viewTreeObserver.removeGlobalOnLayoutListener(this);
    }
}
