package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBGameUrlSharingUIView extends BBBaseItemUIView
{
    public BBGameUrlSharingUIView(Context context)
    {
        super(context);
    }

    public BBGameUrlSharingUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
