/*
 * Starts a screen whose content is a BTBarAdminDeleteView: navigate packs a bar id and thread,
 * post and comment ids into Intent extras, and _onUIBuild reads them back and passes them to the
 * view.
 */
package com.zalsabex.bars.ui.admindelete.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarAdminDeleteActivity extends BTBarBaseActivity
{
    public static final String INTENT_BAR_ID = "barId";
    public static final String INTENT_THREAD_ID = "threadId";
    public static final String INTENT_POST_ID = "postId";
    public static final String INTENT_COMMENT_ID = "commentId";

    /**
     * The literal keys equal the INTENT_ constants; barId goes in as an int and the others as
     * longs, matching the getter types below.
     */
    public static void navigate(Context ctx, int barId, long threadId, long postId, long commentId) {
        Intent i = new Intent(ctx, BTBarAdminDeleteActivity.class);
        i.putExtra("barId", barId);
        i.putExtra("threadId", threadId);
        i.putExtra("postId", postId);
        i.putExtra("commentId", commentId);
        ctx.startActivity(i);
    }

    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        Intent i = getIntent();
        // An absent extra yields -1, which reaches the view unchanged.
        int barId = i.getIntExtra("barId", -1);
        long threadId = i.getLongExtra("threadId", -1L);
        long postId = i.getLongExtra("postId", -1L);
        long commentId = i.getLongExtra("commentId", -1L);
        setContentView(new BTBarAdminDeleteView(this, barId, threadId, postId, commentId));
    }
}
