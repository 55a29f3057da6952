/*
 * Cancelable task whose start hook only calls owner.showError(); the byte-marker constructor just
 * delegates.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.util.CancelableRunnable;

final class FlipShowErrorTask extends CancelableRunnable
{
    final BTBuddyFlipView owner;

    FlipShowErrorTask(BTBuddyFlipView owner)
    {
        super();
        this.owner = owner;
    }

    FlipShowErrorTask(BTBuddyFlipView owner, byte marker)
    {
        this(owner);
    }

    @Override
    protected final void start()
    {
        owner.showError();
    }
}
