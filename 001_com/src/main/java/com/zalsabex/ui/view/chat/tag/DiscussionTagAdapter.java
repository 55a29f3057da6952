/*
 * Gives the discussion controller's list a data source. Its rows come from
 * DiscussionTagController's section, and its context is the host view's Activity.
 */
package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.Section;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

public final class DiscussionTagAdapter extends SectionAdapter<UserTagItem> {
	
	final DiscussionTagController controller;

	protected DiscussionTagAdapter(DiscussionTagController controller) {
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
	 * The count only has to exceed every type an item reports; UserTagItem reports 0, so any value
	 * of at least 1 meets that rule.
	 */
	@Override
	public final int getViewTypeCount() {
        return 5;
    }
}
