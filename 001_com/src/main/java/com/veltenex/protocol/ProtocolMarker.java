package com.veltenex.protocol;

/**
 * Marker interface.
 */
public interface ProtocolMarker {
    
}
