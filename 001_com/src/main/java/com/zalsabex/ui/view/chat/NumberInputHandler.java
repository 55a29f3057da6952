/*
 * Turns a numeric string payload into a flake animation. Floating items are cleared first, then
 * the parsed number is passed to showFlakeAnimation. A null payload does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

final class NumberInputHandler implements Listener {
	final BTChatView chatView;
    NumberInputHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            // Clearing happens before parsing, so a bad number still empties the floating items.
            if (!chatView.floatingItems.isEmpty()) {
                chatView.floatingItems.clear();
            }

            try {
            	// For example, "12" gives 12. "abc" throws, the catch swallows the exception, and
            	// no animation starts.
            	int number = Integer.valueOf((String)data).intValue();

                chatView.showFlakeAnimation(number);
            } catch (Exception e) {
            }
        }

    }

}
