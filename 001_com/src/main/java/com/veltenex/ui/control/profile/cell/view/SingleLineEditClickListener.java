/*
 * Opens an edit popup over a single-line profile item when it is clicked. The popup takes the
 * item's label as its title, the current value as its default text and the length limit given at
 * construction. The item's footer is hidden while the popup is open.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.view.View;

import com.veltenex.ui.control.EditTextPopup;

final class SingleLineEditClickListener implements View.OnClickListener {
	final BBProfileSingleLineItemView itemView;
	final int maxTextLength;

	SingleLineEditClickListener(BBProfileSingleLineItemView baseitemview, int i) {
		this.itemView = baseitemview;
		this.maxTextLength = i;
	}

	@Override
	public final void onClick(View view) {
		final EditTextPopup editTextPopup = new EditTextPopup(itemView.getContext());
		editTextPopup.setTitle(itemView.mLabelView.getText().toString());
		editTextPopup.setDefault(itemView.mValueView.getText().toString());
		editTextPopup.setMaxTextLength(maxTextLength);
		// The popup's finish and cancel results go to the item's editCallback.
		editTextPopup.setCallBack(itemView.editCallback);
		editTextPopup.showAtTop(itemView);
		itemView.toggleFooterVisibility(false);
	}
}
