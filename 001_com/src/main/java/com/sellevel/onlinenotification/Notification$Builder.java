/*
 * Mutable builder for Notification: chained setters fill its public fields, and build checks the
 * required fields before the message copies them.
 */
package com.sellevel.onlinenotification;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class Notification$Builder extends Message.Builder<Notification> {

	public String action;
	public ByteString parameter;
	public Long from;
	public String serv;

	public Notification$Builder() {
		super();
	}

	public Notification$Builder(Notification notification) {
		super(notification);
		// Copying from a null notification leaves every field null.
		if (notification == null) return;
		this.action = notification.action;
		this.parameter = notification.parameter;
		this.from = notification.from;
		this.serv = notification.serv;
	}

	public Notification$Builder action(String action) {
		this.action = action;
		return this;
	}

	public Notification$Builder parameter(ByteString parameter) {
		this.parameter = parameter;
		return this;
	}

	public Notification$Builder from(Long from) {
		this.from = from;
		return this;
	}

	public Notification$Builder serv(String serv) {
		this.serv = serv;
		return this;
	}

	@Override
	public Notification build() {
		// Wire throws here when a required field, action or parameter, is still null.
		checkRequiredFields();
		return new Notification(this);
	}
}
