/*
 * Handles a processed image in one of two ways, chosen by isImage. It is shown either as the
 * post's preview tag image or as a gif item appended to the image grid. A failure shows a toast
 * instead.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.media.ImageStore;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.util.ResourceHelper;

final class ImageProcessResultCallback implements ProcessingCallback {

	ImageProcessResultCallback(BTBuzzPostImageView imageView, boolean forImage, boolean noThumbnail)
	{
		this.imageView = imageView;
		this.isImage = forImage;
		// noThumbnail is kept as hideOnFail, and it also controls _hideOp after a gif is added
		// successfully.
		this.hideOnFail = noThumbnail;
	}
	
	final BTBuzzPostImageView imageView;
	final boolean isImage;
	final boolean hideOnFail;
	
	@Override
	final public void onProcessingComplete(String thumbPath, String path) {
		// When either view is missing, nothing is updated and _hideOp is not called.
		if (imageView.previewTagImage == null || imageView.imageGrid == null)
		{
			return;
		}
		
		if (isImage)
        {
        	imageView.previewTagImage.setImageBitmap(ImageStore.getInstance().loadBitmap(thumbPath));
        	imageView.previewTagImage.setOnClickListener(new PostImageClickListener(this, path));
        	// imagePath is the field ImageViewClickListener opens in its preview popup.
        	imageView.imagePath = path;
        }
        else
        {
        	ImageItem imageItem = new ImageItem(thumbPath, path, "gif");
    		imageView.imageGrid.addItem(imageItem);
    		imageItem.setDeleteMemberCallback(new PostImageRemoveClickListener(this, imageItem));
    		if (hideOnFail)
    		{
    			imageView._hideOp();
    		}
        }
    }

    @Override
    final public void onProcessingFailed(final ProcessingError error) {
    	ToastManager.getInstance().showToast(ResourceHelper.getString(
                R.string.image_load_fail));
    	if (hideOnFail)
		{
			imageView._hideOp();
		}
    }
}
