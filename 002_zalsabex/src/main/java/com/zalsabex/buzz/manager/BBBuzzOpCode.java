/*
 * Main command 0xa1 that __send puts on each packet BBBuzzNetworkAction sends.
 */
package com.zalsabex.buzz.manager;

public interface BBBuzzOpCode {
    public static final int MAIN_COMMAND = 0xa1;
}
