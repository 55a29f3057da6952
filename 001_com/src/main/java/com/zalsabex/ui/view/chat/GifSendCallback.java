/*
 * Processing listener for a GIF: on completion the chat view sends an image message typed gif with
 * the returned path and url, and any error shows the image-too-big toast.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ProcessingListener;
import com.veltenex.data.chat.ToastManager;

final class GifSendCallback implements ProcessingListener {
    final BTChatView chatView;
    long timestamp;
    
    GifSendCallback(BTChatView chatView) {
        this.chatView = chatView;
        // The id is taken at construction, so it is fixed before processing starts and reused on
        // completion.
        this.timestamp = MessageIdGenerator.getInstance().nextId();
    }
    
    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete(String url, String path) {
        this.chatView.sendImageMessage(this.timestamp, true, path, url, "gif", "");
    }

    @Override
    public final void onError(ProcessingError error) {
        ToastManager.getInstance().showToastRes(R.string.image_too_big);
    }
    
}
