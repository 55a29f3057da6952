/*
 * Posts an on_radar_restart event with no payload when the stopped radar's refresh text is tapped.
 * BTBuddyRadarView's restart listener subscribes to that topic.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class RestartRadarClickListener implements View.OnClickListener {
    final ShowAnimationListener parentListener;

    RestartRadarClickListener(ShowAnimationListener listener) {
        this.parentListener = listener;
    }

    @Override
    public final void onClick(View view) {
        EventBus2.getInstance().post("on_radar_restart", (BusEvent) null);
    }
}
