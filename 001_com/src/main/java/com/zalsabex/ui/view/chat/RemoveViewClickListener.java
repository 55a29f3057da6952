/*
 * Click handler that removes its loading image view from the frame layout it was given; the chat
 * view it holds is not read.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.FrameLayout;

import com.veltenex.image.BBImageLoadingView;

final class RemoveViewClickListener implements View.OnClickListener {
    final BTChatView chatView;
    final FrameLayout layout;
    final BBImageLoadingView loadingView;
    
    RemoveViewClickListener(BTChatView chatView, FrameLayout layout, BBImageLoadingView loadingView) {
        this.chatView = chatView;
        this.layout = layout;
        this.loadingView = loadingView;
    }

    @Override
    public final void onClick(View v) {
        this.layout.removeView(this.loadingView);
    }
    
}
