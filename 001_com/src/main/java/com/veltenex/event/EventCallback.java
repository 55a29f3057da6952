package com.veltenex.event;

/**
 * A listener of a named notification as the callers of another version name {@link Listener}:
 * fire(Object) is called with the notification's parameter.
 */
public interface EventCallback extends Listener {
}
