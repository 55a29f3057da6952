/*
 * Background Runnable queued by BuddySimpleInfoListHandler that passes the whole parsed
 * BuddySimpleInfoList, RequestId included, to BuddyCache.onBuddyListReceived.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.veltenex.imageloader.buddy.BuddyCache;

final class BuddySimpleInfoListTask implements Runnable
{
    private final BuddySimpleInfoListHandler owner;
    private final BuddySimpleInfoList buddySimpleInfoList;

    BuddySimpleInfoListTask(final BuddySimpleInfoListHandler owner,
            final BuddySimpleInfoList buddySimpleInfoList)
    {
        this.owner = owner;
        this.buddySimpleInfoList = buddySimpleInfoList;
    }

    @Override
    public void run()
    {
        BuddyCache.getInstance().onBuddyListReceived(buddySimpleInfoList);
    }
}
