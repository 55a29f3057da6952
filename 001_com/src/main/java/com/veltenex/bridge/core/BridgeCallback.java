/*
 * Empty marker interface; bridge classes store instances of it as their callback.
 */
package com.veltenex.bridge.core;

public interface BridgeCallback
{
}
