/*
 * Passes a picked image to the background picker view. Request code 289 always treats the payload
 * as a string Uri; any other code does so only when the payload is a String.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

final class BackgroundSelectCallback implements ActivityResultCallback {
	final BBBackgroundSelectView view;
    BackgroundSelectCallback(BBBackgroundSelectView view) {
		this.view = view;
	}
	@Override
	public final void run(int code, Object param) {
		// The payload is cast without a type check here, so code 289 must carry a String.
		if(code == 289) {
			String fileName= (String)param;
			
			BBBackgroundSelectView.loadPicture(this.view, Uri.parse(fileName));

		}
		else if(param instanceof String){
			Uri thumbUri = Uri.parse((String)param);

			BBBackgroundSelectView.loadPicture(this.view, thumbUri);
		}
	}
}
