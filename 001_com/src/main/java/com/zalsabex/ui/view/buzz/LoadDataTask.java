/*
 * Deferred setup that BTBuzzView runs 600 ms after init. It installs a BuzzTabAdapter on tabView,
 * adds a BuzzTabIndicator only when BuzzConfig is not enabled, reloads the tabs and selects one
 * from the unread count. It then hides the soft keyboard, registers the three EventBus listeners
 * that onDestroy removes, and resets both loadedFlags.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.view.WindowManager;

import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabAdapter;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabIndicator;

final class LoadDataTask
implements Runnable
{
	LoadDataTask(BTBuzzView btBuzzView) {
		buzzView = btBuzzView;
	}

	@Override
	public final void run() {
	    BuzzTabAdapter tabAdapter = new BuzzTabAdapter();
	    if (buzzView.tabView != null) {
            buzzView.tabView.setAdapter(tabAdapter);
            if (!BuzzConfig.getInstance().isEnabled()) {
            	buzzView.tabView.setTabIndicator(new BuzzTabIndicator(tabAdapter.getTabCount()));
            }
            buzzView.tabView.reload();
	    }

	    buzzView.updateSelectedTab();

	    ((Activity) buzzView.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	    EventBus.getInstance().register("BUZZ_COUNT_UNREAD", buzzView.unreadCountListener);
	    EventBus.getInstance().register("REPORT_BUZZ", buzzView.reportBuzzListener);
	    EventBus.getInstance().register("CLICK_TAB", buzzView.tabClickListener);

	    BTBuzzView.loadedFlags[0] = BTBuzzView.loadedFlags[1] = false;
	}

	final BTBuzzView buzzView;
}
