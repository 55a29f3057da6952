/*
 * Lazily created singleton whose onAuth re-pushes the sending records from
 * BTBarThreadSendingManager.checkFailedItems onto the send queue, logging any exception instead of
 * throwing it.
 */
package com.zalsabex.bars.manager;

import com.veltenex.util.Logger;

public class BTBarThreadEventManager
{
    private static BTBarThreadEventManager __instance;
    
    public static BTBarThreadEventManager getInstance()
    {
        if (__instance == null)
        {
            __instance = new BTBarThreadEventManager();
        }
        
        return __instance;
    }
    
    public void onAuth()
    {
        try
        {
            BTBarThreadSendingManager.getInstance().checkFailedItems();
        }
        catch(Exception e)
        {
            Logger.exception(e);
        }
    }

}
