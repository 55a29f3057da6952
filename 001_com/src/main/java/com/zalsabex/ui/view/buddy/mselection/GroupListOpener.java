/*
 * Opens the group list on tap with request code 1041, the code under which
 * BTBuddyMSelectionActionView registers the handler that forwards the returned member list.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupListActivity;

final class GroupListOpener implements View.OnClickListener
{
    final BTBuddyMSelectionActionView view;

    GroupListOpener(BTBuddyMSelectionActionView activityResultHandler)
    {
    	view = activityResultHandler;
    }

    @Override
    public final void onClick(View v)
    {
        BTBuzzGroupListActivity.start(view.getActivity(), 1041);
    }
}
