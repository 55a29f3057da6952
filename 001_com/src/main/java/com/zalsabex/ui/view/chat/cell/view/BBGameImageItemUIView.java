package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBGameImageItemUIView extends BBBaseItemUIView
{
    public BBGameImageItemUIView(Context context)
    {
        super(context);
    }

    public BBGameImageItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
