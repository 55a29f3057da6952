/*
 * Shows a left-aligned BBRemoteUnsupportedItemUIView with no data binding or menu of its own, uses
 * view type 0, and turns long click off.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBRemoteUnsupportedItemUIView;

public final class UnsupportedCell extends WhisperCell {
	@Override
	public final View createUI(Context c) {
		return new BBRemoteUnsupportedItemUIView(c, Gravity.LEFT);
	}

	@Override
	protected final int _getViewResId() {
		return 0;
	}

    @Override
    public final int getItemViewType() {
        return 0;
    }

	@Override
	protected final boolean isLongClickEnabled() {
		return false;
	}
}
