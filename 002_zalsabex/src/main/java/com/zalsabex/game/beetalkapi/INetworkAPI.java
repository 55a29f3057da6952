/*
 * Sends a raw byte array and reports the outcome as a boolean.
 */
package com.zalsabex.game.beetalkapi;

public interface INetworkAPI {
    boolean sendRawData(byte[] data);
}
