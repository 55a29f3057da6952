/*
 * Hosts the find-by-id screen: after the base class builds the UI, its content becomes a new
 * BTFindByIdView.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTFindByIdActivity extends BBBaseActionActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState)
	{
		super._onUIBuild(savedInstanceState);
		setContentView(new BTFindByIdView(this));
	}

}
