/*
 * Finishes the doodle activity once the exit confirm box is accepted; a cancel leaves the screen
 * open.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class DoodleExitConfirmCallback implements ConfirmBoxCallback
{

    BTDoodleView view;

    DoodleExitConfirmCallback(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel)
    {
        if (!cancel)
        {
            view.finishActivity();
        }
    }
}
