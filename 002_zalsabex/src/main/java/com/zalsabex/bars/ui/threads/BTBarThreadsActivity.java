/*
 * Opens a screen listing one bar's threads. Static helpers put a bar id and flags into an Intent
 * and start this activity; on build it reads them back and shows a BTBarThreadsView, or finishes
 * if the id is missing or not positive. BTBarManager's post cache is cleared on build and again on
 * destroy.
 */
package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarThreadsActivity extends BTBarBaseActivity {
	public static final int NO_CHECK = 0;
	public static final int CHECK_BAR = 1;
	
	private static String INTENT_KEY_BAR_ID = "bar_id";
	private static String INTENT_KEY_FROM_JOIN = "from_join";
	public static String INTENT_KEY_FORCE_CHECK = "force_check";

	public static void navigateToThreadActivity(Context activity, int barId) {
		navigateToThreadActivity(activity, barId, false);
	}

	/**
	 * Unlike the other helpers, also sets INTENT_KEY_FORCE_CHECK to CHECK_BAR and fixes from_join
	 * to false; _onUIBuild itself reads only the bar id and from_join.
	 */
	public static void navigateToThreadActivityForceCheckBar(
			final Context activity, final int barId) {
		Intent intent = new Intent(activity, BTBarThreadsActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_FROM_JOIN, false);
		intent.putExtra(INTENT_KEY_FORCE_CHECK, CHECK_BAR);
		activity.startActivity(intent);
	}

	public static void navigateToThreadActivity(Context activity, int barId,
			boolean fromJoinBarPage) {
		Intent intent = new Intent(activity, BTBarThreadsActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_FROM_JOIN, fromJoinBarPage);
		activity.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		BTBarManager.getInstance().clearPostCache(); // clear the post cache
		// Defaults to 0 when the extra is absent, so the check below then finishes the activity.
		int currentBarId = this.getIntent().getIntExtra(INTENT_KEY_BAR_ID, 0);
		boolean fromJoinBarPage = this.getIntent().getBooleanExtra(
				INTENT_KEY_FROM_JOIN, false);
		if (currentBarId > 0) {
			this.setContentView(new BTBarThreadsView(this, currentBarId,
					fromJoinBarPage));
		} else {
			this.finish();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		BTBarManager.getInstance().clearPostCache(); // clear the post cache
	}
}
