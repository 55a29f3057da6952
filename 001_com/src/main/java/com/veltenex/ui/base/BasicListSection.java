package com.veltenex.ui.base;

/**
 * The name the game message center gives ListSection.
 */
public class BasicListSection<T> extends ListSection<T> {
}
