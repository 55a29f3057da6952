package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBContentSharingUIView extends BBBaseItemUIView
{
    public BBContentSharingUIView(Context context)
    {
        super(context);
    }

    public BBContentSharingUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
