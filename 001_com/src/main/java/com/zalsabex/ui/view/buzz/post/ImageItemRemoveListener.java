/*
 * Delete-button handler that removes its own item from the grid, which it reaches through the add
 * task and its parse task.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.ImageItem;

final class ImageItemRemoveListener implements View.OnClickListener {

	ImageItemRemoveListener(ImageItemAddTask parentTask, ImageItem item)
	{
		this.parentTask = parentTask;
		this.item = item;
	}
	
	final ImageItemAddTask parentTask;
	final ImageItem item;
	
	@Override
	final public void onClick(View v) {
		parentTask.parentTask.imageView.imageGrid.removeItem(item);
	}
}
