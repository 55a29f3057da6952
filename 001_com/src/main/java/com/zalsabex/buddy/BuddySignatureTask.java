/*
 * Pushes a received signature list into the buddy cache and then tells listeners through the event
 * bus. The cache update happens even for a null or empty list, but "buddy_signature_change" is
 * posted only when at least one signature arrived.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;

final class BuddySignatureTask implements Runnable
{
    final UserSignatureListHandler handler;
    final UserSignatureList signatureList;

    BuddySignatureTask(UserSignatureListHandler handler, UserSignatureList signatureList)
    {
        this.handler = handler;
        this.signatureList = signatureList;
    }

    @Override
    public final void run()
    {
        BuddyCache.getInstance().updateSignatures(this.signatureList.Sign);

        if ((this.signatureList.Sign != null) && (this.signatureList.Sign.size() > 0))
        {
            EventBus2.getInstance().post("buddy_signature_change", new BusEvent());
        }
    }
}
