/*
 * Receives the outcome of ImageLoadTask's thumbnail generation. On success it swaps the grid entry
 * for the original path to the generated files; on failure it shows a toast.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ImageProcessCallback implements ProcessingCallback {

	ImageProcessCallback(ImageLoadTask parentTask)
	{
		this.parentTask = parentTask;
	}
	
	final ImageLoadTask parentTask;
	
	@Override
	final public void onProcessingComplete(String thumbPath, String path) {
		// The replacement is skipped when the grid is gone or the task had no path.
		if (parentTask.imageView.imageGrid != null && parentTask.path != null)
		{
			parentTask.imageView.imageGrid.replaceItem(parentTask.path, thumbPath, path);
		}
		
		// _hideOp runs after success and failure alike, but only when the task asked for it.
		if (parentTask.hideOnComplete)
		{
			parentTask.imageView._hideOp();
		}
	}

	@Override
	final public void onProcessingFailed(final ProcessingError error) {
    	ToastManager.getInstance().showToast(ResourceHelper.getString(
                R.string.image_load_fail));
    	
    	if (parentTask.hideOnComplete)
    	{
    		parentTask.imageView._hideOp();
    	}
    }
}
