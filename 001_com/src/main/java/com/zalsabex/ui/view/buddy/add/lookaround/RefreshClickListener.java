/*
 * A click only triggers the view's refresh; the listener keeps no state of its own.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
    RefreshClickListener(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void onClick(View v) {
			view.refresh();
	}
}
