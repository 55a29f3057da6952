/*
 * A main-thread runnable that fires the AuthEvents star-version-update event with a null payload
 * after StarCountCallback has stored star_enabled.
 */
package com.zalsabex.autoupdate;

import com.veltenex.core.event.AuthEvents;

final class StarRefreshTask implements Runnable {

    final StarCountCallback callback;
    
    StarRefreshTask(StarCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        
        AuthEvents.getInstance().getStarVersionUpdate().fire(null);
    }
}
