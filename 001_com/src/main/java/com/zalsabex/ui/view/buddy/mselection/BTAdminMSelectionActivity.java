/*
 * A selection activity that builds the admin action view instead of the default one.
 */
package com.zalsabex.ui.view.buddy.mselection;

public class BTAdminMSelectionActivity extends BTBuddyMSelectionActivity
{

    @Override
    protected final BTBuddyMSelectionActionView createActionView()
    {
        return new BTAdminMSelectionActionView(this);
    }
}
