package com.veltenex.ui.base;

/**
 * The name the buzz privacy list gives ListSection.
 */
public class HostListSection<T> extends ListSection<T> {
}
