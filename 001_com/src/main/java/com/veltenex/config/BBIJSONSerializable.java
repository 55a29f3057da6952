/*
 * Contract for objects that convert themselves to and from JSON text.
 */
package com.veltenex.config;

import org.json.JSONException;

public interface BBIJSONSerializable {
	public abstract String toJSON() throws JSONException;
	public abstract void fromJSON(String json) throws JSONException;
}
