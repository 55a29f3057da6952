/*
 * Lifecycle listener for the snap-back animator. It disables the card while it moves. On end it
 * clears the drag state and re-enables the card; on cancel it only re-enables it. In both cases
 * the controller's animating flag is cleared before any FlipResetCallback gets onReset.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;

final class FlipResetAnimatorListener implements Animator.AnimatorListener
{
    final FlipResetRunnable owner;

    FlipResetAnimatorListener(FlipResetRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator aanimation)
    {
        owner.owner.dragView.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator aanimation)
    {
        // resetDrag hides both labels and zeroes the offsets. dragBy(0) then sets label alpha and
        // rotation for a centred card.
        owner.owner.dragView.resetDrag();
        owner.owner.dragView.dragBy(0);
        owner.owner.dragView.setEnabled(true);
        owner.owner.animating = false;
        
        if (owner.owner.callback != null)
        {
            owner.owner.callback.onReset();
        }
    }

    @Override
    public final void onAnimationCancel(Animator aanimation)
    {
        owner.owner.dragView.setEnabled(true);
        // Unlike end, cancel leaves the offsets and labels as the last frame set them.
        owner.owner.animating = false;
        
        if (owner.owner.callback != null)
        {
            owner.owner.callback.onReset();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator aanimation)
    {
        
    }
}
