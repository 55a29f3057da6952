/*
 * Handles look-around data arriving from the server. It clears the view's loading state, syncs the
 * gender filter mode, updates the pull-to-refresh timestamp label, and hands the payload to a
 * LookAroundAsyncResultHandler through the view's postAction. It then sends a partition search
 * request for the view's current coordinates.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NearbyCache;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class LookAroundDataReceiver implements Listener {
	
	final BTLookAroundView view;
	
	LookAroundDataReceiver(BTLookAroundView view) {
		this.view = view;
	}

    @Override
	public final void fire(final Object data) {
        AppLog.debug("receive lookaround data from server");
        // While the nearby cache is disabled the response is dropped before any view state
        // changes, so requesting keeps its value.
        if (!NearbyCache.getInstance().isEnabled()) {
            return;
        }
        view._hideOp();
        // Cancelling the timeout keeps a late location timeout from replacing the fresh results
        // with an error state.
        MainThread.getInstance().cancel(view.locationTimeoutTask);
        view.loadMoreView.setVisibility(View.GONE);
        
        int gender = NearbyCache.getInstance().getGender();
        if (gender != view.lookAroundMode) {
            view.lookAroundMode = gender;
            view.updateMenuForMode();
            // Clearing the cursor makes LookAroundAsyncResultHandler treat this response as a
            // fresh list rather than a page to append.
            view.pageCursor = null;
        }
        
        // 1 is the fallback when no pull time is stored, so the label is only set once a real
        // timestamp exists.
        long mLastPull = PrivacyPrefs.getInstance()._getLong("last_lookaround", 1);
		if (mLastPull > 1) {
			view.listView.getLoadingLayoutProxy().setLastUpdatedLabel(ResourceHelper.getString(R.string.label_last_updated) + TimeUtils.formatTime(mLastPull));
		}
    		
        view.requesting = false;
        view.postAction(new LookAroundAsyncResultHandler(this, data));
        AppLog.debug("finish handling lookaround data");
        
        // Only latitude and longitude are copied from the view's location into the request.
        Location fakeLoc = new Location("tmp");
        fakeLoc.setLongitude(view.location.getLongitude());
        fakeLoc.setLatitude(view.location.getLatitude());
        ClubFindPartitionRequest request = new ClubFindPartitionRequest("", fakeLoc.getLatitude(), fakeLoc.getLongitude(), 1, 2, true);
	    RequestManager.getInstance().startRequest(request);
    }
}
