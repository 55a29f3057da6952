package com.veltenex.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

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
		// The codes 0, 1 and 2 are the ones BitmapLoadTask.finishLoad sends; any other code goes
		// to the default Handler handling.
		case 0: 
		case 1: 
		case 2:
			// Only messages sent by sendMessage carry a BitmapLoadTask here.
			BitmapLoadTask t = (BitmapLoadTask) msg.obj;
			t.dispatch(msg.what);
			break;
		default :
			super.handleMessage(msg);
			break;
		}
	}	
}
