package com.veltenex.ui.control;

/**
 * Hears the chat input's "@" tagging: mode 1 while a tag is being typed, 0 once it ends, and the
 * text typed after the "@" to search users with.
 */
public interface TagModeChangeListener {

    void onTagModeChanged(int mode);

    void onTagSearch(String key);
}
