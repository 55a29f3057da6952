/*
 * Action view whose action bar home button gets an ActivityActionClickListener bound to this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseActivityActionView extends BBBaseActionView {

    public BBBaseActivityActionView(Context context) {
        super(context);
        
        m_actionBar.setHomeAction(new ActivityActionClickListener(this));
    }

    
}
