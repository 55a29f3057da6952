package com.veltenex.ui.base;

/**
 * The name the section rows of the club, bars and buzz screens give BaseViewHost.
 */
public abstract class BaseItemHost<T> extends BaseViewHost<T> {
}
