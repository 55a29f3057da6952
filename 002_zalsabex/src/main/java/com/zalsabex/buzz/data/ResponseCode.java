/*
 * Six outcome values a request can report, running from success through timeouts and connection
 * loss to an unknown error.
 */
package com.zalsabex.buzz.data;

public enum ResponseCode {
	SUCCESS,
	LOGIC_ERROR,
	TIMEOUT,
	NO_CONNECTION,
	NETWORK_TIMEOUT,
	ERROR_UNKNOWN
}
