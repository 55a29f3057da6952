package com.veltenex.bridge;

/**
 * Marker interface for activities that host the JavaScript bridge.
 */
public interface BridgeListener
{

}
