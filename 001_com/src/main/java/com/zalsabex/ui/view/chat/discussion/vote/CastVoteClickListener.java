/*
 * Sends the ticked options as a vote, or shows a toast when nothing is ticked.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

final class CastVoteClickListener implements View.OnClickListener
{
    final BTDiscussionVoteView view;

    CastVoteClickListener(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        List<Integer> choices = new ArrayList<Integer>();

        // Collects the option ids of ticked positions in HashMap order, e.g. ticks {0=true,
        // 1=false, 2=true} with ids {0=7, 1=8, 2=9} give 7 and 9.
        for (Integer option : view.checkedStates.keySet())
        {
            if (view.checkedStates.get(option).booleanValue())
            {
                choices.add(view.optionIds.get(option));
            }
        }
        if (choices.size() == 0)
        {
            ToastManager.getInstance().showToast(
                    ResourceHelper.getString(R.string.hud_vote_no_option_selected));
        }
        else
        {
            // A fresh id for each cast, kept so VoteErrorHandler can match the reply.
            view.voteRequest = new RequestId();
            DiscussionSender.getInstance().castVote(view.voteInfo, view.voteRequest, choices);

            view._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
        }
    }
}
