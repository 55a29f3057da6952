/*
 * Bus subscriber that calls the search view's _hideOp for every event it receives, ignoring the
 * payload; the search view registers it for spinner hiding.
 */
package com.zalsabex.bars.ui.search;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarSearchActivity$BTBarSearchView$HideSpinnerSubscriber extends EventSubscriber
{

    final BTBarSearchActivity$BTBarSearchView searchView;

    BTBarSearchActivity$BTBarSearchView$HideSpinnerSubscriber(BTBarSearchActivity$BTBarSearchView view)
    {
        super();
        searchView = view;
    }

    public void onEvent(BusEvent event)
    {
        searchView._hideOp();
    }
}
