/*
 * Called by the scroll listener once scrolling goes idle after the list's end was reached.
 */
package com.zalsabex.buzz.ui;

public abstract interface ParallaxListView$LoadMoreListener
{
    public abstract void onLoadMore();
}
