/*
 * Runnable posted by BuddyInfoListHandler that, when the background queue runs it, pushes the
 * Buddies list of the parsed packet into BuddyCache.updateBuddyInfo.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyInfoList;

import com.veltenex.imageloader.buddy.BuddyCache;

final class BuddyInfoListTask implements Runnable
{
    private final BuddyInfoListHandler owner;
    private final BuddyInfoList buddyInfoList;

    BuddyInfoListTask(final BuddyInfoListHandler owner,
            final BuddyInfoList buddyInfoList)
    {
        this.owner = owner;
        this.buddyInfoList = buddyInfoList;
    }

    @Override
    public void run()
    {
        BuddyCache.getInstance().updateBuddyInfo(buddyInfoList.Buddies);
    }
}
