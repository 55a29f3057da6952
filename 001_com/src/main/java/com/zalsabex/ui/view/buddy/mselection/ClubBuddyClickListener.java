/*
 * Removes a tapped avatar from the club picker's strip by the int index captured in getView, then
 * schedules ClubBuddyRemoveTask 100 ms later on the main thread.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

import com.veltenex.loop.MainThread;

final class ClubBuddyClickListener implements View.OnClickListener
{
    final ClubBuddyAdapter adapter;
    final int position;
    final Integer buddy;

    ClubBuddyClickListener(ClubBuddyAdapter adapter, int position, Integer buddy)
    {
        this.adapter = adapter;
        this.position = position;
        this.buddy = buddy;
    }

    @Override
    public final void onClick(View arg0)
    {
        adapter.view.buddies.remove(position);
        MainThread.getInstance().postDelayed(new ClubBuddyRemoveTask(this), 100);
    }
}
