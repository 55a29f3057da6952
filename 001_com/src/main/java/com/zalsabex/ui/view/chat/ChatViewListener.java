/*
 * Switch control that drives the floating date label over the chat list. Toggle locks the label
 * and shows it, creating it on first use. Switching off shows it briefly before the delayed hide
 * task runs. While no list host is attached, the label is left alone.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.SwitchControl;

final class ChatViewListener implements SwitchControl {
    final BTChatView chatView;
    
    ChatViewListener(BTChatView chatView) {
        this.chatView = chatView;
    }
    
    @Override
    public final boolean isEnabled() {
        // With no host there is nothing to wait for, so the control reports enabled.
        return (this.chatView.chatListHost != null) ? this.chatView.chatListHost.isReady() : true;
        
    }
    
    @Override
    public final void toggle() {
        this.chatView.dateLocked = true;

        if (this.chatView.chatListHost != null) {
            if (this.chatView.dateItemView == null) {
                this.chatView.createDateItemView();

                // On first creation the label is seeded with the date at position 0; a null date
                // skips this, but the next step still shows the label.
                String date = this.chatView.getDateAt(0);
                if (date != null && this.chatView.dateItemView != null) {
                    this.chatView.setDateVisible(true);
                    this.chatView.dateItemView.setDate(date);
                }
            }
            
            if (this.chatView.dateItemView != null) {
                this.chatView.setDateVisible(true);
            }
        }
    }
    
    @Override
    public final void setEnabled(boolean on) {
        // Cancelling first keeps only one hide pending, so two releases 500 ms apart hide the
        // label 2000 ms after the second one.
        if (this.chatView.chatListHost != null && !on) {
            MainThread.getInstance().cancel(this.chatView.hideDateTask);
            if (this.chatView.dateItemView != null) {
                this.chatView.setDateVisible(true);
            }
            MainThread.getInstance().postDelayed(this.chatView.hideDateTask, 2000);
        }

        this.chatView.dateLocked = false;
    }
    
}
