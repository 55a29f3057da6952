/*
 * Feeds the options list from the vote view's shared maps. The count is the number of titles, and
 * each row is an OptionItemView in voting or result mode, chosen by canVote.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class OptionListAdapter extends BaseAdapter
{
    final BTDiscussionVoteView view;

    OptionListAdapter(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final Object getItem(int position)
    {
        return getOptionTitle(position);
    }

    @Override
    public final int getCount()
    {
        return view.optionTitles.size();
    }

    private String getOptionTitle(int position)
    {
        return view.optionTitles.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses a recycled row when the list passes one.
        if (convertView == null)
        {
            convertView = new OptionItemView(view, view.getContext());
        }

        if (convertView instanceof OptionItemView)
        {
            // The position gives the option id, which then keys the vote count and the voted flag.
            int optionId = view.optionIds.get(position);
            ((OptionItemView) convertView).optionIndex = position;
            // Voting mode shows the checkbox, ticked from checkedStates or unticked when the
            // position has no entry. Result mode shows the option's count against totalVotesCast,
            // with the user's voted flag.
            if (view.canVote)
            {
                ((OptionItemView) convertView).optionText.setText(getOptionTitle(position));
                ((OptionItemView) convertView).checkBox.setVisibility(View.VISIBLE);
                if (view.checkedStates.get(position) == null)
                {
                    ((OptionItemView) convertView).setChecked(false);
                }
                else
                {
                    ((OptionItemView) convertView).setChecked(view.checkedStates.get(position));
                }
            }
            else
            {
                ((OptionItemView) convertView).showVoteResult(
                        view.voteCounts.get(optionId), view.voteInfo.totalVotesCast(),
                        view.hasVotedStates.get(optionId));

                ((OptionItemView) convertView).optionText.setText(getOptionTitle(position));
            }
        }

        return convertView;
    }

}
