/*
 * Listener told when a refresh delivers data or fails with a code.
 */
package com.zalsabex.game.data;

public interface DataRefreshListener<T> {
    void onDataRefresh(T obj, ResponseCode responseCode);
}
