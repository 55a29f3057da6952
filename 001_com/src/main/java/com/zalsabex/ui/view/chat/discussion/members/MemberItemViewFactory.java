/*
 * Offers an overridable createView hook; this implementation returns null.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.view.View;

public class MemberItemViewFactory
{
    public View createView(Context context)
    {
        return null;
    }
}
