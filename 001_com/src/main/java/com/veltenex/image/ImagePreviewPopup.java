/*
 * Full-screen popup that shows one image in an ImagePreviewView and closes on a single tap.
 * Touches reach gestureDetector through the view's onInterceptTouchEvent, and a confirmed single
 * tap makes PreviewTapListener dismiss popupWindow. The show methods load a local file, a GIF
 * path, or an image by profile id, and each passes the result to the view.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.ViewGroup;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.media.CoverImageCache;
import com.veltenex.media.ImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.util.ResourceHelper;

public final class ImagePreviewPopup extends BasePopup {

	private final BBImageLoadingView imageView;
	final GestureDetector gestureDetector;
	
	public ImagePreviewPopup(Context context) {
		super(context);

		imageView = new ImagePreviewView(this, context);
		gestureDetector = new GestureDetector(context, new PreviewTapListener(this));
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xe0000000));
		this.setContentView(imageView);
	}
	
	public final void showLocalImage(String url) {
		imageView.setImageBitmap(ImageStore.getInstance().loadFileBitmap(url));
	}

	public final void showGifFile(String url) {
		imageView.setImageGifFile(StoragePaths.getInstance().getBuzzImagePath(url));
	}
	
	/**
	 * An id with no stored file and a value other than 0 leaves bmp null, so the view shows its
	 * error image.
	 */
	public final void showImageById(long profileId) {

		CoverImageCache coverCache = CoverImageCache.getInstance();
		Bitmap bmp = null;
		
		String fileId = String.valueOf(profileId);

        if (!ImageStore.getInstance().hasFile(fileId)) {
            // Id 0 with no stored file uses the default cover resource and saves it as cover 0.
            if (profileId == 0L) {
                // get default cover image
                bmp = ((BitmapDrawable) ResourceHelper.getDrawable(
                		coverCache.getDefaultCoverResId())).getBitmap();
                coverCache.saveCover(DiskCache.getInstance().bitmapToBytes(bmp), 0L);
            }
        }
        else {
    		bmp = ImageStore.getInstance().loadFileBitmap(fileId);
        }

        imageView.setImageBitmap(bmp);
	}

	@Override
	protected final void prepareWindow() {
		super.prepareWindow();
		
		// Sizes the window to match its parent on both axes, after the base class has prepared it.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
