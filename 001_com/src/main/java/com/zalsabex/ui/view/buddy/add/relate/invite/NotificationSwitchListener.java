package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.widget.CompoundButton;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final InviteSettingItem owner;
    
    NotificationSwitchListener(InviteSettingItem inviteSettingItem)
    {
        super();
        owner = inviteSettingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean checked)
    {
        BusEvent event = new BusEvent(checked);
        EventBus2.getInstance().post("change_buddy_notification_setting", event);
    }
}
