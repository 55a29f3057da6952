/*
 * Immutable bus event naming a post by bar, thread and post id; it carries no request id or error
 * code.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.BusEvent;

public class EditPostEvent extends BusEvent {

    public final int  barId;
    public final long threadId;
    public final long postId;

    public EditPostEvent(int barId, long threadId, long postId) {
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
    }
}
