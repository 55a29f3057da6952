/*
 * Handles BUZZ_COUNT_UNREAD events whose data is a Pair of kind and count. Kind 0 drives the new
 * badge on the tab header tagged 1, which is shown for any count above zero. Any other kind sets
 * the action-bar notification count instead.
 */
package com.zalsabex.ui.view.buzz;

import android.util.Pair;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.ui.view.buzz.newbuzz.BTBuzzTabHeader;

final class UnreadCountTabListener implements EventListener
{
	UnreadCountTabListener(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void onEvent(BuzzEvent event)
    {
        // Null events and data that is not a Pair are ignored.
        if (event == null || !(event.data instanceof Pair))
        {
            return;
        }
        
        Pair<Integer, Integer> count = (Pair<Integer, Integer>) event.data; 
        
        if (count.first == 0)
        {
            int newBuzzCount = count.second;
            // Matches the header whose tag equals Integer 1; if no such header exists, the badge
            // stays as it was.
            BTBuzzTabHeader tab = (BTBuzzTabHeader) buzzView.tabView.findViewWithTag(1);
            if (tab != null)
            {
                if (newBuzzCount > 0)
                {
                    tab.showNewBadge();
                }
                else
                {
                    tab.hideNewBadge();
                }
            }
        }
        else
        {
            int notiCount = count.second;
            buzzView.actionBarItem.setUnreadCount(notiCount);
        }
    }

	final BTBuzzView buzzView;
}
