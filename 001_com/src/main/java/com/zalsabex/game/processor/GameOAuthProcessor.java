/*
 * Handles game command 1 by decoding the buffer slice into a GameOAuthResponse and handing it to
 * GameAuthManager; when called through process, any exception from parsing or handling is caught
 * and logged there.
 */
package com.zalsabex.game.processor;

import Mobile.Game.GameOAuthResponse;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.p.gameauth.GameAuthManager;

public final class GameOAuthProcessor extends BaseGameProcessor {

    @Override
    public final int getCommand() {
        return 1;
    }

    @Override
    public final void handle(byte[] buffer, int offset, int len) {
        GameOAuthResponse response = ProtoCodec.CursorCodec.parseFrom(buffer, offset, len, GameOAuthResponse.class);
        GameAuthManager.getInstance().onAuthResponse(response);
    }
}
