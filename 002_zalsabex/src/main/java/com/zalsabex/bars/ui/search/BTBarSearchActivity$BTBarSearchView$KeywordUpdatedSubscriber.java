/*
 * Bus subscriber that pushes a new keyword into both the action bar's search field and the tab
 * adapter, so every tab already created gets it. Events whose data is not a String, including null
 * data, are ignored.
 */
package com.zalsabex.bars.ui.search;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarSearchActivity$BTBarSearchView$KeywordUpdatedSubscriber extends EventSubscriber
{

    final BTBarSearchActivity$BTBarSearchView searchView;

    BTBarSearchActivity$BTBarSearchView$KeywordUpdatedSubscriber(BTBarSearchActivity$BTBarSearchView view)
    {
        super();
        searchView = view;
    }

    public void onEvent(BusEvent event)
    {
        if(event.data instanceof String)
        {
            String keyword = (String)event.data;
            searchView.m_actionBar.setSearchText(keyword);
            searchView.adapter.setKeyword(keyword);
        }
    }
}
