package com.veltenex.ui.base;

/**
 * The name the club and bars screens give ListSection.
 */
public class HostSection<T> extends ListSection<T> {
}
