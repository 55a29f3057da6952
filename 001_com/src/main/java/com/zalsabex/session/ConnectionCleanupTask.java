/*
 * Reloads the buddy and service lists, each handing on LoginHandler.authedTask so each counts
 * toward the auth target, then initializes the blacklist time.
 */
package com.zalsabex.session;

import com.veltenex.imageloader.buddy.BuddyCache;

final class ConnectionCleanupTask implements Runnable
{
    @Override
    public final void run()
    {
        BuddyCache.getInstance().loadBuddyListThen(LoginHandler.authedTask);
        BuddyCache.getInstance().loadServiceListThen(LoginHandler.authedTask);
        BuddyCache.getInstance();
        BuddyCache.initBlacklistTime();
    }
}
