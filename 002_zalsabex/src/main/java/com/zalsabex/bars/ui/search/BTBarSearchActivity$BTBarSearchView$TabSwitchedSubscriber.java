/*
 * Bus subscriber, registered for tab switches, that passes an Integer payload to the action bar as
 * its search hint; any other payload, including null, changes nothing.
 */
package com.zalsabex.bars.ui.search;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarSearchActivity$BTBarSearchView$TabSwitchedSubscriber extends EventSubscriber
{

    final BTBarSearchActivity$BTBarSearchView searchView;

    BTBarSearchActivity$BTBarSearchView$TabSwitchedSubscriber(BTBarSearchActivity$BTBarSearchView view)
    {
        super();
        searchView = view;
    }

    public void onEvent(BusEvent event)
    {
        if(event.data instanceof Integer)
        {
            searchView.m_actionBar.setSearchHint(((Integer)event.data).intValue());
        }
    }
}
