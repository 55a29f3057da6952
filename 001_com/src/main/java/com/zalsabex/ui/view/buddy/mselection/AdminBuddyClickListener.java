/*
 * Removes a tapped avatar from the admin picker's strip, then schedules AdminBuddyRemoveTask 100
 * ms later on the main thread.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

import com.veltenex.loop.MainThread;

final class AdminBuddyClickListener implements View.OnClickListener
{
    final AdminBuddyAdapter adapter;
    final int position;
    final Integer buddy;

    AdminBuddyClickListener(AdminBuddyAdapter adapter, int position, Integer buddy)
    {
        this.adapter = adapter;
        this.position = position;
        this.buddy = buddy;
    }

    @Override
    public final void onClick(View arg0)
    {
        // position is an int, so this removes by the index captured in getView.
        adapter.view.buddies.remove(position);
        MainThread.getInstance().postDelayed(new AdminBuddyRemoveTask(this), 100);
    }
}
