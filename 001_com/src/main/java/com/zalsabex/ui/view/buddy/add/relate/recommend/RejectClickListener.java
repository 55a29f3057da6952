package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class RejectClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;
    
    RejectClickListener(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    @Override
    public final void onClick(View v)
    {
        BusEvent event = new BusEvent(owner.extraInfo.getUserId());
        EventBus2.getInstance().post("reject_buddy_info", event);
    }
}
