/*
 * Holds one int; the byte constructor ignores its argument and delegates to the private one.
 */
package com.zalsabex.ui.view.doodle;

class ConstructorBridge {
	public int value;
	
	private ConstructorBridge() {}

	ConstructorBridge(byte b) {
		this();
	}
}
