/*
 * Click handler for the compose cell's YouTube button: it launches the plugin activity with the
 * plugin name "youtube" and the shared plugin request code.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.veltenex.bridge.BTPluginActivity;

final class ComposeYoutubeClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposeYoutubeClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        // Requires an Activity context; the cast fails otherwise.
        BTPluginActivity.launch((Activity)context, "youtube", BTPluginActivity.PLUGIN_REQUEST.intValue());
    }
}
