/*
 * FlipResetController's callback, run after the snap-back animation ends or is cancelled.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipResetCallback
{
    public void onReset();
}
