/*
 * Feeds the look-around ListView from the controller's data source and takes its context from the
 * host view's activity.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.Context;

import com.zalsabex.ui.view.buddy.add.lookaround.cell.BaseItemHost;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.Section;

final class LookAroundAdapter extends
		SectionAdapter<BaseItemHost> {
	final LookAroundListController host;
	LookAroundAdapter(LookAroundListController h){host=h;}
	@Override
	public int getViewTypeCount() {
		// Three view types, one for each host class that LookAroundDataSource puts in the list.
		return 3;
	}

	@Override
	protected Section<BaseItemHost> _getSection() {
		return host.dataSource;
	}

	@Override
	protected Context _getContext() {
		return host._getHostView().getActivity();
	}
}
