/*
 * Handles a finished nearby-users fetch: it cancels refreshTask, syncs the gender filter and title
 * icon from the nearby cache, stores the returned pagination token, and then either rebuilds the
 * list or appends to it.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NearbyCache;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;
import com.squareup.wire.ByteString;

import java.util.List;

final class BindDataCallback implements Listener {
	final BTBuddyLookAroundView view;
    BindDataCallback(BTBuddyLookAroundView v){view=v;}
	@SuppressWarnings("unchecked")
	@Override
	public final void fire(Object data) {
        view._hideOp();
        MainThread.getInstance().cancel(view.refreshTask);

        int defalutGender = NearbyCache.getInstance().getGender();
        if(view.defaultGender!=defalutGender)
        {
        	view.defaultGender = defalutGender;
        	// Clearing the token sends a gender change down the first-load branch below, so the
        	// list is rebuilt rather than appended to.
        	view.paginationToken = null;
        	switch(view.defaultGender)
        	{
        	case 257:
        		view.m_actionBar.setTitleIcon(R.drawable.male_indicator);
        		break;
        	case 258:
        		view.m_actionBar.setTitleIcon(R.drawable.female_indicator);
        		break;
        	default:
        		view.m_actionBar.setTitleIcon(-1);
        		break;
        	}
        }
        // Clearing this lets FilterMenuAction open the filter again.
        view.loading = false;

        if(view.paginationToken == null)//第一次加载
        {
        	view.paginationToken = (ByteString)data;
        	List<Integer> unresolved = view.getInvalidUserIdList();
     		if (!unresolved.isEmpty()) {
     			// A fresh RequestId stored under the bind key lets RequestArrivalListener match
     			// the reply and call reloadData for this request only.
     			view.lastRequest = new RequestId();
     			view.requestMap.put("KEY_REQUEST_ID_BINDDATA", view.lastRequest);
     			view.requestUserInfo(unresolved, view.lastRequest);
     		} else {
     			AppLog.debug("modifying lookaround host!!!! m_lookAround bind data");
     			view.adapter.reloadData();
     		}
        }
        else
        {
        	view.paginationToken = (ByteString)data;
        	AppLog.debug("modifying lookaround host!!!! m_lookAround append data");
        	view.getLoadedCount();
        }
        
        // A null token in data marks the last page, and noMoreUsers follows it.
        if(view.paginationToken == null)
        	view.noMoreUsers = true;
        else
        	view.noMoreUsers = false;
	}
}
