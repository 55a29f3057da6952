/*
 * Action view whose action-bar home action is a MainActionClickListener bound to this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseMainActionView extends BBBaseActionView {

    public BBBaseMainActionView(Context context) {
        super(context);
        super.m_actionBar.setHomeAction(new MainActionClickListener(this));
    }
}
