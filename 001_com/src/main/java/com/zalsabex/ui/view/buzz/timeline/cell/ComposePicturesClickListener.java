/*
 * Click handler for the compose cell's pictures button: each click opens the post screen with post
 * type 2.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;

final class ComposePicturesClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposePicturesClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        // This launch differs from the words button's only by this value, 2 instead of 1.
        intent.putExtra("post_type", 2);
        context.startActivity(intent);
    }
}
