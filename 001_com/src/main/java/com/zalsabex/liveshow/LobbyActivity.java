package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zalsabex.app.mm.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.app.ActivityRegistry;
import com.veltenex.manager.LiveSessionManager;
import com.veltenex.ui.base.BBBaseActivity;

import java.util.ArrayList;

/**
 * Hosts the Hot and Following tabs and runs their data loads; the tab views call back in through
 * LobbyCallbacks.
 */
public class LobbyActivity extends BBBaseActivity implements LobbyCallbacks {
    private ViewPager pager;
    HotView hotView;
    FollowingView followingView;

    // Loads a flag in the background and applies it on the UI thread.
    void checkStatus() {
        final a.l status = new a.l<>(Boolean.valueOf(false));
        a.p.a(new LobbyStatusTask(this, status)).a(new LobbyStatusDone(this, status), a.p.b, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!LiveSessionManager.getInstance().isAuthed()){
            // Opens login only when this is the task root, so a lobby stacked on other screens
            // just closes.
            if(isTaskRoot()) {
                startActivity(new Intent(this, ActivityRegistry.getLoginActivity()));
            }
            finish();
        }else{
            setContentView(R.layout.activity_lobby);
            pager = (ViewPager) findViewById(R.id.bt_talktalk_live_pager);
            LobbyPagerAdapter pagerAdapter = new LobbyPagerAdapter(this, (byte) 0);
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(pagerAdapter);
            findViewById(R.id.up_arrow).setOnClickListener(new LobbyUpArrowClick(this));
            findViewById(R.id.actionbar_home_icon).setOnClickListener(new LobbyHomeClick(this));
            TabLayout tabs = (TabLayout) findViewById(R.id.bt_talktalk_tabs);
            tabs.addTab(tabs.newTab().setText(R.string.bt_hot));
            tabs.addTab(tabs.newTab().setText(R.string.bt_following));
            tabs.setupWithViewPager(pager);
            findViewById(R.id.bt_broadcast).setOnClickListener(new LobbyBroadcastClick(this));
            int landingIndex = getIntent().getIntExtra("landing_index", 0);
            // Index 0 is Hot, 1 is Following, matching the tab order above.
            pager.setCurrentItem(landingIndex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveSessionManager.getInstance().setForeground(true);
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveSessionManager.getInstance().setForeground(false);
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveSessionManager.getInstance().handleStop();
    }

    @Override
    public final void loadHot() {
        final a.l banner = new a.l<>(new ArrayList());
        a.p.a(new LobbyLoadTask(this, banner)).a(
        new LobbyLoadDone(this, banner), a.p.b, null)
            .a(new LobbyDjTask(this), a.p.a_3, null)
            .a(new LobbyDjDone(this), a.p.b, null)
            .a(new LobbyRankTask(this), a.p.a_3, null)
            .a(new LobbyRankDone(this), a.p.b, null);

    }

    @Override
    public final void loadFollowing() {
        final a.l recommendations =
            new a.l<>(
                new ArrayList());
        final a.l djs =
            new a.l<>(
                new ArrayList());
        final a.l data =
            new a.l<>(
                new ArrayList());
        a.p.a(new LobbyRefreshTask(this, recommendations, djs, data)).a(
            new LobbyRefreshDone(this, recommendations, djs, data),
            a.p.b, null);
    }

    @Override
    public final void openFollowDjs() {
        startActivity(new Intent(this, FollowDJActivity.class));
    }

    @Override
    public final void openFollowDjsFromHost() {
        startActivity(new Intent(this, FollowDJActivity.class));
    }

    @Override
    public final void showLoading() {
        // Empty message and false are passed as they are to the base loading overlay.
        _displayOp("", false);
    }

    @Override
    public final void hideLoading() {
        _hideOp();
    }

    /**
     * Perform any final cleanup before an activity is destroyed.  This can
     * happen either because the activity is finishing (someone called
     * {@link #finish} on it, or because the system is temporarily destroying
     * this instance of the activity to save space.  You can distinguish
     * between these two scenarios with the {@link #isFinishing} method.
     *
     * <p class="note"><strong>Note:</strong> do not count on this method
     * being called as a place for saving data! For example, if an
     * activity is editing data in a content provider, those edits
     * should be committed in either {@link #onPause} or
     * {@link #onSaveInstanceState}, <em>not</em> here.</p>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hotView may be null when the activity finished early for lack of auth or before the tab
        // was built.
        if(hotView != null) {
            hotView.stopBanner();
        }
    }
}
