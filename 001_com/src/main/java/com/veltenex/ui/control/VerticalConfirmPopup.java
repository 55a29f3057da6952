package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.LayoutIds;

/**
 * An image confirm popup that uses the vertical popup dialog layout.
 *
 */
public final class VerticalConfirmPopup extends ImageConfirmPopup {

	/**
	 * Layout comes from getResourceId, which the base constructor calls.
	 */
	public VerticalConfirmPopup(Context context, String title, View imageView) {
		super(context, title, imageView);
	}
	
	@Override
	protected final int getResourceId() {
		return LayoutIds.bt_vertical_popup_dialog;
	}
}
