package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.ui.control.EditTextPopupCallback;

final class GreetingMessageCallback implements EditTextPopupCallback
{
    final RecommendBuddyItem owner;
    
    private GreetingMessageCallback(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    GreetingMessageCallback(RecommendBuddyItem recommendBuddyItem, byte ignored)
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
        NonBuddyChatManager.getInstance().sendMessage(owner.extraInfo.getUserId(), msg);
    }
}
