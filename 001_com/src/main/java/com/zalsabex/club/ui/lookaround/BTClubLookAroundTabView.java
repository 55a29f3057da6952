/*
 * Look-around screen view. It sets up the action bar with close, search and create-club actions,
 * then attaches the three-tab adapter to its GTabView 600 ms after init. When shown, it uses the
 * selected tab's entry in mShowLoading to show or hide progress. It also subscribes to
 * FIND_CLUB_INFO so that each such event reloads the tabs.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.widget.BTClubTabIndicator;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.ixtefen.android.uikit.tab.GTabView;

public class BTClubLookAroundTabView extends BBBaseCloseActionView {

    /**
     * Per-tab loading flags in tab order, shared statically by every instance and writable from
     * outside; onViewInit resets them to show loading for recommended and recruiting but not
     * nearby.
     */
    public static boolean[] mShowLoading = new boolean[3];    
    BTClubLookAroundTabView$BTClubLookAroundTabHost mTabAdapter;
    GTabView mTabView;
    
    public BTClubLookAroundTabView(Context context) {
        super(context);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_club_look_around_tab_layout;
    }

    @Override
    public void onViewInit() 
    {
        super.onViewInit();
        m_actionBar.setHomeAction(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                BTClubLookAroundTabView.this.finishActivity();
            }
        });
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_clubs_nearby));
        
        m_actionBar.addAction(new Badge() {
            @Override
            public int getDrawable() {
                return R.drawable.menu_search;
            }

            @Override
            public void doAction(View view) {
                startActivity(BTClubSearchActivity.class);
                
            }
        });
        
        m_actionBar.addAction(new Badge() {
            @Override
            public int getDrawable() {
                return R.drawable.add_circle_btn;
            }

            @Override
            public void doAction(View view) {
                startActivity(BTClubCreateActivity.class);
                
            }
        });
        
        setId(R.id.tab_view);
        
        mShowLoading[0] = true;
        mShowLoading[1] = true;
        mShowLoading[2] = false;
        
        mTabView = (GTabView)findViewById(R.id.club_tab_view);
        
        // The adapter, indicator and first reload happen only after the 600 ms delay; the view is
        // looked up again then, and the work is skipped if it is gone.
        LoopHandler.getInstance().postDelayed(new Runnable() {
            
            @Override
            public void run() {
                mTabView = (GTabView)findViewById(R.id.club_tab_view);
                if(mTabView == null)
                {
                    return;
                }
                mTabAdapter = new BTClubLookAroundTabView$BTClubLookAroundTabHost();
                mTabView.setAdapter(mTabAdapter);
                mTabView.setTabIndicator(new BTClubTabIndicator(mTabAdapter.getTabCount()));
                mTabView.reload();
            }
        }, 600);
    }

    private EventSubscriber mClubFoundInLocation = new EventSubscriber() {
        
        @Override
        public void onEvent(BusEvent e) {
            // Rebuilds the tabs on a FIND_CLUB_INFO event delivered through the hosting activity.
            mTabView.reload();
        }
    };

    /**
     * Runs on each show. The context must be a BTClubBaseActivity, since the subscriber is
     * registered through it every time.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        
        // Indexed by the selected tab; e.g. nearby at index 2 is false, so progress is hidden.
        if (mShowLoading[mTabView.getSelectedIndex()])
        {
            _displayOp("",true);
        }
        else
        {
            _hideOp();
        }    
        
        ((BTClubBaseActivity)this.getContext()).register("FIND_CLUB_INFO", mClubFoundInLocation);
        
    }
    
}
