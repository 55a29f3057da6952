/*
 * Forwards a gallery result to onImagePicked, casting the data to the image path string, only when
 * the result code is 289; other codes are ignored.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

import com.veltenex.ui.base.ActivityResultCallback;

final class ScanResultListener implements ActivityResultCallback {

	final BTBuddyQRCodeScanView view;

	ScanResultListener(BTBuddyQRCodeScanView view) {
		this.view = view;
	}

	@Override
	public final void run(int resultCode, Object data) {
		if (resultCode == 289) {
			view.onImagePicked((String) data);
		}
	}
}
