/*
 * Declares a single no-argument method, onDone, for signalling completion.
 */
package com.zalsabex.ui.view.chat.selection.share;

public interface ShareCallback
{
    void onDone();
}
