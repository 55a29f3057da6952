/*
 * Closes the scan screen when the 60-second timer fires, provided onViewInit has assigned
 * scannerControl.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

final class ScanTimeoutTask implements Runnable {

	final BTBuddyQRCodeScanView view;

	ScanTimeoutTask(BTBuddyQRCodeScanView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.scannerControl != null) {
			view.finishActivity();
		}
	}
}
