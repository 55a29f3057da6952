/*
 * Supplies a two-tab host for a game's details screen. Position 0 pairs a "details" header with
 * BTGameDetailTabView, and position 1 pairs a "rank" header with BTGameRakingListView; both
 * content views receive the same GameInfo. Any other position yields null. Tabs are separated by
 * thin bordered dividers, and each header is a centered text label on a fixed background.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.details.infotab.BTGameDetailTabView;
import com.zalsabex.game.ui.details.ranktab.BTGameRakingListView;
import com.veltenex.helper.DimenUtil;
import com.ixtefen.android.uikit.tab.TabHostAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

/**
 * The host for rank tab and detail tab in game details screen
 */
public class BBGameTabHost extends TabHostAdapter
{
    private final GameInfo mGameInfo;
    /**
     * Fetched once when the object is constructed and reused for every header title and divider
     * drawable.
     */
    private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();
    
    public BBGameTabHost(GameInfo game)
    { 
        mGameInfo = game;
    }
    
    @Override
    public int getTabCount()
    {
        return 2;
    }
    
    @Override
    public GBaseTabHeaderView getHeaderItem(Context context, int position)
    {
        // Stays null for positions outside 0 and 1, which getTabCount's value of 2 should exclude.
        GBaseTabHeaderView headerView = null;
        switch (position)
        {
        case 0:
            headerView = new BBGameTabHeader(context);
            ((BBGameTabHeader)headerView).setTitle(mResource.getString(R.string.title_details));
            break;
        case 1:
            headerView = new BBGameTabHeader(context);
            ((BBGameTabHeader)headerView).setTitle(mResource.getString(R.string.title_rank));
            break;
        default:
            break;
        }
        
        return headerView;
    }

    @Override
    public GBaseTabContentView getContentItem(Context context, int position)
    {
        GBaseTabContentView contentView = null;
        switch (position)
        {
        case 0:
            
            contentView = new BTGameDetailTabView(context, mGameInfo);
            break;
        case 1:
            contentView = new BTGameRakingListView(context, mGameInfo);
            break;
        default:
            break;
        }
        
        return contentView;
    }
    
    @Override
    public View getDividerView(Context context)
    {
        LinearLayout divider = new LinearLayout(context);
        divider.setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_game_tab_border));
        // The divider is DimenUtil.lineWidth wide and stretches to the full height of its parent.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DimenUtil.lineWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(param);
        
        return divider;
    }

    /**
     * Header cell with a single centered label whose text is set through setTitle after
     * construction.
     */
    static class BBGameTabHeader extends GBaseTabHeaderView
    {
        private TextView view;
        private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();
        
        public BBGameTabHeader(Context context)
        {
            super(context);
            
            initView(context);
        }
        private void initView(Context context)
        {
            setGravity(Gravity.CENTER);
            setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_game_tab_header_bg));
            
            view = new BTextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#333333"));
            
            // The label height is two line widths plus five spacing units; for example, a
            // lineWidth of 1 and a spacingUnit of 8 give 2 + 40 = 42 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.lineWidth * 2 + DimenUtil.spacingUnit * 5);
            addView(view, params);
        }
        
        public void setTitle(String title)
        {
            view.setText(title);
        }
        
        /**
         * Both selection hooks are empty, so a header looks the same whether it is selected or
         * not.
         */
        @Override
        public void onHeaderSelected()
        {
            
        }

        @Override
        public void onHeaderDeselected()
        {
            
        }
    }
    
}
