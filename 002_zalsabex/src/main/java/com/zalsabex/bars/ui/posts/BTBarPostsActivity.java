/*
 * Opens a screen that shows the posts of one thread. The static helpers pack a bar id, a thread
 * id, an optional post id and floor, a Source value and a force-check mode into an Intent.
 * _onUIBuild reads those extras back and either builds a BTBarPostsView or closes the activity at
 * once. A thread id of zero or below, including the -1 default when the extra is absent, ends the
 * activity without showing a view. Activity results go to the base class first and then to
 * SessionManager.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.util.BarConst.Source;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.platform.GoogleServices;

public class BTBarPostsActivity extends BTBarBaseActivity
{
    /**
     * Extra keys shared by the helpers and _onUIBuild; the public keys can also be read or written
     * by other classes.
     */
    private static final String INTENT_BAR_ID = "bar_id";
    private static final String INTENT_THREAD_ID = "thread_id";
    public static final String INTENT_POST_ID = "post_id";
    public static final String INTENT_POST_FLOOR = "post_floor";
    public static final String INTENT_FORCE_CHECK = "force_check";
    private static final String INTENT_SOURCE = "source";

    /**
     * Values stored under INTENT_FORCE_CHECK.
     */
    public static final int FORCE_CHECK_NO_CHECK = 0;
    public static final int FORCE_CHECK_THREAD = 1;
    public static final int FORCE_CHECK_POST = 2;

    public static void navigateToPostActivityFacebook(final Context context, int barId, long threadId) {
        Intent intent = new Intent(context, BTBarPostsActivity.class);
        intent.putExtra(INTENT_BAR_ID, barId);
        intent.putExtra(INTENT_THREAD_ID, threadId);
        intent.putExtra(INTENT_SOURCE, Source.SOURCE_THREAD);
        intent.putExtra(INTENT_FORCE_CHECK, FORCE_CHECK_NO_CHECK);
        // FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older devices get just NEW_TASK. On
        // newer devices setFlags replaces all flags with NEW_TASK plus CLEAR_TASK, so this screen
        // starts a fresh task.
        if(GoogleServices.isApi11OrLater()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void navigateToPostActivity(final Context context, long threadId, Source source){
        navigate(context, -1, threadId, -1L, FORCE_CHECK_THREAD, source);
    }

    public static void navigateCheckThread(final Context context, int barId, long threadId, Source source) {
        navigate(context, barId, threadId, -1L, FORCE_CHECK_THREAD, source);
    }

    public static void navigate(final Context context, int barId, long threadId, long postId, int postFloor, Source source)
    {
        Intent intent = new Intent(context, BTBarPostsActivity.class);
        intent.putExtra(INTENT_BAR_ID, barId);
        intent.putExtra(INTENT_THREAD_ID, threadId);
        intent.putExtra(INTENT_POST_ID, postId);
        intent.putExtra(INTENT_POST_FLOOR, postFloor);
        intent.putExtra(INTENT_SOURCE, source);
        // The most specific id wins. For example, postId 5 with threadId 42 gives
        // FORCE_CHECK_POST, postId -1 with threadId 42 gives FORCE_CHECK_THREAD, and both -1 gives
        // FORCE_CHECK_NO_CHECK.
        if (postId != -1L)
        {
            intent.putExtra(INTENT_FORCE_CHECK, FORCE_CHECK_POST);
        }
        else if (threadId != -1L)
        {
            intent.putExtra(INTENT_FORCE_CHECK, FORCE_CHECK_THREAD);
        } else {
            intent.putExtra(INTENT_FORCE_CHECK, FORCE_CHECK_NO_CHECK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        long threadId = this.getIntent().getLongExtra(
                BTBarPostsActivity.INTENT_THREAD_ID,
                -1L);
        if (threadId > 0) {
            int barId = this.getIntent().getIntExtra(INTENT_BAR_ID, -1);
            View view = null;
            // A barId of -1, as sent by navigateToPostActivity or read when the extra is missing,
            // takes the constructor without a bar id; the source extra is passed through as read.
            if (barId > 0) {
                view = new BTBarPostsView(this, barId, threadId,
                        this.getIntent().getSerializableExtra(INTENT_SOURCE));
            }
            else {
                //Invalid barId, fallback to a barId less method
                view = new BTBarPostsView(this, threadId,
                        this.getIntent().getSerializableExtra(INTENT_SOURCE));
            }
            this.setContentView(view);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // SessionManager receives every request code and result unfiltered, after the base class.
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);
    }
}
