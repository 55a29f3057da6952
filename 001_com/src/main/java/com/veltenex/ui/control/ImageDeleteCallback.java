package com.veltenex.ui.control;

import android.view.View;

/** The delete button of an image cell: takes the image out of its grid. */
final class ImageDeleteCallback implements View.OnClickListener {
	final BTBuzzImageGridView grid;
	final ImageItem item;

	ImageDeleteCallback(BTBuzzImageGridView grid, ImageItem item) {
		this.grid = grid;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		grid.removeItem(item);
	}
}
