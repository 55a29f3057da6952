/*
 * Opens the saved-threads screen: navigate starts this activity, and _onUIBuild makes a new
 * BTBarBookmarkView its whole content.
 */
package com.zalsabex.bars.ui.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarBookmarkActivity extends BTBarBaseActivity {

	public static void navigate(Context context) {
		Intent intent = new Intent(context, BTBarBookmarkActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		// The view is built after the base class's UI setup, and it creates its own presenter and
		// adapter.
		setContentView(new BTBarBookmarkView(this));
	}
}
