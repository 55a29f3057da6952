/*
 * A footer row that inflates its layout into itself in the constructor and exposes show and hide
 * to toggle its visibility.
 */
package com.zalsabex.buzz.ui.notification.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;

public class BBBuzzNotificationMoreView extends LinearLayout {
    public BBBuzzNotificationMoreView(Context context) {
        this(context, null);
    }
    
    public BBBuzzNotificationMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bt_buzz_comment_more, this);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
    
    /**
     * INVISIBLE keeps the row's space in the layout, unlike GONE, so hiding it does not shift the
     * surrounding views.
     */
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

}
