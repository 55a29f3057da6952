/*
 * Supplies a two-tab layout for one game: tab 0 is the details page and tab 1 the ranking list.
 * The tab framework asks this adapter for the tab count, each header, each content view and the
 * divider between headers. The header and content for one index are built by matching switch
 * cases, so the two must stay paired. Both content views receive the GameInfo given to the
 * constructor.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.details.infotab.BTGameDetailTabView;
import com.zalsabex.game.ui.details.ranktab.BTGameRakingListView;
import com.veltenex.helper.DimenUtil;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BBGameTabHost extends TabAdapter
{
    /**
     * Shared by both content views, so both tabs always describe the same game.
     */
    private final GameInfo mGameInfo;
    private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();

    public BBGameTabHost(GameInfo gameInfo)
    {
        mGameInfo = gameInfo;
    }

    @Override
    public int getTabCount()
    {
        // This must match the cases handled in getHeaderItem and getContentItem. Raising it
        // without adding cases makes those methods return null for the new indexes.
        return 2;
    }

    @Override
    public View getDividerView(Context context)
    {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_game_tab_border));
        // The divider is a strip one border width wide that stretches to the full height of the
        // header row.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DimenUtil.borderWidth,
            LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);
        return view;
    }

    @Override
    public GBaseTabHeaderView getHeaderItem(Context context, int tabIndex)
    {
        // Stays null for any index other than 0 or 1.
        BBGameTabHeader headerView = null;

        switch (tabIndex)
        {
            case 0:
            {
                headerView = new BBGameTabHeader(context);
                String title = mResource.getString(R.string.title_details);
                headerView.setTitle(title);
                break;
            }
            case 1:
            {
                headerView = new BBGameTabHeader(context);
                String title = mResource.getString(R.string.title_rank);
                headerView.setTitle(title);
                break;
            }
            default:
                break;
        }

        return headerView;
    }

    @Override
    public GBaseTabContentView getContentItem(Context context, int tabIndex)
    {
        // Stays null for any index other than 0 or 1, just like the header lookup.
        GBaseTabContentView contentView = null;

        switch (tabIndex)
        {
            case 0:
            {
                contentView = new BTGameDetailTabView(context, mGameInfo);
                break;
            }
            case 1:
            {
                contentView = new BTGameRakingListView(context, mGameInfo);
                break;
            }
            default:
                break;
        }

        return contentView;
    }
}
