/*
 * Background step after an invitation is sent: it records one request for the chat's id, cast to
 * int, in the buddy request limiter.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.imageloader.buddy.BuddyRequestLimiter;

final class ContactUpdateRunnable implements Runnable {
    final TextInputCallback parent;
    
    ContactUpdateRunnable(TextInputCallback parent) {
        this.parent = parent;
    }
    
    @Override
    public final void run() {
        BuddyRequestLimiter.getInstance().recordRequest((int) this.parent.chatView.chatId);
    }

}
