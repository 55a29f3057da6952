/*
 * Runnable that ends an image operation. It shows the image-too-big toast only when resultCode is
 * 1, and calls _hideOp for every code.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class ImageTooBigTask implements Runnable {

	ImageTooBigTask(BTBuzzPostImageView imageView, int resultCode)
	{
		this.imageView = imageView;
		this.resultCode = resultCode;
	}
	
	final BTBuzzPostImageView imageView;
	final int resultCode;
	
	@Override
	final public void run() {
        if (resultCode == 1) {
            ToastManager.getInstance().showToastRes(R.string.image_too_big);
        }
        
        imageView._hideOp();
    }
}
