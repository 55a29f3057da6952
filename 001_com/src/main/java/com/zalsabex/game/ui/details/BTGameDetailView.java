/*
 * Game detail screen that shows the title, icon, an optional message, an action button and a tab
 * view of game sections. The constructor builds a GameInfo from the game id. onViewInit wires the
 * widgets and draws that initial info. onShowView registers for "DISPLAY_FULL_IMAGE" bus events
 * and starts a refresh whose result arrives in onDataRefresh, which redraws on success. fire opens
 * the image browser at the clicked screenshot index. onHideView unregisters, so events reach the
 * view only between show and hide.
 */
package com.zalsabex.game.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
import com.veltenex.helper.DimenUtil;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.event.BusEventCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.TabIndicator;

public class BTGameDetailView extends BBBaseCloseActionView implements DataRefreshListener<GameInfo>, BusEventCallback{

    /**
     * The field initializer runs before the constructor body sets mResourceAPI. IndicatorHost
     * therefore only stores the host and reads mResourceAPI later, in attachView.
     */
    private TabIndicator mTabIndicator =  new IndicatorHost(this);
    private GTabView mTabView;
    private BTGameInfoPanel mInfoPanel;
    private GameInfo mInfo;
    IResourceAPI mResourceAPI;
    private String mGameMessage;
    private TextView mGameMessageTextView;

    public BTGameDetailView(Context context, final int gameId, String message) {
        super(context);
        mInfo = new GameInfo(gameId);
        mResourceAPI = ApiManager.getInstance().getResourceAPI();
        mGameMessage = message;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_game_detail_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(mResourceAPI.getString(R.string.title_details));
        mInfoPanel = (BTGameInfoPanel)findViewById(R.id.game_info_panel);

        mTabView = (GTabView)findViewById(R.id.game_tab_view);
        mTabView.setAdapter(new BBGameTabHost(mInfo));
        mTabView.reload();
        mTabView.setTabIndicator(mTabIndicator);
        mGameMessageTextView = (TextView) findViewById(R.id.game_message_panel);
        // Draws whatever the freshly built GameInfo holds before any refresh has completed.
        // onDataRefresh redraws once data arrives.
        updateUI(mInfo, mGameMessage);
    }


    public void setSelectedTab(int index){
        mTabView.setSelectedIndex(index);
    }

    /**
     * Update UI by passing a game info.
     * @param gameInfo
     */
    private void updateUI(final GameInfo gameInfo, String gameMessage ){
        mInfoPanel.setGameTitle(gameInfo.getName());
        mInfoPanel.setGameIcon(gameInfo.getIcon());
        // A null or empty message hides the message panel entirely. Any other text is shown and
        // the panel is made visible.
        if (!TextUtils.isEmpty(gameMessage)) {
            mGameMessageTextView.setText(gameMessage);
            mGameMessageTextView.setVisibility(VISIBLE);
        } else {
            mGameMessageTextView.setVisibility(GONE);
        }
        // Chooses one of three button states. An installed Android game gets Open, which launches
        // the package. An Android game that is not installed gets Download, which opens the store
        // page. Any other game gets an inactive button with the iOS-only text, and no listener is
        // set in that branch.
        if(gameInfo.isAndroidGame()){
            if(PackageHelper.isAppInstalled(gameInfo.getPackageName())){
                mInfoPanel.setActionButtonActive();
                mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_open));
                mInfoPanel.setActionButtonListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PackageHelper.launch(getContext(), gameInfo.getPackageName());
                    }
                });
            }else {
                mInfoPanel.setActionButtonActive();
                mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_download));
                mInfoPanel.setActionButtonListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PackageHelper.launchPlayStore(gameInfo.getPackageName());
                    }
                });
            }
        }else{
            mInfoPanel.setActionButtonInactive();
            mInfoPanel.setActionButtonText(mResourceAPI.getString(R.string.bt_game_ios_only));
        }

    }

    @Override
    public void onShowView() {
        super.onShowView();
        // screenshot clicks in the detail tab arrive through fire()
        BannerAdapter.register("DISPLAY_FULL_IMAGE", this);
        // Passes this view as the listener, so the refreshed data comes back through
        // onDataRefresh.
        mInfo.refreshInfo(this);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // Must match the register call in onShowView, or a hidden view would keep opening the
        // browser on screenshot clicks.
        BannerAdapter.unregister("DISPLAY_FULL_IMAGE", this);
    }

    @Override
    public void onDataRefresh(GameInfo recievedInfo, ResponseCode code) {
        // Any code other than SUCCESS leaves the current info and UI as they are. Success replaces
        // mInfo, which fire then uses for its game id.
        if(code == ResponseCode.SUCCESS){
            mInfo = recievedInfo;
            updateUI(mInfo, mGameMessage);
        }
    }
    @Override
    public void fire(Object value) {
        // The event value must be an Integer screenshot position. A null value fails when it is
        // unboxed, and any other type fails the cast.
        int index = (Integer) value;
        BTGameImageBrowserActivity.startBrowser((getContext()), mInfo.getGameId(), index);
    }

    class IndicatorHost extends TabIndicator{
        final BTGameDetailView detailView;
        IndicatorHost(BTGameDetailView host){
            detailView = host;
        }
        @Override
        public View attachView(FrameLayout parent) {
            // The bar covers half the tab strip, one of two tabs. For example, a 720 px parent
            // gives a 360 px bar. If the parent has not been laid out yet, its width is 0.
            int viewWidth = parent.getWidth()/2;
            View view = new View(parent.getContext());
            view.setBackgroundColor(detailView.mResourceAPI.getColor(R.color.bt_game_tab_indicator_color));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, DimenUtil.LINE_HEIGHT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(view,params);
            return view;
        }

        @Override
        public void onScroll(int newSelectedIndex, View indicatorView, FrameLayout parent, int scroll) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            if(params != null){
                // Halving the scroll offset moves the half-width bar in step. For example, a
                // scroll of 720 gives a left margin of 360, which places the bar under the second
                // half. Integer division drops odd remainders.
                params.leftMargin = scroll/2;
                indicatorView.requestLayout();
            }
        }
    }
}
