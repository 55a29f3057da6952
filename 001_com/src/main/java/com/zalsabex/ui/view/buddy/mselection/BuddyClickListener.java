/*
 * Handles a tap on a strip avatar in the default picker by removing it, then schedules
 * BuddyRemoveTask 100 ms later on the main thread.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

import com.veltenex.loop.MainThread;

final class BuddyClickListener implements View.OnClickListener
{
    final BuddyAdapter adapter;
    final int position;
    final Integer buddy;

    BuddyClickListener(BuddyAdapter adapter, int position, Integer buddy)
    {
        this.adapter = adapter;
        this.position = position;
        this.buddy = buddy;
    }

    @Override
    public final void onClick(View arg0)
    {
        // This is remove(int), using the index captured when the avatar was built.
        adapter.view.buddies.remove(position);
        MainThread.getInstance().postDelayed(new BuddyRemoveTask(this), 100);
    }
}
