/*
 * Passes a voice-note play event's payload, cast to String, to the nearby controller's filterBy.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.event.Listener;

final class NearbyBuzzFilterCallback implements Listener {

    final BTNearbyBuzzTabView tabView;

    NearbyBuzzFilterCallback(BTNearbyBuzzTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void fire(Object buzzIdObj) {
    	// A payload that is not a String throws ClassCastException.
    	tabView.listController.filterBy((String)buzzIdObj);
    }

}
