/*
 * Base subscriber delivered on the background pool; it counts registrations from the bus and is
 * valid while the count is above zero.
 */
package com.veltenex.event.bus;

public abstract class AnyThreadSubscriber implements Subscriber {

	private int mReferenceCount = 0;
	
	@Override
	public ThreadOption getOption() {
		return ThreadOption.ANY_THREAD;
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
