/*
 * Callback that receives a loaded result together with its response code.
 */
package com.zalsabex.game.data;

public interface DataCallback<T> {
    void onFinish(T obj, ResponseCode responseCode);
}
