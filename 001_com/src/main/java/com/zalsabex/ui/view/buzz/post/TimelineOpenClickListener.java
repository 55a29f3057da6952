/*
 * Opens the timeline screen at the position fixed when this listener was created, using the
 * activity of the adapter's post view.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;

final class TimelineOpenClickListener implements View.OnClickListener
{

    PostAvatarAdapter parent;
    int position;

    TimelineOpenClickListener(PostAvatarAdapter a, int pos)
    {
        parent = a;
        position = pos;
    }

    @Override
    public final void onClick(View v)
    {
        BTBuzzTimeLineActivity.start(parent.postView.getActivity(), position);
    }
}
