/*
 * Serves the host's timeline item section to a list view, with the host section as the item source
 * and each item choosing one of two row layouts.
 */
package com.zalsabex.buzz.ui.timeline;

import android.content.Context;

import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.base.ItemSource;
import com.veltenex.ui.base.SourceArrayAdapter;

class BBBuzzTimeLineListViewAdapter extends SourceArrayAdapter<ItemHost> {

	private final BTBuzzTimeLineViewHost host;

	public BBBuzzTimeLineListViewAdapter(BTBuzzTimeLineViewHost host, Context context) {
		super(context);
		this.host = host;
	}

	@Override
	protected ItemSource<ItemHost> getSource() {
		return this.host.m_itemSection;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		return this.host.m_itemSection.getItem(position).getItemViewType();
	}

}
