/*
 * Three-tab club browsing screen with recruiting, all nearby (titled with a stored count) and
 * search tabs. onViewInit sets the home and title actions, resets the static per-tab loading
 * flags, and posts the adapter creation 600 ms later. onShowView then shows or hides progress
 * according to the selected tab's flag. The adapter builds headers and contents by index, and the
 * title action reaches content views through it to toggle their type title.
 */
package com.zalsabex.club.ui.lookaround;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.add.BTClubSearchView;
import com.zalsabex.club.ui.lookaround.tab.BTClubNearbyTabView;
import com.zalsabex.club.ui.lookaround.tab.BTClubRecruitTabView;
import com.zalsabex.club.ui.widget.BTClubTabHeader;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.base.BBActionCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.TabHostAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BTClubLookAroundTabView extends BBBaseCloseActionView
{
    GTabView mTabView;
    BTClubLookAroundTabHost mTabAdapter;
    /**
     * One flag per tab index, saying whether showing the view should display progress for that
     * tab. Being public and static, the flags are shared by every instance and can be set from
     * other classes.
     */
    public static boolean[] mShowLoading = new boolean[3];
    public BTClubLookAroundTabView(Context context)
    {
        super(context);
    }

    protected int _getContentViewId()
    {
        return R.layout.bt_club_look_around_tab_layout;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        // Home repeats the activity's back handling. At task root it opens the home activity with
        // the profile pop-up extra and finishes; otherwise it calls onBackPressed.
        m_actionBar.setHomeAction(new BBActionCallback()
        {

            @Override
            public void onCall()
            {
                if (((Activity)getContext()).isTaskRoot())
                {
                    Class cls = Router.getInstance().getActivityClass("BT_HOME_ACTIVITY");
                    Intent intent = new Intent(getContext(), cls);
                    intent.putExtra("home_show_profile_pop", true);
                    getContext().startActivity(intent);
                    ((Activity)getContext()).finish();
                }
                else
                {
                    ((Activity)getContext()).onBackPressed();
                }
            }
        });
        
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_clubs_nearby));
        // Tapping the title toggles the type title of the current tab's content. Index 1 is the
        // nearby tab and 0 the recruiting tab, matching getContentItem; on the search tab the tap
        // does nothing.
        m_actionBar.setTitleClickAction(new BBActionCallback()
        {
            @Override
            public void onCall()
            {
                if (mTabAdapter == null)
                {
                    return;
                }
                if (mTabView.getSelectedIndex() == 1)
                {
                    BTClubNearbyTabView typeView = (BTClubNearbyTabView) mTabAdapter.getContentView(1);
                    typeView.getTypeView().showHideTitle();
                }
                else if (mTabView.getSelectedIndex() == 0)
                {
                    BTClubRecruitTabView recruitView = (BTClubRecruitTabView) mTabAdapter.getContentView(0);
                    recruitView.getTypeView().showHideTitle();
                }   
            }
        });
        
        setId(R.id.tab_view);
        mShowLoading[0] = true;
        mShowLoading[1] = true;
        mShowLoading[2] = false; // the search tab starts without loading
        
        mTabView = (GTabView) findViewById(R.id.club_tab_view);
        
        // The adapter is built 600 ms after init. Until then mTabAdapter is null, and the title
        // action does nothing.
        EventLoop.getInstance().postDelayed(new Runnable()
        {
            
            @Override
            public void run()
            {
                mTabAdapter = new BTClubLookAroundTabHost();
                mTabAdapter.setViewPager(mTabView);
            }
        }, 600);
        
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // The selected index is used directly as an index into mShowLoading, so it must be 0, 1 or
        // 2.
        if (mShowLoading[mTabView.getSelectedIndex()])
        {
            _displayOp("", true);
        }
        else
        {
            _hideOp();
        }
    }
    
    /**
     * Being static, it holds no reference to the outer view. It builds tab headers and contents on
     * request by index.
     */
    static class BTClubLookAroundTabHost extends TabHostAdapter
    {

        public int getTabCount()
        {
            // Fixed at three. mShowLoading and the index checks in this file assume this count.
            return 3;
        }

        public View getDividerView(Context context)
        {
            LinearLayout lineView = new LinearLayout(context);
            lineView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_tab_border));
            // A divider one base unit wide and full height, with the tab border drawable as its
            // background.
            lineView.setLayoutParams(new LinearLayout.LayoutParams(DimenValues.baseUnit, LinearLayout.LayoutParams.FILL_PARENT));
            return lineView;
        }

        public GBaseTabHeaderView getHeaderItem(Context context, int index)
        {
            BTClubTabHeader headerView = new BTClubTabHeader(context);

            switch (index)
            {
                case 0:
                    headerView.setTitle(ResourceHelper.getString(R.string.label_club_recruiting));
                    break;
                case 1:
                    // The all-clubs title includes the look-around club count, read from local
                    // storage at the time the header is built.
                    int lookaroundcnt = LocalClubStorage.getInstance().getLookAroundClubsCnt();
                    headerView.setTitle(ResourceHelper.getFormattedString(R.string.label_club_all, new Object[]{Integer.valueOf(lookaroundcnt)}));
                    break;
                // Any index other than 0 or 1 gets the search title, matching the search content
                // in getContentItem.
                default:
                    headerView.setTitle(ResourceHelper.getString(R.string.label_search));
                    break;
            }
            
            return headerView;
        }

        public GBaseTabContentView getContentItem(Context context, int index)
        {
            GBaseTabContentView view = null;
            // The order must match the headers (0 recruiting, 1 nearby, anything else search),
            // because the title action casts content views by these indices.
            if (index == 1)
            {
                view = new BTClubNearbyTabView(context);
            }
            else if (index == 0)
            {
                view =  new BTClubRecruitTabView(context);
            }
            else
            {
                view = new BTClubSearchView(context);
            }
            return view;
        }
    }
}
