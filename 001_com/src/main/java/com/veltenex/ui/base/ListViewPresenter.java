/*
 * Controller that connects a list view to a section and an adapter once attached. It routes taps
 * to click or selection hooks depending on the mode, and on search events it filters or resets the
 * section before redrawing the rows. onHostInit hands m_adapter to the list only once, so it needs
 * to be set before attach.
 */
package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.ui.control.SearchModeListener;

public class ListViewPresenter extends AttachedViewController<ListView> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		SearchQueryListener, SearchModeListener {

	public ListSection m_section;

	protected SectionAdapter<? extends ListItem> m_adapter;

	public ListViewPresenter() {
	}

	@Override
	public void onHostInit() {

		this._getAttachedView().setOnItemClickListener(this);
		this._getAttachedView().setOnItemLongClickListener(this);
		this._getAttachedView().setAdapter(m_adapter);

		bindData();

	}

	/**
	 * Destroys the section and drops the adapter; after this, bindData and bindSearch do nothing
	 * because both check for null.
	 */
	public void onHostFree() {
		if (m_section != null) {
			m_section.onDestroy();
			m_section = null;
		}

		m_adapter = null;
		this.removeNotifications();
	}

	protected void removeNotifications() {}

	protected void installNotifications() {}

	/**
	 * While search mode is on, the section is left as the filter set it; the rows are redrawn
	 * either way.
	 */
	public void bindData() {
		if (!this.inSearchMode) {
			if (m_section != null) {
				this.m_section.reset();
			}
		}
		if (m_adapter != null) {
			this.m_adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Selection mode, set through setSelectionMode, sends taps to onItemSelected instead of
		// onItemClicked.
		if (this.inSelectionMode) {
			this.onItemSelected(parent, view, position, id);
		} else {
			this.onItemClicked(parent, view, position, id);
		}
	}

	protected void onItemClicked(AdapterView<?> parent, View view,
			int position, long id) {
	}

	protected void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning true consumes every long press, so no click follows it.
		return true;
	}

	@Override
	public void onQueryTextChange(String text) {
		this.bindSearch(text);
	}

	@Override
	public void onQueryCancelled() {
		// Cancelling a query restores the list through bindData, but while search mode is still
		// on, the section is not reset.
		this.bindData();
	}

	public void bindSearch(String filterText) {
		if (this.m_section != null) {
			this.m_section.performFilter(filterText);
		}
		if (this.m_adapter != null) {
			this.m_adapter.notifyDataSetChanged();
		}
	}


	private boolean inSearchMode = false;

	@Override
	public void onSearchModeChange(int state) {
		// Only state 1 counts as search mode; any other value turns it off.
		this.inSearchMode = (state == 1);
	}

	private boolean inSelectionMode = false;

	public void setSelectionMode(boolean selectionMode) {
		inSelectionMode = selectionMode;
	}

	private boolean notificationReady = false;

}
