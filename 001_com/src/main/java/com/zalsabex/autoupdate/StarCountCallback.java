/*
 * Receives the game list count from the query started by AppConfigCallback. A successful nonzero
 * count sets star_enabled in the manager's store and posts StarRefreshTask to fire the
 * star-version event on the main thread.
 */
package com.zalsabex.autoupdate;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.loop.MainThread;

final class StarCountCallback implements DataCallback<Integer> {
    
    final AppUpdateManager manager;
    
    StarCountCallback(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFinish(Integer count, ResponseCode code) {
        // A failure, a null count or a zero count leaves star_enabled as it was, neither set nor
        // cleared.
        if (code == ResponseCode.SUCCESS && count != null && count > 0) {
            manager._setBoolean("star_enabled", true);
            
            MainThread.getInstance().post(new StarRefreshTask(this));
        }
    }
}
