/*
 * Shows a BTBarHomeView as the screen's content, then sends one GetBarInfoRequest for the bar ids
 * the bar-info DAO reports as invalid, skipping the request when that list is null or empty.
 */
package com.zalsabex.bars.ui.home;

import android.os.Bundle;

import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.ui.BTBarBaseActivity;

import java.util.List;

public class BTBarHomeActivity extends BTBarBaseActivity {
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		BTBarHomeView homeView = new BTBarHomeView(this);
		setContentView(homeView);
		
		// check if we have missing bars
		List<Integer> ids = DatabaseManager.getInstance().getBarInfoDao().getInvalidBarIds();
		
		if (ids != null && ids.size() > 0) {
			GetBarInfoRequest request = new GetBarInfoRequest(ids);
			request.start();
		}
	}
}
