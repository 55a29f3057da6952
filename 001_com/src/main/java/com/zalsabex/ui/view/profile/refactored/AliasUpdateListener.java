/*
 * Receives the result of the alias edit popup, and both finishing and cancelling notify the
 * controller with true. Finished text is stored and submitted only when it is non-null and within
 * the length limit; otherwise an error toast is shown and nothing is submitted.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ResourceHelper;

final class AliasUpdateListener implements EditTextPopupCallback
{
	final AliasEditController controller;

	AliasUpdateListener(final AliasEditController controller)
	{
		this.controller = controller;
	}

	@Override
	public final void onFinish(String text) {
		controller.notifyAliasEditing(true);

		// an alias may be at most 32 characters long
		if (text == null || text.length() > 32) {
			ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_alias_update_error));
		}
		else {
			controller.aliasText = text;
			AliasEditController.submitAlias(controller, controller.aliasText);
		}
	}

	@Override
	public final void onCancel() {
		controller.notifyAliasEditing(true);
	}
}
