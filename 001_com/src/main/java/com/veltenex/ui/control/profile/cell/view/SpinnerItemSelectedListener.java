package com.veltenex.ui.control.profile.cell.view;

import com.veltenex.ui.control.ItemSelectListener;

/** Hands the picked spinner position to the row's edit callback, when it has one. */
final class SpinnerItemSelectedListener implements ItemSelectListener {
	final BBProfileSingleLineSpinnerItemView view;

	SpinnerItemSelectedListener(BBProfileSingleLineSpinnerItemView view) {
		this.view = view;
	}

	@Override
	public void onItemSelected(int position) {
		if (view.editCallback != null) {
			view.editCallback.run(position, Integer.valueOf(position));
		}
	}
}
