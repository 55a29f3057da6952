/*
 * Base subscriber delivered on the main thread; it counts registrations from the bus and stays
 * valid while the count is positive.
 */
package com.veltenex.event.bus;

public abstract class MainThreadSubscriber implements Subscriber {
	private int mReferenceCount = 0;

	@Override
	public ThreadOption getOption() {
		return ThreadOption.MAIN_THREAD;
	}

	@Override
	public void onRegister() {
		mReferenceCount += 1;
	}

	@Override
	public void onDismiss() {
		mReferenceCount -= 1;
	}

	@Override
	public boolean isValid() {
		return mReferenceCount > 0;
	}
}
