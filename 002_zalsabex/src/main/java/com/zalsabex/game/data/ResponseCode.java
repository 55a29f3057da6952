/*
 * Outcome codes passed with results and refresh notifications to callers.
 */
package com.zalsabex.game.data;

public enum ResponseCode {
    SUCCESS,
    LOGIC_ERROR,
    TIMEOUT,
    NO_CONNECTION,
    NETWORK_TIMEOUT,
    ERROR_UNKNOWN,
}
