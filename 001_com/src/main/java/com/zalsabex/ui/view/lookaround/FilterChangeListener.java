/*
 * FilterListener that applies a gender and age range from the filter dialog to NearbyCache. Only
 * when the cache reports a change does it store the ages on the view, stop pending work and
 * restart loading. When online it puts the list back into refreshing; when offline it rebuilds
 * locally from a cleared cache.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NearbyCache;
import com.veltenex.util.AppLog;

class FilterChangeListener implements FilterListener
{
    final BTLookAroundView lookAroundView;
    FilterChangeListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onFilterChanged(int gender, int ageMin, int ageMax)
    {
        if (NearbyCache.getInstance().updateFilter(gender, ageMin, ageMax))
        {
            lookAroundView.ageMin = ageMin;
            lookAroundView.ageMax = ageMax;
            // Cancels the pending location timeout before the refresh cycle is restarted.
            MainThread.getInstance().cancel(lookAroundView.locationTimeoutTask);

            lookAroundView.listView.onRefreshComplete();
            if (NetworkUtils.isConnected())
            {
                // Online, the list is put back into its refreshing state instead of being rebuilt
                // here.
                lookAroundView.listView.setRefreshing();
            }
            else
            {
                // Offline, the page cursor and cache are cleared and a refresh is scheduled, and
                // lookAroundMode and the menu are updated to the new gender.
                lookAroundView.pageCursor = null;
                NearbyCache.getInstance().clearCache();
                AppLog.info("modifying lookaround host!!!! filter changing bind data");
                lookAroundView.scheduleRefresh();
                lookAroundView.lookAroundMode = gender;
                lookAroundView.updateMenuForMode();
            }
        }
    }
}
