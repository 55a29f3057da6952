/*
 * Hand-rolled fling for BBPinchImageView that reposts itself every 25 ms on the main thread while
 * the view's scrolling flag is set. Each frame moves the image matrix by a fortieth of the
 * velocity and cuts both velocities by 300. It then either clamps the image to its bounds or
 * reports the drag. Clearing scrolling, as PinchGestureListener does on a new touch or fling, ends
 * the chain at the next frame.
 */
package com.veltenex.ui.control;

import com.veltenex.loop.MainThread;

final class FlingAnimationTask implements Runnable {
    final BBPinchImageView view;
    float velocityX;
    float velocityY;

    public FlingAnimationTask(BBPinchImageView pinchImageView, float initialVelocityX, float initialVelocityY) {
        super();
        this.view = pinchImageView;
        this.velocityX = 0f;
        this.velocityY = 0f;
        this.velocityX = initialVelocityX;
        this.velocityY = initialVelocityY;
    }

    @Override
    public final void run() {
        if (this.view.scrolling) {
            // For velocityX 1200 the image moves 30, 22.5 and 15 px over three frames. X then
            // drops to 300, which no longer passes this check.
            if (Math.abs(this.velocityX) > 300f || Math.abs(this.velocityY) > 300f) {
                this.view.imageMatrix.postTranslate(this.velocityX / 40f, this.velocityY / 40f);
                // Decelerate towards zero by a fixed step each frame.
                float tempSpeed = this.velocityY;
                this.velocityY = this.velocityY > 0f ? tempSpeed - 300f : tempSpeed + 300f;
                tempSpeed = this.velocityX;
                this.velocityX = this.velocityX > 0f ? tempSpeed - 300f : tempSpeed + 300f;
                if ((this.view.imageRect.bottom >= this.view.bottomBound && !(this.velocityY > 0f) ||
                        !this.view.canScrollY) &&
                        (this.view.imageRect.right >= this.view.rightBound && !(this.velocityX > 0f) ||
                                !this.view.canScrollX)) {
                    this.view.clampToBounds();
                } else {
                    this.view.notifyDrag(this.view.canScrollY);
                }

                MainThread.getInstance().postDelayed(this, 25);
            } else {
                this.view.scrolling = false;
            }
        }
    }
}
