/*
 * Registers and unregisters event subscribers by event name; BTBarBaseActivity implements it and
 * tracks each pair for cleanup.
 */
package com.zalsabex.bars.ui;

import com.veltenex.event.bus.EventSubscriber;

public interface IBTBarActivityEvents {
    void register( String event, final EventSubscriber listener );
    void unregister( String event, final EventSubscriber listener );
}
