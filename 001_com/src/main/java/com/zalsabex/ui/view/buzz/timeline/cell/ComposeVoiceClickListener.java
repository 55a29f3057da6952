/*
 * Click handler for the compose cell's voice button: it opens the voice-note recorder and passes
 * along an intent for the post screen with post type 3.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;

final class ComposeVoiceClickListener
    implements android.view.View.OnClickListener
{
    final ComposeTimelineItem composeView;
    final Context context;

    ComposeVoiceClickListener(ComposeTimelineItem item, Context ctx)
    {
        composeView = item;
        context = ctx;
    }

    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        // Unlike the other buttons, the post type goes into a Bundle that putExtras copies onto
        // the intent; the resulting "post_type" extra is the same.
        bundle.putInt("post_type", 3);
        Intent postIntent = new Intent(context, BTBuzzPostActivity.class);
        postIntent.putExtras(bundle);
        // The recorder opens the post screen once recording is done
        Intent recordIntent = new Intent(context, BTBuzzVoiceNoteRecordActivity.class);
        recordIntent.putExtra("redirect_intent", postIntent);
        context.startActivity(recordIntent);
    }
}
