/*
 * Wraps the bar's join/apply/leave button row as a profile cell, creating the view once and
 * refreshing its visible buttons from the current user's role in the bar on every getItemView
 * call.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.profile.BTBarProfileView.State;
import com.zalsabex.bars.ui.profile.view.BTBarProfileButtonItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BTBarProfileButtonItemHost extends ProfileCellItem
{
    private final State state;
    private BTBarProfileButtonItemView mItemView;

    public BTBarProfileButtonItemHost(State state)
    {
        super(1);

        this.state = state;
    }

    @Override
    protected View getItemView(Context context)
    {
        if(mItemView == null)
        {
            mItemView = new BTBarProfileButtonItemView(context, this.state.barId);
        }

        // The role is read again on every call, so a reused view reflects a join or leave that
        // happened after it was built.
        int role = BTBarManager.getMyRole(state.barId);

        mItemView.setRole(role);

        return mItemView;
    }
}
