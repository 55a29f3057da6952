/*
 * Callbacks the list view uses to load data and to show or hide loading on pull release.
 */
package com.zalsabex.buzz.ui;

public abstract interface ParallaxListView$RefreshListener
{
    public abstract void loadData();
    
    public abstract void showLoading();
    
    public abstract void hideLoading();
}
