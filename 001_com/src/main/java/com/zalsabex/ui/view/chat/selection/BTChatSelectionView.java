/*
 * Close-action list titled for forwarding. It picks its presenter from two flags, wires the search
 * bar to that presenter, and sends results for request code 77 to ShareResultCallback.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTChatSelectionView extends BBBaseCloseActionListView
{
    private boolean fetchOnlyDiscussion = false;
    private boolean isBackToBrowser = false;
    
    public BTChatSelectionView(Context context)
    {
        super(context);
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.title_forward_to));
        
        // The flags are read only here, so their setters must run before onViewInit;
        // fetchOnlyDiscussion wins when both are true.
        if (fetchOnlyDiscussion)
        {
            m_host = new SelectionPresenter();
        }
        else if(isBackToBrowser)
        {
            m_host = new SessionSelectionHandler();
        }
        else
        {
            m_host = new SelectionController();
        }
        
        // Attach runs before the search listeners are set, so the presenter is bound to the list
        // before any query reaches it.
        m_host.attach(m_view, this);
        
        m_actionBar.showSearchView();
        m_actionBar.setQueryChangedListener(m_host);
        m_actionBar.setSearchModeListener(m_host);
        
        // ShareResultCallback handles results for request code 77 and finishes the hosting
        // activity.
        registerActivityForResultCallback(77, new ShareResultCallback(this));
    }
    
    public void setFetchOnlyDiscussion(boolean fetchOnlyDiscussion)
    {
        this.fetchOnlyDiscussion = fetchOnlyDiscussion;
    }
    
    public void setIsBackToBrowser(boolean isBackToBrowser)
    {
        this.isBackToBrowser = isBackToBrowser;
    }
}
