/*
 * Drives the discussion selection list. The constructor wires a DiscussionSection as the data and
 * an adapter that reads it, a row click calls onClick on the tapped cell, and forward-command
 * events go to a SelectionEventListener while notifications are installed.
 */
package com.zalsabex.ui.view.chat.selection;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.event.Listener;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.ListViewPresenter;

public final class SelectionPresenter extends ListViewPresenter {
	/**
	 * Event delegations
	 */
    private Listener selectionListener;

	public SelectionPresenter() {
        selectionListener = new SelectionEventListener(this);
		m_section = new DiscussionSection();
		m_adapter = new SelectionPresenterAdapter(this);
	}
	
	/**
	 * The position indexes m_section directly, so every item must be a SelectionCell.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((SelectionCell) m_section.getItem(position)).onClick();
	}

	@Override
	protected final void installNotifications() {
        // The same listener instance is added here and removed below, so removal detaches exactly
        // what was attached.
        ChatEvents.getInstance().getForwardCommand().addListener(selectionListener);
	}
	
	@Override
	protected final void removeNotifications() {
        ChatEvents.getInstance().getForwardCommand().removeListener(selectionListener);
	}
}
