/*
 * Click handler for the compose cell's words button: each click opens the post screen with post
 * type 1.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;

final class ComposeWordsClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposeWordsClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        // The values 1, 2 and 7 from the words, pictures and link buttons are all that tell these
        // three launches apart.
        intent.putExtra("post_type", 1);
        context.startActivity(intent);
    }
}
