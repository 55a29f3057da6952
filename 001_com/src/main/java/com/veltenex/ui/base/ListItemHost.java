package com.veltenex.ui.base;

/**
 * The name the club and buzz privacy rows give BaseViewHost.
 */
public abstract class ListItemHost<T> extends BaseViewHost<T> {
}
