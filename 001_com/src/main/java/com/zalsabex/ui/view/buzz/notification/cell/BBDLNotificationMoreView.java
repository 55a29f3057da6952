/*
 * A LinearLayout that fills itself by inflating R.layout.bt_buzz_comment_more with itself as the
 * parent, and both constructors end in that inflation.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;

public class BBDLNotificationMoreView extends LinearLayout
{
    
    public BBDLNotificationMoreView(Context context) {
        this(context, null);
    }
    
    public BBDLNotificationMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the view itself passed as root, the inflated children are attached to this view.
        inflate(context, R.layout.bt_buzz_comment_more, this);
    }
}
