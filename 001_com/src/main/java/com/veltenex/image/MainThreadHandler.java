package com.veltenex.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

/**
 * Handler on the main looper; passes load results back to their tasks.
 */
final class MainThreadHandler extends Handler {
	final ImageLoader owner;

	MainThreadHandler(ImageLoader owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// The codes 0, 1 and 2 are the ones BitmapLoadTask.finishLoad sends, 4 the one
		// ImageLoader.notifyRequest sends; any other code goes to the default Handler handling.
		case 0: 
		case 1: 
		case 2:
			// Only messages sent by sendMessage carry a BitmapLoadTask here.
			BitmapLoadTask t = (BitmapLoadTask) msg.obj;
			t.dispatch(msg.what);
			break;
		case 4:
			// The view shows the loaded bitmap unless the request was cancelled meanwhile; the
			// request is finished either way, so the view can start its next load.
			LoadRequest request = (LoadRequest) msg.obj;
			ImageView view = request.imageView.get();
			Bitmap bitmap = request.getBitmap();
			if (!request.isFinished() && view != null && bitmap != null) {
				view.setImageBitmap(bitmap);
			}
			request.finish();
			break;
		default :
			super.handleMessage(msg);
			break;
		}
	}	
}
