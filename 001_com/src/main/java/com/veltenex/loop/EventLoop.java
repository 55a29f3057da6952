package com.veltenex.loop;

/** The main thread's loop, as the callers of another version name {@link MainThread}. */
public final class EventLoop extends MainThread {

	private EventLoop(){
	}
}
