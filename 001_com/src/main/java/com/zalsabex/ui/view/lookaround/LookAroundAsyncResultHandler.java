/*
 * Finishes one look-around server response once the list of user ids needing info is known; the
 * payload is the next page cursor. Whether the view's cursor was null before this call picks
 * between binding a fresh list and appending a page, and each path stores a new RequestId under
 * its own cache key.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;
import com.squareup.wire.ByteString;

import java.util.List;

final class LookAroundAsyncResultHandler implements InvalidUserIdsListener {
	
	final LookAroundDataReceiver dataReceiver;
	final Object payload;
	
	LookAroundAsyncResultHandler(LookAroundDataReceiver dataReceiver, Object payload) {
		this.dataReceiver = dataReceiver;
		this.payload = payload;
	}

	@Override
	public final void onInvalidUserIds(List<Integer> uids) {
	    // Checked before the overwrite below. A null cursor marks a first page, for example after
	    // LookAroundDataReceiver clears it on a mode change.
	    if ((dataReceiver.view.pageCursor == null)) {
            dataReceiver.view.pageCursor = (ByteString) payload;
            
            // With no ids to fetch there is no user-info request to wait for, so the refresh or
            // count update runs at once.
            if (!uids.isEmpty()) {
    			RequestId rid = new RequestId();
    			dataReceiver.view.userInfoCache.put("KEY_REQUEST_ID_BINDDATA", rid);
    			dataReceiver.view.requestUserInfo(uids, rid);
    		}
			else
			{
				AppLog.debug("modifying lookaround host!!!! m_onLookAround on async result bind");
				dataReceiver.view.scheduleRefresh();
			}

        } else {
            dataReceiver.view.pageCursor = (ByteString) payload;
	        	
			if (!uids.isEmpty()) {
				RequestId rid = new RequestId();
				dataReceiver.view.userInfoCache.put("KEY_REQUEST_ID_APPENDDATA", rid);
				dataReceiver.view.requestUserInfo(uids, rid);
			}
			else
			{
				AppLog.debug("modifying lookaround host!!!! m_onLookAround on async result append");
				dataReceiver.view.getLookAroundUserCount();
			}
        }
	        
	    // A null payload means no further cursor came back, so paging stops.
	    dataReceiver.view.noMoreUsers = (dataReceiver.view.pageCursor == null);
	}

}
