package com.zalsabex.chathead;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimRes;
import com.zalsabex.ResourceIds;

import java.util.Iterator;

/**
 * Handles taps, long presses and flings for one head, and shares start state with its touch
 * listener.
 */
final class ChatHeadGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ChatHeadTouchListener touchHandler;
    final ChatHeadManager manager;
    final ChatHead chatHead;


    ChatHeadGestureListener( ChatHeadTouchListener touchHandler, ChatHeadManager manager,
            ChatHead chatHead )
    {
        this.touchHandler = touchHandler;
        this.manager = manager;
        this.chatHead = chatHead;
    }


    /**
     * Mirrors the ACTION_DOWN setup, since the detector may consume the down event before onTouch
     * sees it.
     */
    @Override
    public final boolean onDown( MotionEvent ev )
    {
        Iterator iterator = this.touchHandler.manager.chatHeads.iterator();

        while ( iterator.hasNext() )
        {
            ChatHead chatHead = (ChatHead) iterator.next();
            chatHead.restAllSprings();
        }
        this.touchHandler.startX = this.chatHead.getRawX();

        this.touchHandler.startY = this.chatHead.getClampedY();
        this.touchHandler.touchDownRawX = ev.getRawX();
        this.touchHandler.touchDownRawY = ev.getRawY();
        return super.onDown(ev);
    }


    @Override
    public final boolean onSingleTapUp( MotionEvent ev )
    {
        // A tap is forwarded as a click on the head view.
        this.chatHead.getHeadView().performClick();
        boolean handled = true;
        return handled;
    }


    @Override
    public final void onLongPress( MotionEvent ev )
    {
        // Shows the trash button just as a long drag does; it is only created the first time.
        if ( !this.touchHandler.manager.trashVisible )
        {
            this.touchHandler.manager.trashVisible = true;
            if ( this.touchHandler.manager.trashButton == null )
            {
                this.touchHandler.manager.trashButton = new DeleteButton(
                        this.touchHandler.manager.chatHeadContext);
                this.touchHandler.manager.trashButton.setY(ChatHeadConfig.leftEdge);
                this.touchHandler.manager.trashButton.setX(
                        ChatHeadConfig.screenWidth / 2 - ChatHeadConfig.headWidth / 2);
                this.touchHandler.manager.trashButton.show();
            }

            this.touchHandler.manager.trashButton.setY(ChatHeadConfig.leftEdge);
            this.touchHandler.manager.trashButton.setPositionCurrentValue(-ChatHeadConfig.headSize);
            this.touchHandler.manager.trashButton.setPositionEndValue(ChatHeadConfig.smallSize);
        }
    }


    @Override
    public final boolean onFling( MotionEvent ev1, MotionEvent ev,
            float velocityX, float velocityY )
    {
        boolean handled;

        handled = false;
        // Flings are only handled while touchHandler.ready is false. The constructor sets it to
        // true, and nothing here changes it.
        if ( !this.touchHandler.ready )
        {
            float absX = Math.abs(velocityX);
            float absY = Math.abs(velocityY);
            float diff_x = ev.getRawX() - this.touchHandler.touchDownRawX;
            float diff_y = ev.getRawY() - this.touchHandler.touchDownRawY;
            // The vertical drift allowed for a horizontal swipe is one and a half head sizes.
            int maxDiffY = ChatHead.getHeadSize() + ChatHead.getHeadSize() / 2;
            this.touchHandler.velocityTracker.computeCurrentVelocity(1000);
            float vx = this.touchHandler.velocityTracker.getXVelocity();
            this.touchHandler.velocityTracker.getYVelocity();

            if ( (velocityX > ChatHeadConfig.swipeDistance) && (absY < absX)
                    && (Math.abs(diff_y) < maxDiffY)
                    && (Math.abs(diff_x) > ChatHeadConfig.oneThirdWidth) )
            {
                // After a move, the swipe also needs a tracked velocity of at least a quarter of
                // the fling velocity in the same direction.
                if ( (!this.touchHandler.moved) ||
                        !(vx <
                                velocityX / 4) )
                {
                    Animation anim = AnimationUtils
                            .loadAnimation(
                                    this.touchHandler.chatHead.getHeadView().getContext(),
                                    AnimRes.alpha_out);
                    anim.setAnimationListener(new RemoveAnimationListener(this.touchHandler));
                    this.touchHandler.chatHead
                            .getHeadView().findViewById(ResourceIds.imgview).startAnimation(anim);
                    handled = true;
                }
            }
            else if ( (velocityX < -ChatHeadConfig.swipeDistance) && (absY < absX)
                    && (Math.abs(diff_y) < maxDiffY)
                    && (Math.abs(diff_x) > ChatHeadConfig.oneThirdWidth) )
            {
                if ( (!this.touchHandler.moved) ||
                        !(vx >
                                velocityX / 4) )
                {
                    Animation anim = AnimationUtils
                            .loadAnimation(
                                    this.touchHandler.chatHead.getHeadView().getContext(),
                                    AnimRes.alpha_out);
                    anim.setAnimationListener(new RemoveAnimationListener(this.touchHandler));
                    this.touchHandler.chatHead
                            .getHeadView().findViewById(ResourceIds.imgview).startAnimation(anim);
                    handled = true;
                }
            }
        }

        return handled;
    }

}
