/*
 * Fills one NotificationData through chained setters and returns it from build. build returns the
 * same instance every time, so setters called after build still change the object already handed
 * out.
 */
package com.veltenex.notify;

import android.content.Intent;

public final class NotificationDataBuilder {

	private final NotificationData data;

	private NotificationDataBuilder() {
		data = new NotificationData();
	}

	public final NotificationDataBuilder setId(int id) {
		data.setId(id);
		return this;
	}

	public final NotificationDataBuilder setType(int type) {
		data.setType(type);
		return this;
	}

	public final NotificationDataBuilder setMetadata(String metadata) {
		data.setMetadata(metadata);
		return this;
	}

	public final NotificationDataBuilder setMessage(String message) {
		data.setMessage(message);
		return this;
	}

	public final NotificationDataBuilder setStacked(boolean stacked) {
		data.setStacked(stacked);
		return this;
	}

	public final NotificationDataBuilder setIntent(Intent intent) {
		data.setIntent(intent);
		return this;
	}

	public final NotificationDataBuilder setDismissed(boolean dismissed) {
		data.setDismissed(dismissed);
		return this;
	}

	public final NotificationData build() {
		return data;
	}

	/**
	 * The constructor is private, so this is the only way to obtain a builder.
	 */
	public static NotificationDataBuilder create() {
		return new NotificationDataBuilder();
	}
}
