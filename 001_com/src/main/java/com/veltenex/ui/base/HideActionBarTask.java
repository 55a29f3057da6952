/*
 * Runnable that hides the owner's action bar with View.GONE and then fires the action-bar
 * visibility event with GONE; with no action bar it does nothing and fires nothing.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.veltenex.core.event.GeneralEvents;

final class HideActionBarTask implements Runnable {
    final BBBaseImageBrowserView owner;

    HideActionBarTask(BBBaseImageBrowserView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.m_actionBar != null) {
            owner.m_actionBar.setVisibility(View.GONE);
            GeneralEvents.getInstance().getActionBarVisibilityChanged().fire(Integer.valueOf(View.GONE));
        }
    }
}
