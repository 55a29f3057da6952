/*
 * RefreshScrollListener arms a load-more only while the state is NOT_LOADING.
 */
package com.zalsabex.buzz.ui;

public enum LoadingState {
    IS_LOADING_MORE,
    NOT_LOADING
}
