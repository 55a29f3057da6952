/*
 * Handles request acks for the alias editor. An ack whose RequestId equals the controller's
 * pendingAliasRequest hides the wait overlay, saves the new alias in the buddy cache, shows a
 * success toast and fires the alias-edited event.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;

final class AliasSavedListener implements Listener {
	final AliasEditController controller;

	AliasSavedListener(AliasEditController controller) {
		this.controller = controller;
	}

	@Override
	public final void fire(Object response) {
		if (response != null) {
			RequestId receivedId = (RequestId) response;
			// Acks for other requests arrive on the same event and are ignored.
			if (this.controller.pendingAliasRequest != null && this.controller.pendingAliasRequest.equals(receivedId)) {
				this.controller.hostView._hideOp();
				BuddyCache.getInstance().saveAlias(this.controller.userId, this.controller.aliasText.isEmpty() ? "[BT_EMPTY_ALIAS]" : this.controller.aliasText, 65550);
				ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_saved_successfully));
                GeneralEvents.getInstance().getAliasEdited().fire(null);
			}
		}
	}
}
