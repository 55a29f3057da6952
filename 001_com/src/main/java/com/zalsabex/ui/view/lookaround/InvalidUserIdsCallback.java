/*
 * Handles a list of invalid user ids reported to the look-around view. An empty list reloads the
 * helper's data and ends the refresh indicator 500 ms later. Otherwise it stops the indicator and
 * requests user info, keyed so that RequestResultHandler reloads the data when the result arrives.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.List;

import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;

class InvalidUserIdsCallback implements InvalidUserIdsListener
{
    final BTLookAroundView lookAroundView;
    InvalidUserIdsCallback(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onInvalidUserIds(List<Integer> lst)
    {
        // Does nothing once the helper or the list view is null.
        if (lookAroundView.lookAroundHelper != null && lookAroundView.listView != null)
        {
            if (lst.isEmpty())
            {
                lookAroundView.lookAroundHelper.reloadData();
                //essentially a onRefreshComplete
                MainThread.getInstance().postDelayed(new RefreshDoneRunnable(this), 500);
            }
            else
            {
                lookAroundView.listView.setRefreshing(false);
                RequestId rid = new RequestId();
                // Stored under the host-bind-data key; RequestResultHandler matches this id,
                // removes the key and calls reloadData.
                lookAroundView.userInfoCache.put("KEY_REQUEST_ID_HOSTBINDDATA", rid);
                lookAroundView.requestUserInfo(lst, rid);
            }
        }
    }
}
