/*
 * Supplies the group picker's list rows by reading the section and the host activity from its
 * controller on each call, so it keeps no list data of its own.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.zalsabex.ui.view.buzz.post.privacy.ShareUserItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class GroupPickerAdapter extends SectionAdapter<ShareUserItem> {
	final GroupPickerController controller;
	GroupPickerAdapter(GroupPickerController controller) {
		this.controller = controller;
	}

	@Override
	protected final Section<ShareUserItem> _getSection() {
		// Read on each call, so the adapter follows whatever section the controller currently
		// holds.
		return controller.m_section;
	}
	@Override
	protected final Context _getContext() {
		return controller._getHostView().getActivity();
	}

	@Override
	public final int getViewTypeCount() {
		return 5;
	}

}
