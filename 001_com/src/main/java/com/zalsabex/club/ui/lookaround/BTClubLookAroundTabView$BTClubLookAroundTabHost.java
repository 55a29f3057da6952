/*
 * Tab adapter for the look-around screen, supplying three tabs in a fixed order: recommended,
 * recruiting and nearby. Header titles and content views are built per index by matching switches,
 * and dividers are thin bordered strips between headers.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.lookaround.tab.BTClubNearbyTabView;
import com.zalsabex.club.ui.lookaround.tab.BTClubRecommendTabView;
import com.zalsabex.club.ui.lookaround.tab.BTClubRecruitTabView;
import com.zalsabex.club.ui.widget.BTClubTabHeader;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

class BTClubLookAroundTabView$BTClubLookAroundTabHost extends TabAdapter
{
    BTClubLookAroundTabView$BTClubLookAroundTabHost()
    {}

    @Override
    public int getTabCount()
    {
        // Must agree with the switch cases below and with the three-entry mShowLoading array in
        // BTClubLookAroundTabView.
        return 3;
    }

    @Override
    public View getDividerView(final Context context)
    {
        LinearLayout divider = new LinearLayout(context);
        divider.setBackground(ResourceHelper.getDrawable(R.drawable.bt_club_tab_border));
        // One base unit wide and as tall as the header row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimenUtil.BASE_UNIT, LinearLayout.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(lp);
        return divider;
    }

    @Override
    public GBaseTabHeaderView getHeaderItem(final Context context, final int index)
    {
        BTClubTabHeader tabHeader = new BTClubTabHeader(context);
        // Indices outside 0 to 2 fall through to the nearby header, the same as index 2.
        switch(index)
        {
            case 0:
            {
                tabHeader.setTitle(ResourceHelper.getString(R.string.label_recommended));
                break;
            }
            // The recruiting and nearby titles read the look-around club count from
            // LocalClubStorage each time a header is built.
            case 1:
            {
                //Recruting: xx
                tabHeader.setTitle(ResourceHelper.getFormattedString(R.string.label_club_recruiting, 
                        LocalClubStorage.getInstance().getLookAroundClubsCnt()));
                break;
            }
            case 2:
            default: {
                // With a count of 0 the nearby tab gets the plain label; with 12 its title is
                // formatted with 12.
                if(LocalClubStorage.getInstance().getLookAroundClubsCnt() > 0)
                {
                    tabHeader.setTitle(ResourceHelper.getFormattedString(R.string.label_club_all, 
                            LocalClubStorage.getInstance().getLookAroundClubsCnt()));
                }
                else
                {
                    tabHeader.setTitle(ResourceHelper.getString(R.string.label_club_nearby_all));
                }
                break;
            }
        }
        return tabHeader;
    }

    @Override
    public GBaseTabContentView getContentItem(final Context context, final int index)
    {
        GBaseTabContentView tabContent;
        // Each call creates a new content view: index 0 is recommended, 1 is recruiting, and
        // anything else is nearby.
        switch(index)
        {
            case 0:
            {
                tabContent = new BTClubRecommendTabView(context);
                break;
            }
            case 1:
            {
                tabContent = new BTClubRecruitTabView(context);
                break;
            }
            case 2:
            default: {
                tabContent = new BTClubNearbyTabView(context);
                break;
            }
        }
        return tabContent;
    }
}
