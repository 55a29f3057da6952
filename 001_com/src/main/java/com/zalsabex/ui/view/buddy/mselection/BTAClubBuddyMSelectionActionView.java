/*
 * A multi-selection view that differs from its parent only in its strip adapter, which shows the
 * count against the maximum and disables confirm above it.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;

import com.veltenex.ui.control.ListDataSource;

public class BTAClubBuddyMSelectionActionView extends BTBuddyMSelectionActionView
{
    public BTAClubBuddyMSelectionActionView(Context context)
    {
        super(context);
    }

    @Override
    protected ListDataSource getAdapter()
    {
        return new ClubBuddyAdapter(this);
    }
}
