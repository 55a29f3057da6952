/*
 * Action view whose action bar home button is wired to a CloseActionClickListener for this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseCloseActionView extends BBBaseActionView {

    public BBBaseCloseActionView(Context context) {
        super(context);
        
        m_actionBar.setHomeAction(new CloseActionClickListener(this));
    }

    
}
