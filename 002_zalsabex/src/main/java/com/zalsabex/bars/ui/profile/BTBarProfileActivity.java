/*
 * Shows a bar's profile: navigate puts the bar id in the launch intent, _onUIBuild builds the view
 * with any saved State, and onSaveInstanceState writes that State back under the same "state" key.
 */
package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarProfileActivity extends BTBarBaseActivity {
	private static final String INTENT_KEY_BAR_ID = "bars_id_intent_key";

	private BTBarProfileView view;

	public static void navigate(Context context, int barId)
	{
		Intent intent = new Intent(context, BTBarProfileActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState)
	{
		super._onUIBuild(savedInstanceState);
		int barId = getIntent().getIntExtra(INTENT_KEY_BAR_ID, 0);
		// Ids of zero or below, including a missing extra (default 0), close the screen.
		if (barId > 0)
		{
			BTBarProfileView.State state = new BTBarProfileView.State();
			if (savedInstanceState != null)
			{
				// Restores view state after recreation; on first launch the State keeps its
				// defaults.
				state.fromBundle(savedInstanceState.getBundle("state"));
			}
			view = new BTBarProfileView(this, barId, state);
			setContentView(view);
		} else
		{
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBundle("state", view.getState().toBundle());
	}
}
