package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBGroupInvitationItemView extends BBBaseItemUIView
{
    public BBGroupInvitationItemView(Context context)
    {
        super(context);
    }

    public BBGroupInvitationItemView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
