package com.renvemex.network.dispatch;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the one thread on which the dispatcher runs responses, receivers, pushes and request
 * timeouts.
 */
final class DispatcherThreadFactory implements ThreadFactory {
    final PacketDispatcher dispatcher;

    DispatcherThreadFactory(PacketDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "PacketDispatcher");
        thread.setDaemon(true);
        return thread;
    }
}
