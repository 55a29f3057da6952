/*
 * Handles the end of a single-line edit popup: text that is not blank after trimming is sent,
 * trimmed, to the item's success callback with code 1 and shown in its value view. The footer is
 * shown again on both finish and cancel.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.text.TextUtils;

import com.veltenex.ui.control.EditTextPopupCallback;

final class SingleLineEditCallback implements EditTextPopupCallback {
	final BBProfileSingleLineItemView itemView;

	SingleLineEditCallback(BBProfileSingleLineItemView baseitemview) {
		this.itemView = baseitemview;
	}

	@Override
	public final void onFinish(String s) {
		if (!TextUtils.isEmpty(s.trim())) {
			itemView.mOnEditSuccessCallback.run(1, s.trim());
			itemView.mValueView.setText(s.trim());
		}
		itemView.toggleFooterVisibility(true);
	}

	@Override
	public final void onCancel() {
		itemView.toggleFooterVisibility(true);
	}
}
