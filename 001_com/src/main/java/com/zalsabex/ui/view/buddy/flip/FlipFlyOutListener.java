/*
 * Lifecycle listener for the fly-out animator; it reaches the controller's state through
 * owner.owner. It disables the card while it moves. On end or cancel it re-enables the card,
 * clears the controller's dragView and animating flag, and then calls onDismissed.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;

final class FlipFlyOutListener implements Animator.AnimatorListener
{
    final FlipFlyOutRunnable owner;

    FlipFlyOutListener(FlipFlyOutRunnable owner)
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
        // Translation, rotation and alpha are put back and resetDrag hides the labels, so the view
        // returns untransformed.
        owner.owner.dragView.setTranslationX(0f);
        owner.owner.dragView.setTranslationY(0f);
        owner.owner.dragView.setRotation(0f);
        owner.owner.dragView.setAlpha(1f);

        owner.owner.dragView.resetDrag();
        owner.owner.dragView.setEnabled(true);
        owner.owner.dragView = null;
        // animating is cleared before onDismissed, so the listener may start another fly-out from
        // inside that callback.
        owner.owner.animating = false;

        owner.owner.listener.onDismissed();
    }

    @Override
    public final void onAnimationCancel(Animator aanimation)
    {
        // Cancel skips the transform reset and leaves the view as the animation left it.
        owner.owner.dragView.setEnabled(true);
        owner.owner.dragView = null;
        owner.owner.animating = false;
        
        owner.owner.listener.onDismissed();
    }

    @Override
    public final void onAnimationRepeat(Animator aanimation)
    {
       
    }
}
