/*
 * Opens the multi-select buddy picker, seeded with the grid's current users. It registers the
 * import view's GroupResultCallback under request code 1041 so the picked members are added when
 * the picker returns.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;

final class ChooseMembersClickListener implements View.OnClickListener
{
    final BTBuzzGroupImportView view;
    
    ChooseMembersClickListener(final BTBuzzGroupImportView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        BTBuddyMSelectionActivity.startSelection(this.view.getActivity(), R.string.label_choose_circle_members, this.view.memberGrid.getUserList(), true);
        this.view.registerActivityForResultCallback(1041, this.view.activityResultCallback);
    }
}
