/*
 * Confirm-box callback that deletes the item shown by a daily item view. A new RequestId is first
 * mapped to the item id in DailyLifeManager, and the delete request is then sent under that same
 * id.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmListener implements ConfirmBoxCallback
{

    final BBDLBaseDailyItemView itemView;

    private DeleteConfirmListener(BBDLBaseDailyItemView view)
    {
        itemView = view;
    }


    DeleteConfirmListener(BBDLBaseDailyItemView view, byte byte0)
    {
        this(view);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        // The delete runs only when the callback reports false.
        if(!flag)
        {
            RequestId requestId = new RequestId();
            DailyLifeManager.getInstance().mapPostToItem(requestId.getValue(), itemView.itemInfo.getItemId());
            DailyLifeRequests.getInstance().deleteDailyItem(requestId, itemView.itemInfo.getItemId());
        }
    }
}
