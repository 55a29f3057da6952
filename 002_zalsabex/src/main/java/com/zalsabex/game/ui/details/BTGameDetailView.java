/*
 * Shows a closable details screen for one game: title, icon, an optional message, an action button
 * and a tab view. The constructor only stores the game id, the message and the resource API.
 * onViewInit finds the child views, sets up the tabs with a sliding indicator and renders from the
 * initial GameInfo. onShowView registers for "DISPLAY_FULL_IMAGE" events and asks the GameInfo to
 * refresh, and a successful refresh renders again. While the view is shown, each fired event
 * carries a screenshot index that opens the image browser for this game.
 */
package com.zalsabex.game.ui.details;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.ui.browser.BTGameImageBrowserActivity;
import com.zalsabex.game.ui.widget.BBGameTabHost;
import com.zalsabex.game.ui.widget.BTGameInfoPanel;
import com.veltenex.event.Listener;
import com.veltenex.notification.bus.EventBus2;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.DimenValues;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.TabIndicator;

public class BTGameDetailView extends BBBaseCloseActionView implements DataRefreshListener<GameInfo>, Listener
{
    private BTGameInfoPanel mInfoPanel;
    private GTabView mTabView;
    private GameInfo mInfo;
    /*package*/IResourceAPI mResourceAPI;
    private String mGameMessage;
    private TextView mGameMessageTextView;

    public BTGameDetailView(Context context, int gameId, String gameMessage)
    {
        super(context);
        // Only the id is known here; the other GameInfo fields are filled when refreshInfo reports
        // back through onDataRefresh.
        mInfo = new GameInfo(gameId);
        mResourceAPI = ApiManager.getInstance().getResourceAPI();
        mGameMessage = gameMessage;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_game_detail_view;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.setTitle(mResourceAPI.getString(R.string.title_details));

        mInfoPanel = (BTGameInfoPanel)findViewById(R.id.game_info_panel);
        mTabView = (GTabView)findViewById(R.id.game_tab_view);
        // The adapter keeps this first GameInfo object, while onDataRefresh later swaps mInfo for
        // the instance that the refresh returns.
        mTabView.setAdapter(new BBGameTabHost(mInfo));
        mTabView.reloadData();
        mTabView.setTabIndicator(mTabIndicator);
        mGameMessageTextView = (TextView)findViewById(R.id.game_message_panel);
        // Must run after the findViewById calls, because updateUI writes into mInfoPanel and
        // mGameMessageTextView.
        updateUI(mInfo, mGameMessage);
    }

    /**
     * The indicator is a coloured bar pinned to the bottom of the tab strip and moved sideways by
     * its left margin.
     */
    private TabIndicator mTabIndicator = new TabIndicator() {
        @Override
        public View attachView(FrameLayout parent) {
            // The bar is sized for two tabs: a 720 px parent gives a 360 px bar; a parent not yet
            // laid out reports width 0.
            int boxWidth = parent.getWidth() / 2;
            View v = new View(parent.getContext());
            v.setBackgroundColor(mResourceAPI.getColor(R.color.bt_game_tab_indicator_color));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(boxWidth, DimenValues.LINE_HEIGHT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(v, params);
            return v;
        }

        @Override
        public void onScroll(int state, View indicator, FrameLayout parent, int scrollOffset) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)indicator.getLayoutParams();
            // Skips the move when the indicator has no layout params yet.
            if(params != null)
            {
                // The bar moves at half the scroll offset: scrollOffset 720 gives leftMargin 360,
                // and requestLayout makes the new margin take effect.
                params.leftMargin = scrollOffset / 2;
                indicator.requestLayout();
            }
        }
    };

    /**
     * Valid only after onViewInit, since mTabView is null until then.
     */
    public void setSelectedTab(int tab)
    {
        mTabView.setSelectedIndex(tab);
    }

    /**
     * Picks one of three button states, and each listener uses the info passed in here.
     */
    private void updateUI(final GameInfo info, String gameMessage)
    {
        mInfoPanel.setGameTitle(info.getName());
        mInfoPanel.setGameIcon(info.getIcon());
        // TextUtils.isEmpty treats null and "" alike, so both hide the message panel.
        if (!TextUtils.isEmpty(gameMessage)) {
            mGameMessageTextView.setText(gameMessage);
            mGameMessageTextView.setVisibility(View.VISIBLE);
        } else {
            mGameMessageTextView.setVisibility(View.GONE);
        }
        if (info.isAndroidGame())
        {
            // The install state is checked only when the screen renders, so the button text can go
            // stale until the next refresh.
            if(PackageHelper.isAppInstalled(info.getPackageName()))
            {
                mInfoPanel.setActionButtonActive();
                mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_open));
                mInfoPanel.setActionButtonListener(new BTGameInfoPanel.GameActionListener() {
                    @Override
                    public void onAction(GameInfo gameInfo, final View actionView) {
                        PackageHelper.openApp(info.getPackageName());
                    }
                });
            }
            else
            {
                mInfoPanel.setActionButtonActive();
                mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_download));
                mInfoPanel.setActionButtonListener(new BTGameInfoPanel.GameActionListener() {
                    @Override
                    public void onAction(GameInfo gameInfo, View actionView) {
                        // Navigation uses only the game id, through the resource API.
                        mResourceAPI.doNavigateToGame(info.getGameId());
                    }
                });
            }
        }
        else
        {
            // A non-Android game gets an inactive button and no listener is set on this path.
            mInfoPanel.setActionButtonInactive();
            mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_game_ios_only));
        }
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Registered here and unregistered in onHideView, so full-image events are handled only
        // while this view is shown.
        EventBus2.register("DISPLAY_FULL_IMAGE", this);
        mInfo.refreshInfo(this);
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        EventBus2.unregister("DISPLAY_FULL_IMAGE", this);
    }

    @Override
    public void onDataRefresh(GameInfo info, ResponseCode code)
    {
        // Any other response code is ignored and the previous data stays on screen.
        if(code == ResponseCode.SUCCESS)
        {
            mInfo = info;
            updateUI(mInfo, mGameMessage);
        }
    }

    @Override
    public void fire(Object position) {
        // The payload must be an Integer, as BTGameDetailTabView posts it; any other type throws
        // ClassCastException here.
        int current = (Integer)position;
        BTGameImageBrowserActivity.startBrowser(getContext(), mInfo.getGameId(), current);
    }
}
