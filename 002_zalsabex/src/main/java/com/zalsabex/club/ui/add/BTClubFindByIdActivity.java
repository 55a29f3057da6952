/*
 * Shows a club lookup screen by setting a BTClubFindByIdView as content after the base UI setup.
 */
package com.zalsabex.club.ui.add;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubFindByIdActivity extends BTClubBaseActivity{
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		BTClubFindByIdView view = new BTClubFindByIdView(this);
		setContentView(view);
	}
}
