/*
 * Cancelable task run when a refresh finishes. It ends the pull-to-refresh animation, then shows
 * error state 2001 for an empty list, or clears the empty view and scrolls to the first row.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.ListView;

import com.veltenex.util.CancelableRunnable;

final class LookAroundRefreshResultTask extends CancelableRunnable {
	
	final BTLookAroundView view;
	
	LookAroundRefreshResultTask(BTLookAroundView view) {
		this.view = view;
	}

	@Override
    public final void start() {
	    if(view.listView != null){
	    	view.listView.onRefreshComplete();
	    	if(view.lookAroundHelper != null) {
				if (view.lookAroundHelper.getItemCount() == 0) {
					view.showErrorState(2001);
				} else {
					view.clearEmptyView();
					ListView rl = view.listView.getRefreshableView();
					rl.setSelection(0);
				}
			}
	    }
    }
}
