/*
 * Runs on buzz_load_friend_completed from the UI bus. It clears nearbyDirty and hides progress
 * when the platformType tab is selected. It also hides progress if both flags are clear and
 * progress still shows.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class FriendLoadedListener extends MainThreadSubscriber
{
	FriendLoadedListener(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void onEvent(BusEvent event)
    {
	    buzzView.nearbyDirty = false;
	    if(buzzView.tabView.getSelectedIndex() == BuzzConfig.getInstance().platformType)
	    {
	    	buzzView._hideOp();
	    }

	    if(!buzzView.nearbyDirty && !buzzView.friendDirty && buzzView.isOperationShowing())
	    {
	    	buzzView._hideOp();
	    }
    }

	final BTBuzzView buzzView;
}
