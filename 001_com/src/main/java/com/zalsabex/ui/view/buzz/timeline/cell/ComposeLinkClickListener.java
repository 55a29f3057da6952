/*
 * Click handler for the compose cell's link button: each click opens the post screen with post
 * type 7.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;

final class ComposeLinkClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposeLinkClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        // This opens the same screen as the words and pictures buttons; only this "post_type"
        // value, 7, differs.
        intent.putExtra("post_type", 7);
        context.startActivity(intent);
    }
}
