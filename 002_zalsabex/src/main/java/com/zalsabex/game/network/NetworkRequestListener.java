/*
 * Receives either a typed result or a failure ResponseCode.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.data.ResponseCode;

public interface NetworkRequestListener<T> {

    public void onSuccess(T result);

    public void onException(ResponseCode code);
}
