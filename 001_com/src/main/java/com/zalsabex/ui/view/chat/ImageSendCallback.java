/*
 * Processing listener for an image of a type chosen by the caller: completion sends an image
 * message with that type and the returned path and url, and an error shows the image-too-big
 * toast.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ProcessingListener;
import com.veltenex.data.chat.ToastManager;

final class ImageSendCallback implements ProcessingListener {
    final BTChatView chatView;
    final String mediaType;
    long timestamp;
    
    ImageSendCallback(BTChatView chatView, String type) {
        this.chatView = chatView;
        this.mediaType = type;
        // The id is taken at construction and reused on completion, so the message keeps one id
        // from start to send.
        this.timestamp = MessageIdGenerator.getInstance().nextId();
    }
    
    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete(String url, String path) {
        this.chatView.sendImageMessage(this.timestamp, true, path, url, this.mediaType, "");
    }

    @Override
    public final void onError(ProcessingError error) {
        ToastManager.getInstance().showToastRes(R.string.image_too_big);
    }
    
}
