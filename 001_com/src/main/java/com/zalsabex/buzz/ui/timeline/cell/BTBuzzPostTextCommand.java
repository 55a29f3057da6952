package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;

/**
 * The compose row's "words" entry: opens the post screen for post type 1.
 */
final class BTBuzzPostTextCommand {

    void execute(Context context, Bundle args) {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 1);
        context.startActivity(intent);
    }
}
