/*
 * Connects RadarUserPool to the ListView through RadarCellAdapter. onHostInit installs the
 * adapter, and refreshSelection rebuilds the cells from the pool while keeping the first visible
 * user at the same place on screen.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.widget.ListView;

import com.veltenex.ui.base.AttachedViewController;

public final class RadarListController extends AttachedViewController<ListView> {
	RadarUserPool userPool;
	private RadarCellAdapter cellAdapter;
	/**
	 * When the first visible position is below 5, a refresh scrolls back to row 0 instead of
	 * restoring the position.
	 */
	private final int topRowLimit;

	public RadarListController() {
		this.topRowLimit = 5;
		this.userPool = new RadarUserPool();
	}

	@Override
	public void onHostInit() {
		this.cellAdapter = new RadarCellAdapter(this);
		this._getAttachedView().setAdapter(this.cellAdapter);
	}

	public final int[] getUserCounts() {
		return this.userPool.loadNewUsers();
	}

	public final void refreshSelection(boolean showTop) {
		ListView list = this._getAttachedView();

		View view = list.getChildAt(0);
		boolean nearTop = list.getFirstVisiblePosition() < this.topRowLimit;
		int top = view != null ? view.getTop() : 0;

		// Takes the id of the first visible user, or -1 when the list is empty. buildCells returns
		// where that user sits after the rebuild; for example, a row shown with offset -20 is
		// restored at the returned position with offset -20.
		int userId = this.cellAdapter.getCount() > 0
				? ((RadarUserCell) this.cellAdapter.getItem(list.getFirstVisiblePosition())).getData().getUserId() : -1;

		int adapterPos = this.userPool.buildCells(userId, showTop);
		if (this.cellAdapter != null) {
			this.cellAdapter.notifyDataSetChanged();
			if (nearTop) {
				list.setSelection(0);
			} else {
				list.setSelectionFromTop(adapterPos, top);
			}
		}
	}

	public final int getUserCount() {
		return this.userPool.getCount();
	}

	public final void clearUsers() {
		// Empties the pool and notifies the adapter, if one exists, so the list redraws empty.
		this.userPool.clear();
		if (this.cellAdapter != null) {
			this.cellAdapter.notifyDataSetChanged();
		}
	}
}
