/*
 * Bus event announcing an edited post, identified by its bar, thread and post ids, all fixed at
 * construction.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

public class EditPostEvent extends BusEvent {
    public final int barId;
    public final long threadId;
    public final long postId;

    public EditPostEvent(int barId, long threadId, long postId) {
        super();
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
    }
}
