/*
 * Singleton that sends game OAuth requests and accepts only the reply to the latest one, matched
 * by request id. A successful reply stores the open id through the BaseCacheManager string store
 * under keySuffix plus the app id, then calls back with the auth token. getOpenId builds the same
 * key to read it back.
 */
package com.veltenex.p.gameauth;

import Mobile.Game.GameOAuthResponse;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

public class GameAuthManager extends BaseCacheManager {
	private String keySuffix = "_app";
	
	private String requestId;
    private static volatile GameAuthManager instance;
    private GameAuthCallback callback;
    public static GameAuthManager getInstance() {
        if (instance == null) {
            synchronized (GameAuthManager.class) {
                if (instance == null) {
                    instance = new GameAuthManager();
                }
            }
        }
        return instance;
    }
	
	public GameAuthManager() {
		check();
	}
	
	@Override
	protected String _getPrefix() {
		return "game_auth";
	}
	
	public final void startAuth(String appId, String token, String scope) {
		// onAuthResponse accepts only this id, so starting a new auth makes replies to earlier
		// requests be dropped.
		requestId = new RequestId().toDecimalString();
		RequestSender.getInstance().requestGameOAuth(requestId, appId, token, scope);
	}
	
	public final void onAuthResponse(GameOAuthResponse response) {
		// Without a callback the reply is dropped before anything is stored, so setCallback must
		// be called before the reply arrives.
		if(callback==null) {
			return;
		}

		if(response.reqid==null || !response.reqid.equals(requestId)) {
			return;
		}
		
		if (response.success == true) {
			AppLog.info("Game OAuth succeeds Open ID %s", response.open_id);
			
			// For example, appid "42" gives the key "_app42", the same key getOpenId builds for
			// "42".
			String appId = keySuffix + response.appid;
			_setString(appId, response.open_id);
			
			// The open id has already been stored at this point, so it stays saved even when a
			// null appid makes this report failure.
			if (response.appid != null) {
				callback.onSuccess(response.auth_user_token);
			} else {
				callback.onFailure();
			}
		} else {
			AppLog.info("Game OAuth fails");
			callback.onFailure();
		}
	}
	
	public final void setCallback(GameAuthCallback callback) {
		this.callback = callback;
	}

	public final String getOpenId(String appId) {
		appId = keySuffix + appId;
		return _getString(appId, "");
	}
}
