/*
 * Supplies list rows from the presenter's m_section and uses the activity of the presenter's host
 * view as context. The section must therefore be set, and the host view attached, before the
 * adapter is used.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class SelectionPresenterAdapter extends SectionAdapter<SelectionCell> {
    final SelectionPresenter presenter;
    SelectionPresenterAdapter(SelectionPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected final Section<SelectionCell> _getSection() {
        return presenter.m_section;
    }

    @Override
    protected final Context _getContext() {
        return presenter._getHostView().getActivity();
    }

    /**
     * Every cell's view type must fall between 0 and 4 to match this count.
     */
    @Override
    public final int getViewTypeCount() { return 5; }
}
