package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBGameServerMsgItemUIView extends BBBaseItemUIView
{
    public BBGameServerMsgItemUIView(Context context)
    {
        super(context);
    }

    public BBGameServerMsgItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
