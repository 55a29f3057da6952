/*
 * Wraps the default proximity sensor. The constructor finds it and reads its max range; start and
 * stop register and unregister a ProximityListener that reports to the callback. Without such a
 * sensor, start and stop do nothing and no callback is stored.
 */
package com.veltenex.security.proximity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.veltenex.app.AppInitializer;

public final class ProximitySensor {
	private SensorManager sensorManager;
	private Sensor proximitySensor;
	private ProximityListener listener;
	ProximityCallback callback;
	float maxRange;
	private	boolean available = false;
	
	public ProximitySensor(ProximityCallback callback) {
		sensorManager = (SensorManager) AppInitializer.getApplication().getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (proximitySensor != null) {
			maxRange = proximitySensor.getMaximumRange();
			listener = new ProximityListener(this);
			this.callback = callback;
			available = true;
		}
	}

	public final void start() {
		if (available) {
			// 3 is the value of SensorManager.SENSOR_DELAY_NORMAL.
			sensorManager.registerListener(listener, proximitySensor, 3);
		}
	}

	public final void stop() {
		if (available) {
			sensorManager.unregisterListener(listener);
		}
	}
}
