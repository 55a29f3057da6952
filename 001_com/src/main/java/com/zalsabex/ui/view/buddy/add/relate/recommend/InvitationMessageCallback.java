package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.media.BuddyManager;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.zalsabex.ui.view.buddy.add.relate.RelateViewHolder;

final class InvitationMessageCallback implements EditTextPopupCallback
{
    final RecommendBuddyItem owner;
    
    private InvitationMessageCallback(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    InvitationMessageCallback(RecommendBuddyItem recommendBuddyItem, byte ignored)
    {
        this(recommendBuddyItem);
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onFinish(String msg)
    {
        BuddyManager.getInstance();
        if (BuddyManager.sendInvitation(owner.extraInfo.getUserId(), msg, owner.extraInfo.getSource(), true))
        {
            BuddyRequestLimiter.getInstance().recordRequest(owner.extraInfo.getUserId());
            if (owner.itemView != null)
            {
                RelateViewHolder viewHolder = (RelateViewHolder) owner.itemView.getTag();
                owner.setupAddButtons(viewHolder.actionTextButton, viewHolder.acceptButton, viewHolder.declineButton);
            }
        }
    }
}
