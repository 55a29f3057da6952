/*
 * Two-valued refresh state for the refresh list views.
 */
package com.zalsabex.buzz.ui;

public enum RefreshState {
    IS_REFRESHING,
    NOT_REFRESHING
}
