/*
 * Gives the club controller's list a data source: rows come from ClubTagController's section. The
 * context is the host view's Activity.
 */
package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.Section;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

final class ClubTagAdapter extends SectionAdapter<UserTagItem> {
	
	final ClubTagController controller;
	
	ClubTagAdapter(ClubTagController controller) {
		this.controller = controller;
	}
	
	@Override
	protected final Section<UserTagItem> _getSection() {
        return controller.m_section;
	}

	@Override
	protected final Context _getContext() {
		return controller._getHostView().getActivity();
	}

	/**
	 * One type is enough because every row is a UserTagItem, which reports view type 0.
	 */
	@Override
	public final int getViewTypeCount() {
        return 1;
    }

}
