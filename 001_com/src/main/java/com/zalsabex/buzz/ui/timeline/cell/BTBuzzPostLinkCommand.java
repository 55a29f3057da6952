package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;

/**
 * The compose row's "link" entry: opens the post screen for post type 7.
 */
final class BTBuzzPostLinkCommand {

    void execute(Context context, Bundle args) {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 7);
        context.startActivity(intent);
    }
}
