package com.zalsabex.buzz.ui.timeline.cell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTDoodleActivity;

/**
 * The compose row's "doodle" entry: opens the doodle screen, whose result comes back to the
 * activity under request code 1202.
 */
final class BTBuzzPostDoodleCommand {

    void execute(Context context, Bundle args) {
        BTDoodleActivity.showDoodleActivity((Activity) context, 1202);
    }
}
