/*
 * A selection activity that builds the club variant of the action view instead of the default one.
 */
package com.zalsabex.ui.view.buddy.mselection;

public class BTClubBuddyMSelectionActivity extends BTBuddyMSelectionActivity
{

    @Override
    protected final BTBuddyMSelectionActionView createActionView()
    {
        return new BTAClubBuddyMSelectionActionView(this);
    }
}
