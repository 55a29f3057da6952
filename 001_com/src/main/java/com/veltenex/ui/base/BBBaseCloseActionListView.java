/*
 * Action list view whose action bar home button is wired to a CloseListClickListener for this
 * view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseCloseActionListView extends BBBaseActionListView {

    public BBBaseCloseActionListView(Context context) {
        super(context);
        
        m_actionBar.setHomeAction(new CloseListClickListener(this));
    }

    
}
