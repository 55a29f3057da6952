/*
 * Shows the network error toast; StickerInfoRequestCallback posts it to the main thread when the
 * sticker list request fails.
 */
package com.veltenex.ui.control.sticker;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class NetworkErrorToast implements Runnable {
	final StickerInfoRequestCallback	owner;

	NetworkErrorToast(StickerInfoRequestCallback _owner) {
		owner = _owner;
	}

	@Override
	public final void run() {
		ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(StringResources.hud_error_network));
	}
}
