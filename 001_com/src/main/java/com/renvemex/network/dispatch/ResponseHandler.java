/*
 * Handles response packets for the id returned by getId2().
 */
package com.renvemex.network.dispatch;

public abstract interface ResponseHandler
{
  public abstract void handle(byte[] data, int size);
  
  public abstract int getId2();
}
