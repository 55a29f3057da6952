/*
 * Request modes; sendRequest() treats only REQUEST_NO_RESPONSE differently, skipping id
 * allocation.
 */
package com.renvemex.network.request;

public enum ResponseMode {
		  REQUEST_AND_RESPONSE,
		  REQUEST_NO_RESPONSE,
		  REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
		}
