/*
 * Handler for packets of one id that carry a non-empty payload.
 */
package com.renvemex.network.dispatch;

public abstract interface PacketReceiver
{
  public abstract int getId();
  
  public abstract void receive(byte[] data, int size);
}
