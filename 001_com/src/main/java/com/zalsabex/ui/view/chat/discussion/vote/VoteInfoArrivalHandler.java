/*
 * Rebuilds the vote screen when a vote_info_arrival event comes. It hides the wait display,
 * re-reads the shown vote from the user database and repeats BindViewsTask's steps on the new
 * record. That refills the option maps and recomputes canVote, so the adapter can switch rows
 * between voting and results. Until the content view and the adapter exist, only the hide happens,
 * and the rebuild stops early if the record is no longer stored.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.BlockManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

final class VoteInfoArrivalHandler extends MainThreadSubscriber
{
    final BTDiscussionVoteView view;

    VoteInfoArrivalHandler(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    /**
     * Will fetch vote from db. Then populate vote data.
     * Hide operation progress modal.
     */
    @Override
    public final void onEvent(BusEvent msg)
    {
        view._hideOp();
        // Both exist only after onViewInit, so earlier events just hide the display.
        if (view.m_contentView != null
                && view.adapter != null)
        {
            DiscussionInfoManager dim = DiscussionInfoManager.getInstance();
            dim.getItem(view.requestId);
            
            // Taken from the record now shown, not from the voteId field.
            int voteIdLocal = view.voteInfo.getVoteId();
            view.voteInfo = UserDatabase.getInstance().voteDao.getVote(voteIdLocal);
            // The field now holds null, and the screen keeps its old content.
            if (view.voteInfo == null)
            {
                return;
            }

            // Cleared so the options are not added twice; hasVotedStates is only overwritten per
            // option id.
            view.optionTitles.clear();
            view.checkedStates.clear();
            view.voteCounts.clear();
            view.optionIds.clear();
            view.coverControl = (BBCoverControl) view.findViewById(R.id.dl_cover);
			view.coverControl.setDefaultImageResId(R.drawable.vote_cover_icon);
			view.coverControl.setErrorImageResId(R.drawable.vote_cover_icon);

			// A cover id of 0 disables cover clicks while the default image shows.
			long coverId = view.voteInfo.getCoverId();
			if (coverId == 0) {
				view.coverControl.setCoverControlClickable(false);
			}
			view.coverControl.setCoverId(coverId);
			
            ViewHelper.setText2(view, R.id.title, view.voteInfo.getTopic());
            ViewHelper.setText2(view, R.id.detail, view.voteInfo.getDetail());
            ViewHelper.setText2(view, R.id.user_name, UserInfoManager.getInstance().getUserInfo(view.voteInfo.getUserId()).getDisplayName());
            // An int sum, e.g. created at 1000 with duration 3600 ends at 4600.
            int enddateTime = view.voteInfo.getCreateTimestamp() + view.voteInfo.getDuration();

            // Same mapping as BindViewsTask: 0 shows the end time, 1 delete, 2 and 4 closed and 3
            // expired, with the subheading hidden for those three; other values leave the text
            // unchanged.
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

            // Cleared so repeated arrivals do not stack buttons; only the creator gets the menu.
            view.m_actionBar.clearAll();
            if (BlockManager.getInstance().getUserId() == view.voteInfo.getUserId())
            {
                view._addActionButton(new VoteMenuAction(view));
            }

            // Same keys as at bind time: position for ticks and ids, option id for counts and
            // voted flags. Any earlier ticks are reset to false.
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
            // Selection is tracked in checkedStates, not by the list.
            view.optionsList.setChoiceMode(ListView.CHOICE_MODE_NONE);

            // Recomputed from the new record. If the user has now voted, or the vote is no longer
            // active or editable, the rows switch to results.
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

            // The adapter redraws through the list's queue with the refilled maps.
            view.optionsList.post(new NotifyDataChangedTask(view));
            
			view.coverControl.enableTouch(true);
			// Reattaches the view as cover callback on the newly found control.
			view.coverControl.setCallback(view);
        }
    }
}
