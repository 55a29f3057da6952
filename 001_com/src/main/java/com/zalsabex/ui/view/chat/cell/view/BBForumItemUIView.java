package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

public class BBForumItemUIView extends BBBaseItemUIView
{
    public BBForumItemUIView(Context context)
    {
        super(context);
    }

    public BBForumItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }
}
