/*
 * Adapter for the shared-with list, taking its rows from the host's section and its context from
 * the host view's activity.
 */
package com.zalsabex.buzz.post.privacy;

import android.content.Context;

import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.SectionListAdapter;

class BTBuzzPrivacyListViewAdapter extends
		SectionListAdapter<BTBuzzPrivacyListItemHost> {

	final BTBuzzPrivacyListViewHost host;


	BTBuzzPrivacyListViewAdapter(BTBuzzPrivacyListViewHost _host) {
		host = _host;
	}

	protected ListSection<BTBuzzPrivacyListItemHost> _getSection() {
		return host.m_section;
	}

	protected Context _getContext() {
		return host._getHostView().getActivity();
	}

	@Override
	public int getViewTypeCount() {
		// Every item host here reports type 0, which is within this count.
		return 5;
	}
}
