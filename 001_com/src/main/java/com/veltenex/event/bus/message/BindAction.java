/*
 * Whether a request event is binding or unbinding.
 */
package com.veltenex.event.bus.message;

public enum BindAction {
	BIND,
	UNBIND
}
