/*
 * Does nothing until the list view exists. Then it shows empty state 1201 if the list has no items
 * and scrolls to the first row.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

final class ScrollToTopRunnable implements Runnable {
	final BTBuddyLookAroundView view;
    ScrollToTopRunnable(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void run() {
		if(view.listView!=null)
        {
        	if(view.adapter!=null && view.adapter.getItemCount()==0)
        	{
        		view.showEmptyState(1201);
        	}
	        view.listView.setSelection(0);
        }
	}
}
