/*
 * ParallaxListView calls loadData on initialize and refresh, and showLoading or hideLoading on
 * release.
 */
package com.zalsabex.buzz.ui;

public interface RefreshListener {
    public void loadData();
    public void showLoading();
    public void hideLoading();
}
