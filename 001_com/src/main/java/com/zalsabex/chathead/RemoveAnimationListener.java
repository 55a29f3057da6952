package com.zalsabex.chathead;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * Runs after the fade-out animation to take the head off screen and out of the list, then stops
 * the service when none remain.
 */
final class RemoveAnimationListener implements Animation.AnimationListener
{
    final ChatHeadTouchListener touchListener;


    RemoveAnimationListener(ChatHeadTouchListener touchHandler)
    {
        this.touchListener = touchHandler;
    }


    @Override
    public final void onAnimationStart(Animation animation)
    {
    }


    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // The springs are put at rest first, so no further updates reach a view that is being
        // removed.
        this.touchListener.chatHead.setSpringsAtRest();
        this.touchListener.chatHead.removeFromWindow();
        this.touchListener.manager.chatHeads.remove( this.touchListener.chatHead);
        if ( (this.touchListener.manager.trashButton != null)
                && (this.touchListener.manager.trashVisible) )
        {
            this.touchListener.manager.trashButton.setY(ChatHeadConfig.leftEdge);
            this.touchListener.manager.trashButton.setPositionEndValue( ChatHeadConfig.leftEdge);
        }

        this.touchListener.manager.trashVisible = false;
        // Stopping the service here ends the process through ChatHeadService.onDestroy.
        if ( this.touchListener.manager.chatHeads.size()
                == 0 )
        {
            this.touchListener.manager.chatHeadContext.stopService(
                    new Intent( this.touchListener.manager.chatHeadContext,
                            ChatHeadService.class));
        }
    }


    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
