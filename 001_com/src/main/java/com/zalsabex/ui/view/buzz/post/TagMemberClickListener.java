/*
 * Opens the multi-select contact picker for tagging, building the offered and preselected lists
 * from the tag view's state.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;
import com.veltenex.util.ListUtil;

import java.util.ArrayList;

final class TagMemberClickListener implements View.OnClickListener
{

    BTBuzzTagInfoView view;

    TagMemberClickListener(BTBuzzTagInfoView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        // Offered contacts are the grid's current users followed by the excluded list; addAll
        // keeps duplicates, so a user in both lists appears twice.
        ArrayList sourceList = new ArrayList();
        sourceList.addAll(view.memberGrid.getUserList());
        sourceList.addAll(view.excludedList);
        // Preselected entries are the result of ListUtil.subtract applied to includedList and the
        // grid's users.
        ArrayList selectedList = new ArrayList(ListUtil.subtract(view.includedList, view.memberGrid.getUserList()));
        BTBuddyMSelectionActivity.startSelection(view.getActivity(), R.string.label_select_contacts, sourceList, selectedList, view.memberGrid.getUserList(), false);
    }
}
