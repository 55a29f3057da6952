package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBMapItemUIView extends BBBaseItemUIView
{
    public BBMapItemUIView(Context context)
    {
        super(context);
    }

    public BBMapItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
