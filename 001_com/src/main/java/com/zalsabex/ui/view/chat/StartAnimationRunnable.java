/*
 * Runnable that starts the frame animation set as the background of the tutorial overlay's image
 * view.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.zalsabex.app.mm.R;

final class StartAnimationRunnable implements Runnable {
    final BTChatView chatView;
    
    StartAnimationRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        // Nothing runs when the tutorial view is gone, its image view is missing, or that view has
        // no background.
        if (chatView.tutorialView == null) {
            return;
        }

        View iv = chatView.tutorialView.findViewById(R.id.imageView);
        if (iv != null) {
            AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
            if (frameAnimation != null) {
                frameAnimation.start();
            }
        }
    }

    
}
