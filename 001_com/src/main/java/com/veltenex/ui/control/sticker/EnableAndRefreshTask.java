/*
 * Runs on the main thread after a sticker list arrives: it re-enables the panel's progress bar and
 * opens the sticker manager.
 */
package com.veltenex.ui.control.sticker;

final class EnableAndRefreshTask implements Runnable {
	final StickerInfoRequestCallback	owner;

	EnableAndRefreshTask(StickerInfoRequestCallback _owner) {
		owner = _owner;
	}

	@Override
	public final void run() {
		if (owner.panel != null) {
			owner.panel.progressBar.setEnabled(true);
			owner.panel.launchStickerManager();
		}
	}
}
