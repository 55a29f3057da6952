/*
 * Queued by WhisperSliderListener after a mode change; it asks the chat view to lay itself out
 * again.
 */
package com.zalsabex.ui.view.chat;

final class WhisperSliderRunnable implements Runnable {
	final WhisperSliderListener outer;
	
    WhisperSliderRunnable(WhisperSliderListener outerInstance) {
    	this.outer = outerInstance;
    }

    @Override
	public void run() {
        this.outer.chatView.requestLayout();
	}
}
