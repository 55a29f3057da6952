/*
 * Validates a group name from the rename popup: trimmed names of 32 or more characters, and null
 * or empty names, reopen the dialog with a toast; anything else goes trimmed to applyNewName.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ResourceHelper;

final class GroupNameInputListener implements EditTextPopupCallback {
	private final BTDiscussionConfigView configView;
	
	GroupNameInputListener(BTDiscussionConfigView param) {
		configView = param;
	}
	
	@Override
	public final void onFinish(String name) {
	  // Example: 32 letters are rejected and 31 accepted; surrounding spaces do not count.
	  if ((name != null) && (name.trim().length() >= 32)) {
	      configView.showRenameDialog();
	      ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_enter_group_name_limit));
	    } else if ((name == null) || TextUtils.isEmpty(name.trim())) {
	      configView.showRenameDialog();
	      ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_club_location_name_empty));
	    } else {
        configView.applyNewName(name.trim());
      }
	}

	@Override
	public final void onCancel() {
		
	}
}
