package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBImageItemUIView extends BBBaseItemUIView
{
    public BBImageItemUIView(Context context)
    {
        super(context);
    }

    public BBImageItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
