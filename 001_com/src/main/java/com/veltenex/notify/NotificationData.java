/*
 * Holds one notification's id, type, message, metadata and flags, with a JSON round trip for
 * storage. toString writes id, type, message, metadata and stacked, and fromJson reads the same
 * five keys back. The intent and the dismissed flag are not written, so a reloaded entry has a
 * null intent and dismissed set to false.
 */
package com.veltenex.notify;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class containing data for posting a notification
 *
 */
public final class NotificationData {

	private int id;
	private int type;
	private String metadata;
	private String message;
	private boolean stacked;
	private boolean dismissed;
	private Intent intent;

	/**
	 * Leaves every field unset except dismissed; NotificationDataBuilder fills the rest in through
	 * the setters.
	 */
	protected NotificationData() {
		// default constructor
		dismissed = false;
	}

	private NotificationData(int id, int type, String message, String metadata, boolean stacked) {
		this.id = id;
		this.type = type;
		this.message = message;
		this.metadata = metadata;
		this.stacked = stacked;
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final String getMetadata() {
		return metadata;
	}

	public final String getMessage() {
		return message;
	}

	public final boolean isStacked() {
		return stacked;
	}

	public final boolean isDismissed() {
		return dismissed;
	}

	@Override
	public final String toString() {
		// A JSONException from put is swallowed, so the result keeps whatever keys were written
		// before it.
		final JSONObject json = new JSONObject();
		try {
			json.put("id", id);
			json.put("type", type);
			json.put("message", message);
			json.put("metadata", metadata);
			json.put("stacked", stacked);
		} catch (JSONException e) {
		}
		return json.toString();
	}

	/**
	 * Each getter throws JSONException when its key is missing or has the wrong type, so one bad
	 * field rejects the whole string.
	 */
	public static NotificationData fromJson(String jsonstring) throws JSONException {
		final JSONObject json = new JSONObject(jsonstring);
		final int id = json.getInt("id");
		final int type = json.getInt("type");
		final String message = json.getString("message");
		final String metadata = json.getString("metadata");
		final boolean stacked = json.getBoolean("stacked");
		return new NotificationData(id, type, message, metadata, stacked);
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setStacked(boolean stacked) {
		this.stacked = stacked;
	}

	public final void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public final void setIntent(Intent intent) {
		this.intent = intent;
	}

	public final Intent getIntent() {
		return intent;
	}
}
