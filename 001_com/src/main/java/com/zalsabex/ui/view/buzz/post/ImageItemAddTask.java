/*
 * Main-thread step of ImageUriParseTask. It adds a grid item for the copied files, wires the
 * item's delete button, and calls _hideOp.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.ui.control.ImageItem;

final class ImageItemAddTask implements Runnable {

	ImageItemAddTask(ImageUriParseTask parentTask, String[] infoList, boolean isGif)
	{
		this.parentTask = parentTask;
		this.infoList = infoList;
		this.isGif = isGif;
	}
	
	final ImageUriParseTask parentTask;
	final String[] infoList;
	final boolean isGif;
	
    @Override
    final public void run() {
        // infoList[1], the image URL, keys both files, with _tn added for the thumbnail, as
        // ImageUriParseTask copied them. The type is gif or empty.
        ImageItem imageItem = new ImageItem(infoList[1] + "_tn",
                infoList[1], isGif ? "gif" : "");
        parentTask.imageView.imageGrid.addItem(imageItem);
        imageItem.setDeleteMemberCallback(new ImageItemRemoveListener(this, imageItem));
        
        parentTask.imageView._hideOp();
    }	
}
