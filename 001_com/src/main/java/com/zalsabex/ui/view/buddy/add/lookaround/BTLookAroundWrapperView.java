/*
 * Hosts a look-around view inside a close-action base view. When the base asks for content, it
 * builds the inner view, lets it set up the shared action bar and returns it. Show, hide, destroy
 * and notification-install callbacks go to the base class first and then to the inner view. These
 * forwards need _createContentView to have run, since lookAroundView is assigned only there.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTLookAroundWrapperView extends BBBaseCloseActionView
{
    private BTLookAroundView lookAroundView;

    @Override
    protected View _createContentView(Context context)
    {
        lookAroundView = new BTLookAroundView(getContext(), false);
        lookAroundView.configureActionBar(m_actionBar);
        // The refresh comes after configureActionBar so the bar shows whatever the inner view just
        // put on it.
        m_actionBar.refresh();
        return lookAroundView;
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    public BTLookAroundWrapperView(Context context)
    {
        super(context);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();

        lookAroundView.onShowView();
    }

    @Override
    public void onHideView()
    {
        super.onHideView();

        lookAroundView.onHideView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        lookAroundView.onDestroy();
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        lookAroundView.onInstallBBNotification();
    }
}
