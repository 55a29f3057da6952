/*
 * Lazily creates a single instance whose onAuth handler hands database rows still marked as
 * sending to the send queue, logging any exception instead of rethrowing it.
 */
package com.zalsabex.bars.manager;

import com.veltenex.util.Logger;

public class BTBarThreadEventManager
{
    private static BTBarThreadEventManager __instance;
    public static BTBarThreadEventManager getInstance()
    {
        if(__instance == null)
        {
            __instance = new BTBarThreadEventManager();
        }
        return __instance;
    }
    //// event handler ////

    public void onAuth()
    {
        try
        {
            BTBarThreadSendingManager.getInstance().checkFailedItems();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }
}
