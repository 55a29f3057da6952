/*
 * Receives near or far changes from ProximityListener.
 */
package com.veltenex.security.proximity;

public interface ProximityCallback {
	public void onProximityChanged(boolean isNear);
}
