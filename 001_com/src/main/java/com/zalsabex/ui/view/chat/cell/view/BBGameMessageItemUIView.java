package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBGameMessageItemUIView extends BBBaseItemUIView
{
    public BBGameMessageItemUIView(Context context)
    {
        super(context);
    }

    public BBGameMessageItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
