package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;

/**
 * The compose row's "voice" entry: records a voice note first; the record screen then opens the
 * post screen for post type 3, which travels inside its intent.
 */
final class BTBuzzPostVoiceCommand {

    void execute(Context context, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putInt("post_type", 3);
        Intent composeIntent = new Intent(context, BTBuzzPostActivity.class);
        composeIntent.putExtras(bundle);

        Intent recordIntent = new Intent(context, BTBuzzVoiceNoteRecordActivity.class);
        recordIntent.putExtra("redirect_intent", composeIntent);
        context.startActivity(recordIntent);
    }
}
