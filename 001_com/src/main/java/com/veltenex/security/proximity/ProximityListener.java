/*
 * Turns each proximity reading into a near flag for the owner's callback.
 */
package com.veltenex.security.proximity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.veltenex.util.AppLog;

final class ProximityListener implements SensorEventListener {
	final ProximitySensor owner;

	ProximityListener(ProximitySensor owner) {
		this.owner = owner;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float distance = event.values[0];
		AppLog.d("proximity %f", distance);
		// Near when the reading is more than 1 below the max range. With max 5, reading 0 gives 5
		// > 1, so near; reading 4.5 gives 0.5, so far.
		owner.callback.onProximityChanged((owner.maxRange - distance) > 1.0f);
	}
}
