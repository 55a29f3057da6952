/*
 * Click handler for the compose cell's doodle button: each click starts the doodle screen for a
 * result, with request code 1202.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTDoodleActivity;

final class ComposeDoodleClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposeDoodleClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        // Throws ClassCastException unless the stored context is an Activity.
        BTDoodleActivity.startForResult((Activity)context, 1202);
    }
}
