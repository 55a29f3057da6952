package com.veltenex.event.bus;

/** A subscriber delivered on the main thread, as the callers of another version name {@link MainThreadSubscriber}. */
public abstract class EventSubscriber extends MainThreadSubscriber {
}
