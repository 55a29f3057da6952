/*
 * Builds the public account list screen. On init it titles the action bar, resets the buddy
 * request state, attaches a PublicAccountHost to the list and adds the add button. On destroy it
 * frees that host.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.media.BuddyManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTContactPublicAccountView extends BBBaseCloseActionListView
{
    public BTContactPublicAccountView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_public_account));
        BuddyManager.getInstance().resetRequestState();
        
        // setSelectionMode uses m_host without a null check, so this assignment must run before it
        // is called.
        m_host = new PublicAccountHost();
        m_host.attach(m_view, this);
        
        _addActionButton(new AddPublicAccountButton(this));
    }
    
    @Override
    public void onDestroy() {
        // Setting the field to null after freeing means a second onDestroy call does not free the
        // host again.
        if (m_host != null) {
            m_host.onHostFree();
            m_host = null;        
        }
        m_view = null;
        super.onDestroy();
    }
    
    public void setSelectionMode(boolean flag)
    {
        m_host.setSelectionMode(flag);
    }
}
