package com.zalsabex.bars.ui.search;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Hides the progress overlay on any "search_hide_spinner" event.
 */
class BTBarSearchActivity$BTBarSearchView$4 extends EventSubscriber
{

    final BTBarSearchActivity$BTBarSearchView searchView;

    BTBarSearchActivity$BTBarSearchView$4(BTBarSearchActivity$BTBarSearchView view)
    {
        super();
        searchView = view;
    }

    public void onEvent(BusEvent event)
    {
        searchView._hideOp();
    }
}
