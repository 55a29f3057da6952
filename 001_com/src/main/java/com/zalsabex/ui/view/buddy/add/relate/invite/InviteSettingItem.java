package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.relate.RelateItem;
import com.veltenex.media.NotificationPrefs;

public final class InviteSettingItem extends RelateItem
{
    private final int typeId = 0;
    
    @Override
    public final int getViewType()
    {
        return this.typeId;
    }

    @Override
    public final View createView(LayoutInflater inflater, Context context)
    {
        View view = inflater.inflate(R.layout.buddy_list_item_request_setting_view, new LinearLayout(context), true);
        view.setTag(this.typeId);
        CheckBox switchButton = (CheckBox) view.findViewById(R.id.allow_friend_request_cb);
        switchButton.setChecked(NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true));
        switchButton.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        return view;
    }
}
