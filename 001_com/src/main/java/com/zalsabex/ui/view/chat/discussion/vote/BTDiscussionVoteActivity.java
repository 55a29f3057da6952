/*
 * The start methods write the target discussion, mode, vote id and forward flag into static
 * fields, and launchWithExtras copies them into the intent. onCreate reads them back from the
 * intent, builds the matching vote view and passes the ids on. Back presses go to that view first.
 * A forwarded vote reaches the create screen as an edit vote id.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseImageActionActivity;

/**
 * Hosts either the create-vote screen (mode 1) or the vote screen (mode 2), chosen from the
 * intent extras that the start methods set.
 */
public class BTDiscussionVoteActivity extends BBBaseImageActionActivity
{
    /**
     * mode is also placed in the intent, so a recreated activity reads it back from there.
     */
    private static int mode = 1;
    /**
     * These static fields are shared by every instance and are overwritten by each start call and
     * by onCreate.
     */
    static long discussionId = -1L;
    private static int voteId = -1;
    private BBBaseVoteActionView voteView;
    private static boolean forwardFlag = false;

    public static void startCreate(Context context, long id)
    {
        mode = 1;
        discussionId = id;
        forwardFlag = false;
        voteId = -1;
        launchWithExtras(context);
    }

    /**
     * vote_id is sent only when it is set, and forward_boolean only in create mode; onCreate falls
     * back to -1 and false when they are absent.
     */
    private static void launchWithExtras(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, BTDiscussionVoteActivity.class);
        Bundle extras = new Bundle();
        extras.putLong("discussion_id", discussionId);
        extras.putInt("mode", mode);
        if (voteId != -1)
        {
            extras.putInt("vote_id", voteId);
        }
        if (mode == 1)
        {
            extras.putBoolean("forward_boolean", forwardFlag);
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startVote(Context context, long id, int voteId)
    {
        // forwardFlag is left as it was, but mode 2 never sends it.
        mode = 2;
        discussionId = id;
        BTDiscussionVoteActivity.voteId = voteId;
        launchWithExtras(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        discussionId = this.getIntent().getExtras().getLong("discussion_id");
        voteId = this.getIntent().getExtras().getInt("vote_id", -1);
        forwardFlag = this.getIntent().getExtras().getBoolean("forward_boolean");
        mode = this.getIntent().getExtras().getInt("mode", mode);
        // A create launched through startCreate sends no forwardFlag or voteId.
        if (mode == 1)
        {
            this.voteView = new BTDiscussionCreateVoteView(this);
            this.voteView.setDiscussionId(discussionId);
            // Only a forwarded vote passes its id, which makes the create view load that vote
            // instead of the saved draft.
            if (forwardFlag)
            {
                this.voteView.setEditVoteId(voteId);
            }
            this.setContentView(this.voteView);
        }
        else if (mode == 2)
        {
            this.voteView = new BTDiscussionVoteView(this);
            this.voteView.setDiscussionId(discussionId);
            this.voteView.setVoteId(voteId);
            this.setContentView(this.voteView);
            // LoadVoteRunnable runs 200 ms after the view is set as content.
            MainThread.getInstance().postDelayed(new LoadVoteRunnable(this), 200);
        }
    }

    @Override
    public void onBackPressed()
    {
        if (this.voteView != null)
        {
            // true means the view handled back itself, for example by showing the create screen's
            // save-or-discard menu.
            if (this.voteView.handleBackPressed())
            {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        this.voteView = null;
        super.onDestroy();
    }

    public static void startForward(Context context, long toDiscussionId, BBVoteInfo voteInfo)
    {
        mode = 1;
        discussionId = toDiscussionId;
        forwardFlag = true;
        // The vote id travels as the edit vote id, so the create screen for the target discussion
        // starts filled from that vote.
        voteId = voteInfo.getVoteId();
        launchWithExtras(context);
    }
}
