/*
 * Implemented by BTFlipDragView; FlipLabelAnimator reports finished, cancelled or refused label
 * animations through it.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipDragCallback
{
    public void onFlipCommitted(boolean towardLike);
    
    public void onFlipCancelled(boolean towardLike);
}
