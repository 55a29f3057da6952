package com.veltenex.protocol;

import com.veltenex.loop.MainThread;

/**
 * This is the packet handler that dispatches its handling
 * asynchronously on main thread's message loop.
 */
public abstract class AsyncPacketHandler extends AbstractPacketHandler {

    /**
     * Only queues the work; processing happens later on the main thread, so the data array must
     * not be reused by the caller afterwards.
     */
    @Override
    public final void handle(byte[] data, int length) {
        MainThread.getInstance().post(new DispatchTask(this, data, length));
    }

    @Override
    public final int getId() {
        return 0;
    }

    /**
     * Deliberately empty and final: async subclasses receive packets through processPacket
     * instead.
     */
    @Override
    protected final void handlePacket(byte[] data, int reqId) {
    }

    /**
     * Deriving class need to implement this,
     * which runs on main thread (message loop)
     * 
     * @param data
     * @param reqId
     * @param length
     */
    protected abstract void processPacket(byte[] data, int reqId, int length);

	/**
	 * Push messages are ignored for async handlers, though the base class still disconnects after
	 * calling this.
	 */
	@Override
	protected final void onMessage(String message) {
		
	}
}
