/*
 * Runs 5 seconds after an image is picked: hides the loading overlay, and shows the invalid-QR
 * toast only if the scanner exists and the activity is still alive and not finishing.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class ScanFailureTask implements Runnable {

	final BTBuddyQRCodeScanView view;

	ScanFailureTask(BTBuddyQRCodeScanView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view._hideOp();
		if (view.scannerControl != null) {
			if (this.view.getActivity() != null && !this.view.getActivity().isFinishing())
				ToastManager.getInstance().showToastRes(R.string.label_qr_invalid);
		}
	}
}
