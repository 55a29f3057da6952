/*
 * Relays the answer from the delete popup: when the popup reports a false button flag, it fires
 * the local deleting-post notification with the host's current item id.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BBPopupDeleteConfirmBoxCallback implements ConfirmBoxCallback
{
    /**
     * The host is read at click time, so the item id is the one the host holds when the popup
     * answers.
     */
    final BBBuzzTimeLineBuddyItemHost host;
    
    BBPopupDeleteConfirmBoxCallback(BBBuzzTimeLineBuddyItemHost host)
    {
        this.host = host;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean bOkay)
    {
        if(!bOkay)
        {
            BBUIDLNotificationManager.getInstance().local.onDeletingPost().fire(host.m_data.getItemId());
        }
    }
}
