/*
 * Returns the grid's current users to the privacy screen as the "black_listed" extra with
 * RESULT_OK, then closes the editor.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {
	final BTBlackListUserView view;

	SaveClickListener(BTBlackListUserView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent myIntent = new Intent();
		myIntent.putIntegerArrayListExtra("black_listed", view.memberGrid.getUserList());
		view.getActivity().setResult(Activity.RESULT_OK, myIntent);
		view.finishActivity();
	}
}
