package com.veltenex.ui.base;

/**
 * A list row hosted by a section: the name the hosts' sections and adapters give a ListItem.
 */
public interface ItemHost extends ListItem {
}
