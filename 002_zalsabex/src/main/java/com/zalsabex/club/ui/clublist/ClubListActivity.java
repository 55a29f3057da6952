/*
 * Searches for clubs by a keyword passed in the intent, near the device's last known location when
 * one is available, and shows the results. _onUIBuild reads the keyword, registers the result
 * subscriber for two events and starts the search. Starting the search sends the request, starts a
 * timeout timer and shows a wait indicator. The subscriber cancels the timer and passes the event
 * on after a delay. updateUI either shows the grouped club list or shows a not-found toast and
 * closes. The timer is also cancelled in onDestroy.
 */
package com.zalsabex.club.ui.clublist;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubSearchRequest;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.util.ListUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.List;

public class ClubListActivity extends BTClubBaseActivity {
    /**
     * Intent extra key: showClubList writes it and _onUIBuild reads it.
     */
    public static final String KEYWORD = "KEYWORD";
    private Location mLocation;
    private String mKeyword;

    private MainThreadSubscriber onSearchResult = new ClubListActivity$SearchResultSubscriber(this);
    /**
     * Started in performSearch and cancelled by the result subscriber or by onDestroy. If it
     * fires, SearchTimeoutTask closes the screen.
     */
    SubmitTimer mTimer = new SubmitTimer(10000, new ClubListActivity$SearchTimeoutTask(this));

    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);
        searchKeyword(getIntent().getStringExtra(KEYWORD));
    }

    public static void showClubList(Context context, String keyword) {
        Intent intent = new Intent(context, ClubListActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    private void searchKeyword(String keyword) {
        mKeyword = keyword;
        // Subscriptions are made before the request starts, so a fast reply is not missed.
        registerEvents();
        refreshLocation();
    }

    private void refreshLocation() {
        DeviceLocator locationManager = DeviceLocator.getInstance();
        // performSearch handles a null location by searching on the keyword alone.
        mLocation = locationManager.getLastLocation();
        performSearch();
    }

    public void performSearch() {
        ClubSearchRequest request = null;
        // Without a location the request carries only the keyword; otherwise it also carries
        // latitude and longitude.
        if (mLocation == null) {
            request = new ClubSearchRequest(mKeyword);
        } else {
            request = new ClubSearchRequest(mKeyword, mLocation.getLatitude(), mLocation.getLongitude());
        }
        request.start();
        mTimer.start();
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
    }

    final void updateUI(BusEvent event) {
        _hideOp();
        // Only a List payload counts as results. A null event, null data or any other type is
        // treated as not found.
        if (event != null && event.data != null && event.data instanceof List) {
            List<DBFindClubInfo> dbList = (List<DBFindClubInfo>) event.data;
            // An empty result list also shows the not-found toast and closes the screen.
            if (dbList.size() == 0) {
                HudToast.show(ResourceHelper.getString(R.string.hud_club_not_found));
                finish();
            } else {
                // Each row becomes a BTClubInfo by club id, and the new list view replaces the
                // current content.
                List<BTClubInfo> list = ListUtil.map(dbList, new ClubListActivity$ClubInfoMapper(this));
                BTClubListView view = new BTClubListView(this, list);
                setContentView(view);
            }
        } else {
            HudToast.show(ResourceHelper.getString(R.string.hud_club_not_found));
            finish();
        }
    }

    private void registerEvents() {
        register("USER_CLUBS_SEARCH", onSearchResult);
        register("USER_CLUBS_SEARCH_NONE", onSearchResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so the timeout task cannot run after the activity is destroyed.
        mTimer.cancel();
    }
}
