/*
 * Supplies list rows from the controller's m_section and uses the activity of the controller's
 * host view as context. The section must therefore be set, and the host view attached, before the
 * adapter is used.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class SelectionControllerAdapter extends SectionAdapter<SelectionCell> {
	final SelectionController controller;
	SelectionControllerAdapter(SelectionController controller) {
		super();
		this.controller = controller;
	}
	
	@Override
	protected final Section<SelectionCell> _getSection() {
		return controller.m_section;
	}

	@Override
	protected final Context _getContext() {
		return controller._getHostView().getActivity();
	}
	
	/**
	 * The list view requires every cell's view type to fall between 0 and 4.
	 */
	@Override
	public final int getViewTypeCount() { return 5; }
}
