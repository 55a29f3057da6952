package com.veltenex.ui.base;

/**
 * The name the screens' sections give ListSection.
 */
public class BaseListAdapter<T> extends ListSection<T> {
}
