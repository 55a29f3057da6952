/*
 * Relays a spinner choice. The chosen index is applied to the spinner first, and only then is the
 * spinner's text read and passed to the item's edit callback with code 1.
 */
package com.veltenex.ui.control.profile.cell.view;

import com.veltenex.ui.control.ItemSelectListener;

final class SpinnerSelectionListener implements ItemSelectListener {
	final BBProfileSingleLineSpinnerItemView itemView;

	SpinnerSelectionListener(BBProfileSingleLineSpinnerItemView profileSingleLineSpinnerItemView) {
		this.itemView = profileSingleLineSpinnerItemView;
	}

	@Override
	public final void onItemSelected(int i) {
		itemView.spinner.setSelection(i);
		itemView.editCallback.run(1, itemView.spinner.getText());
	}
}
