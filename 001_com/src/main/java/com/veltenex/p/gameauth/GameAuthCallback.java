/*
 * Receives the outcome of a game OAuth request from GameAuthManager: the auth user token or a
 * failure.
 */
package com.veltenex.p.gameauth;

public interface GameAuthCallback {

	public void onSuccess(String authUserToken);
	
	public void onFailure();

}
