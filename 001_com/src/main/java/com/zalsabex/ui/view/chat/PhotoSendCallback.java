/*
 * Processing listener for a photo: onStart adds a placeholder keyed by the id taken at
 * construction, completion sends an image message typed img under that same id, and an error shows
 * the image-too-big toast.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ProcessingListener;
import com.veltenex.data.chat.ToastManager;

final class PhotoSendCallback implements ProcessingListener {
    final BTChatView chatView;
    long timestamp;
    
    PhotoSendCallback(BTChatView chatView) {
        this.chatView = chatView;
        this.timestamp = MessageIdGenerator.getInstance().nextId();
    }
    
    @Override
    public final void onStart() {
        // Unlike the GIF and image listeners, this one shows a placeholder as soon as processing
        // begins.
        this.chatView.addImagePlaceholder(this.timestamp);
    }

    @Override
    public final void onComplete(String url, String path) {
        this.chatView.sendImageMessage(this.timestamp, true, path, url, "img", "");
    }

    @Override
    public final void onError(ProcessingError error) {
        ToastManager.getInstance().showToastRes(R.string.image_too_big);
    }

}
