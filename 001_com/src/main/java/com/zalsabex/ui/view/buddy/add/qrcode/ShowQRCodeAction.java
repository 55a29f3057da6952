/*
 * Action bar button drawn with icon_background that opens the single-image picker; the chosen path
 * comes back through the ScanResultListener that onViewInit attached, and then to onImagePicked.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.Badge;

final class ShowQRCodeAction extends Badge {
	final BTBuddyQRCodeScanView view;

	ShowQRCodeAction(BTBuddyQRCodeScanView view) {
		this.view = view;
	}

	@Override
	public final int getDrawable() {
		return R.drawable.icon_background;
	}

	@Override
	public final void doAction(View whichButton) {
		GalleryPicker.getInstance().pickSingleImage(this.view.getActivity());
	}
}
