/*
 * Fills the vote screen from view.voteInfo once the layout exists. It sets the cover, the texts,
 * an end-time label chosen by status, the voter count, the creator's menu button and the
 * per-option maps, and decides whether the user may still vote. onViewInit posts it, and the
 * adapter renders the maps it fills. VoteInfoArrivalHandler repeats the same steps on a re-read
 * record, so the two must be kept in step.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.media.BlockManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

final class BindViewsTask implements Runnable
{
    final BTDiscussionVoteView view;

    BindViewsTask(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Cleared so a rerun does not append the options twice; hasVotedStates is only overwritten
        // per option id.
        view.optionTitles.clear();
        view.checkedStates.clear();
        view.voteCounts.clear();
        view.optionIds.clear();
        view.coverControl = (BBCoverControl) view.findViewById(R.id.dl_cover);
		view.coverControl.setDefaultImageResId(R.drawable.vote_cover_icon);
		view.coverControl.setErrorImageResId(R.drawable.vote_cover_icon);

		long coverId = view.voteInfo.getCoverId();
		// A cover id of 0 turns off cover clicks, while the default image set above is still
		// shown.
		if (coverId == 0) {
			view.coverControl.setCoverControlClickable(false);
		}
		view.coverControl.setCoverId(coverId);
		
        ViewHelper.setText2(view, R.id.title, view.voteInfo.getTopic());
        ViewHelper.setText2(view, R.id.detail, view.voteInfo.getDetail());
        ViewHelper.setText2(view, R.id.user_name, UserInfoManager.getInstance().getUserInfo(view.voteInfo.getUserId()).getDisplayName());
        // End time is creation plus duration as an int, e.g. 1000 + 3600 gives 4600.
        int enddateTime = view.voteInfo.getCreateTimestamp() + view.voteInfo.getDuration();

        // Status 0 shows the end time; 1 shows the delete label, 2 and 4 the closed label and 3
        // the expired label, and those three hide the subheading. Any other value leaves the end
        // time text as it was.
        switch (view.voteInfo.getStatus())
        {
            case 0:
                ViewHelper.setText2(
                        view, R.id.end_time, TimeUtils.formatTimeAndDay(enddateTime));
                break;
            case 1:
                ViewHelper.setText2(
                        view, R.id.end_time, ResourceHelper.getString(R.string.bt_delete));
                ViewHelper.setVisibility(view, R.id.end_time_subheading, View.GONE);
                break;
            case 2:
            case 4:
                ViewHelper.setText2(
                        view, R.id.end_time, ResourceHelper.getString(R.string.label_vote_closed));
                ViewHelper.setVisibility(view, R.id.end_time_subheading, View.GONE);
                break;
            case 3:
                ViewHelper.setText2(
                        view, R.id.end_time, ResourceHelper.getString(R.string.label_expired));
                ViewHelper.setVisibility(view, R.id.end_time_subheading, View.GONE);
                break;
        }

        ViewHelper.setText2(view, R.id.people_voted, String.format("%s",
                view.voteInfo.getVoterCount()));

        // Cleared first so reruns do not stack buttons; only the vote's creator gets the menu
        // button.
        view.m_actionBar.clearAll();
        if (BlockManager.getInstance().getUserId() == view.voteInfo.getUserId())
        {
            view._addActionButton(new VoteMenuAction(view));
        }

        // i is the list position. Ticks and option ids are keyed by position, counts and voted
        // flags by option id, e.g. options with ids 7 and 9 give optionIds {0=7, 1=9} and
        // voteCounts keyed 7 and 9.
        int i = 0;
        for (BBVoteOptionInfo optionInfo : view.voteInfo.getOptions())
        {
            view.optionTitles.add(optionInfo.getTitle());
            view.checkedStates.put(i, false);
            view.optionIds.put(i, optionInfo.getOptionId());
            view.voteCounts.put(optionInfo.getOptionId(), optionInfo.getVoteCount());
            view.hasVotedStates.put(optionInfo.getOptionId(), optionInfo.isHasVoted());
            i += 1;
        }

        view.singleChoice = !view.voteInfo.isAllowMultiple();
        if (!view.voteInfo.isAllowMultiple())
        {
            ViewHelper.setText2(view, R.id.multi_choice_text, ResourceHelper
                    .getString(R.string.label_vote_one_option));
        }
        else
        {
            ViewHelper.setText2(view, R.id.multi_choice_text, ResourceHelper
                    .getString(R.string.label_vote_multiple_option));
        }
        // The list tracks no selection itself; ticks live in checkedStates.
        view.optionsList.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // All three must hold: not yet voted, active in the discussion, and editable; otherwise
        // the rows show results.
        view.canVote = !view.voteInfo.isHasVoted() && view.voteInfo.isActiveInDiscussion()
                && view.voteInfo.isEditable();

        if (view.canVote)
        {
            // can ge casted
            ViewHelper.setEnabled(view, R.id.cast_vote, true);
            ViewHelper.setVisibility(view, R.id.cast_vote, View.VISIBLE);
            ViewHelper.setVisibility(view, R.id.multi_choice_text, View.VISIBLE);
        }
        else
        {
            ViewHelper.setEnabled(view, R.id.cast_vote, false);
            ViewHelper.setVisibility(view, R.id.cast_vote, View.GONE);
            ViewHelper.setVisibility(view, R.id.multi_choice_text, View.GONE);
        }

        // Posted so the adapter refreshes on the list's queue after this task returns.
        view.optionsList.post(new NotifyDataChangedTask(view));
        
		view.coverControl.enableTouch(true);
		// The view is the callback, so cover taps reach onShowFullCover.
		view.coverControl.setCallback(view);
    }
}
