package com.veltenex.gif;

/**
 * Receives notification when the GIF has completed a cycle of the animation.
 */
public interface AnimationListener {

    /**
     * Indicates that a cycle of the animation has completed.
     */
    public void onAnimationCompleted();
}
