package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;

/**
 * The compose row's "pictures" entry: opens the post screen for post type 2.
 */
final class BTBuzzPostPhotoCommand {

    void execute(Context context, Bundle args) {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 2);
        context.startActivity(intent);
    }
}
