package com.veltenex.event.bus;

/**
 * A bus subscriber delivered on the main thread, as the callers of another version name
 * {@link MainThreadSubscriber}: subclasses implement onEvent(BusEvent).
 */
public abstract class BusEventListener extends MainThreadSubscriber {
}
