/*
 * Reloads the look-around view by calling refresh on each click.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
    ReloadClickListener(BTBuddyLookAroundView v){view=v;}
    @Override
    public final void onClick(View v) {
	    view.refresh();
	}
}
