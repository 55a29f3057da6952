/*
 * Starts the buddy multi-selection screen from the member grid's plus button. The screen is titled
 * for choosing circle members and is passed the grid's current member ids.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;

final class MemberPickClickListener implements View.OnClickListener {
        final BTBuzzCircleInfoView owner;

        MemberPickClickListener(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            BTBuddyMSelectionActivity.startSelection(
                    owner.getActivity(),
                    R.string.label_choose_circle_members,
                    owner.memberGrid.getUserList(),
                    true);
        }
    }
