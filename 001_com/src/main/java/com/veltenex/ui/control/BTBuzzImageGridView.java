/*
 * An image grid with four items per row. Every item host is treated as an ImageItem. The plus
 * button shows while there are fewer than nine images. removeItem and replaceItem edit itemHosts
 * directly and then rebuild the grid with initUI.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.GridItemHost;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzImageGridView extends BTElementGridView {

	public BTBuzzImageGridView(Context context) {
		super(context);
	}

	public BTBuzzImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getNumberPerRow() {
		return 4;
	}

	@Override
	protected boolean isShowPlusBtnByDefault() {
		// With 8 images the plus button shows; with 9 it hides.
		return this.itemHosts.size() < 9;
	}

	public List<ImageItem> getImages() {
		ArrayList<ImageItem> images = new ArrayList<ImageItem>();
		if (this.itemHosts.size() > 0) { 
			for (GridItemHost host : this.itemHosts) {
				// The cast assumes every host in itemHosts is an ImageItem.
				images.add((ImageItem) host);
			}
		}
		return images;
	}

	public boolean isEmpty() {
		return this.itemHosts.size() == 0;
	}

	public void removeItem(ImageItem host) {
		this.itemHosts.remove(host);
		this.initUI();
		// Re-entered after the rebuild so the grid stays in deletion mode.
		this.enterDeletionMode();
	}

	public void replaceItem(String oldImagePath, String fullPath,
			String thumbnailPath) {
		int removedItemIndex = -1;
		int index = 0;
		for (GridItemHost host : this.itemHosts) {
			// If several items share the path, the last match wins.
			if (host instanceof ImageItem
					&& ((ImageItem) host).getFullPath().equals(oldImagePath)) {
				removedItemIndex = index;
			}
			index++;
		}

		// oldImagePath must match an item. The same index is used to remove the old item and
		// insert the new one, so the replacement keeps its place.
		this.itemHosts.remove(removedItemIndex);
		ImageItem item = new ImageItem(fullPath, thumbnailPath, "");
		// The new item gets its own delete callback, which refers to the new instance.
		item.setDeleteMemberCallback(new ImageDeleteCallback(this, item));
		this.itemHosts.add(removedItemIndex, item);
		this.initUI();
	}

}
