package com.zalsabex.bars.ui.search;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Shows the progress overlay with an empty message on any "search_show_spinner" event, whatever
 * its data.
 */
class BTBarSearchActivity$BTBarSearchView$ShowSpinnerSubscriber extends EventSubscriber
{

    final BTBarSearchActivity$BTBarSearchView searchView;

    BTBarSearchActivity$BTBarSearchView$ShowSpinnerSubscriber(BTBarSearchActivity$BTBarSearchView view)
    {
        super();
        searchView = view;
    }

    public void onEvent(BusEvent event)
    {
        searchView._displayOp("", false);
    }
}
