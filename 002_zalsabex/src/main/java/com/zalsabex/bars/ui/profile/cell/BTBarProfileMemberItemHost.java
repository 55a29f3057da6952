/*
 * A profile cell that shows a row of preview member avatars under a counted label and opens the
 * bar's member list when tapped; it builds a fresh view on each getItemView call from the stored
 * ids and count.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.profile.BTBarMemberActivity;
import com.zalsabex.bars.ui.profile.view.BTBarProfileMemberItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTBarProfileMemberItemHost extends ProfileCellItem
{
    private List<Integer> members;
    int barId;
    /**
     * Stays 0 until setMemberCount is called, and is read only when the view is built, so it must
     * be set before then.
     */
    private int memberCount;

    public BTBarProfileMemberItemHost(int barId, List<Integer> previewMembers)
    {
        super(1);

        this.members = previewMembers;
        this.barId = barId;
    }

    @Override
    protected View getItemView(final Context context)
    {
        BTBarProfileMemberItemView ret = new BTBarProfileMemberItemView(context);

        ret.setMemberIds(members);

        // The label is the members string followed by the count in parentheses, e.g. a count of 12
        // appends "(12)".
        ret.setLabel(ResourceHelper.getString(R.string.bt_bar_members) + "(" + memberCount + ")");

        ret.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BTBarMemberActivity.navigate(context, barId);
            }
        });

        return ret;
    }

    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }
}
