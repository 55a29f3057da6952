/*
 * Adapter that builds a BBDLMediaItemView for a daily item, passing its view type 1 as the media
 * type, and rebinds that view only when needed.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class BBDLVoiceCellType extends BBDLItemAdapter {

	@Override
	public final int getItemViewType() {
		return 1;
	}

	@Override
	public final long getItemId() {
		return m_data.getItemId();
	}

	@Override
	public final View createUI(final Context context) {
		return new BBDLMediaItemView(context, getItemViewType());
	}

	/**
	 * createUI here constructs the view directly instead of going through a layout id.
	 */
	@Override
	protected final int _getViewResId() {
		return 0;
	}

	@Override
	public final boolean isRightView(final View view) {
		return view instanceof BBDLMediaItemView;
	}

	@Override
	public final void onBindData(final View view) {
		final BBDLMediaItemView itemView = (BBDLMediaItemView)view;
		// Returns early when nothing is dirty and the view already shows this item id, so a
		// recycled view holding another id is rebound. dirty is cleared only after all three calls
		// below complete.
		if (!dirty && !(itemView.getViewId() != m_data.getItemId()))
			return;
		itemView.setData(m_data);
		itemView.bind();
		itemView.setFromSource(sourceType);
		dirty = false;
	}

}
