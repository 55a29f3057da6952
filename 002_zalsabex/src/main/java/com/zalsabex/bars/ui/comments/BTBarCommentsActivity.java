/*
 * Opens the comments screen for one post. Each static navigate method builds an intent with the
 * post id and a force-check mode. Depending on the entry point, it also adds the bar, thread or
 * comment id, a keyboard flag, or the source as an ordinal. _onUIBuild reads back the post id,
 * keyboard flag and source, then builds a BTBarCommentsView as the content. When the post id is
 * not positive, it instead shows an error toast and finishes.
 */
package com.zalsabex.bars.ui.comments;

import com.zalsabex.bars.util.BarConst;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.hud.HudToast;

public class BTBarCommentsActivity extends BTBarBaseActivity {
    /**
     * The public keys can be used by other classes; the post, keyboard and source keys are
     * private, so only this class's navigate methods set them.
     */
    public static final String INTENT_KEY_BAR_ID = "key_bar_id";
    public static final String INTENT_KEY_THREAD_ID = "key_thread_id";
    public static final String INTENT_KEY_COMMENT_ID = "key_comment_id";
    private static final String INTENT_KEY_POST_ID = "key_post_id";
    private static final String INTENT_KEY_KEYBOARD_SHOW = "key_keyboard_show";
    private static final String INTENT_KEY_SOURCE = "key_source";
    public static final String INTENT_KEY_FORCE_CHECK = "force_check";

    /**
     * Force-check modes: NO_CHECK for plain entry, CHECK_POST and CHECK_COMMENT for the two
     * notification entries.
     */
    public static final int NO_CHECK = 0;
    public static final int CHECK_POST = 1;
    public static final int CHECK_COMMENT = 2;

    BTBarCommentsView mView;

    /**
     * Plain entry sets no source, so _onUIBuild falls back to index 0 of BarConst.Source.
     */
    public static void navigate(Context context, long postId) {
        Intent intent = new Intent(context, BTBarCommentsActivity.class);
        intent.putExtra(INTENT_KEY_POST_ID, postId);
        intent.putExtra(INTENT_KEY_FORCE_CHECK, NO_CHECK);
        context.startActivity(intent);
    }

    /**
     * Entry from a notification about a post, carrying the bar and thread ids with the post id.
     */
    public static void navigateFromNotificationAndForceCheckPost(Context context, int barId,
                                                                 long threadId, long postId) {
        Intent intent = new Intent(context, BTBarCommentsActivity.class);
        intent.putExtra(INTENT_KEY_BAR_ID, barId);
        intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
        intent.putExtra(INTENT_KEY_POST_ID, postId);
        // The source is stored as its enum ordinal, so reordering BarConst.Source
        // changes what existing intents decode to.
        intent.putExtra(INTENT_KEY_SOURCE, BarConst.Source.SOURCE_NOTIFICATION.ordinal());
        intent.putExtra(INTENT_KEY_FORCE_CHECK, CHECK_POST);
        context.startActivity(intent);
    }

    /**
     * Entry from a notification about a comment; it carries the comment id but no bar or thread
     * id.
     */
    public static void navigateFromNotificationAndForceCheckComment(Context context, long postId, long commentId) {
        Intent intent = new Intent(context, BTBarCommentsActivity.class);
        intent.putExtra(INTENT_KEY_POST_ID, postId);
        intent.putExtra(INTENT_KEY_SOURCE, BarConst.Source.SOURCE_NOTIFICATION.ordinal());
        intent.putExtra(INTENT_KEY_COMMENT_ID, commentId);
        intent.putExtra(INTENT_KEY_FORCE_CHECK, CHECK_COMMENT);
        context.startActivity(intent);
    }

    /**
     * Same as navigate, but also passes whether the view should open the keyboard.
     */
    public static void navigateWithKeyboard(Context context, long postId, boolean isShow) {
        Intent intent = new Intent(context, BTBarCommentsActivity.class);
        intent.putExtra(INTENT_KEY_POST_ID, postId);
        intent.putExtra(INTENT_KEY_KEYBOARD_SHOW, isShow);
        intent.putExtra(INTENT_KEY_FORCE_CHECK, NO_CHECK);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // A missing post id reads as 0, which fails the positive check below and ends the
        // activity.
        long postId = getIntent().getLongExtra(INTENT_KEY_POST_ID, 0);
        boolean isKeyboardShow = getIntent().getBooleanExtra(INTENT_KEY_KEYBOARD_SHOW, false);
        // The stored ordinal is mapped back to its enum constant; an absent source gives the first
        // constant.
        BarConst.Source source = BarConst.Source.values()[getIntent().getIntExtra(INTENT_KEY_SOURCE, 0)];
        if (postId > 0) {
            mView = new BTBarCommentsView(this, postId, isKeyboardShow, source);
            setContentView(mView);
        } else {
            // Without a valid post there is nothing to show, so an error toast is shown and the
            // activity closes.
            HudToast.show(R.string.alert_error);
            finish();
        }

    }
}
