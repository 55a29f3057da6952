/*
 * Handler for pushes by id; it receives only the data bytes, without a size.
 */
package com.renvemex.network.dispatch;

public abstract interface PushHandler
{
  public abstract int getId();
  
  public abstract void handle(byte[] data);
}
