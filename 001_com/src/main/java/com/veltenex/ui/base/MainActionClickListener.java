/*
 * Click listener that fires the shared switch-menu event with a null payload on every click.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.veltenex.core.event.ChatEvents;

final class MainActionClickListener implements View.OnClickListener {
    final BBBaseMainActionView actionView;

    MainActionClickListener(final BBBaseMainActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View v) {
        ChatEvents.getInstance().getSwitchMenu().fire(null);
    }
}
