/*
 * Answers CLICK_TAB bus events by having BTBuzzView reselect its tab from the current new-buzz
 * unread count.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class BuzzCountListener implements EventListener
{
	BuzzCountListener(BTBuzzView btBuzzView) {
		buzzView = btBuzzView;
	}

	@Override
	public final void onEvent(BuzzEvent event) {
		buzzView.updateSelectedTab();
	}

	final BTBuzzView buzzView;
}
