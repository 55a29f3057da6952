/*
 * Retry button handler that asks the look-around view to refresh through refreshIfOnline.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

final class LookAroundRetryClickListener implements View.OnClickListener{

	final BTLookAroundView view;
	
	LookAroundRetryClickListener(BTLookAroundView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.refreshIfOnline();
	}
	
}
