/*
 * Callback that ParallaxScrollListener calls once scrolling goes idle at the list's end.
 */
package com.zalsabex.buzz.ui;

public interface LoadMoreListener {
    public void onLoadMore();
}
