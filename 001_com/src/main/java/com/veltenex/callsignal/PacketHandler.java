/*
 * Empty marker interface; the element type of the handler registry's table.
 */
package com.veltenex.callsignal;

public interface PacketHandler
{
}
