package com.zalsabex.chathead;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;

import com.facebook.rebound.SpringConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Drags a head, snaps it to a screen edge on release, and handles drops onto the trash button. The
 * gesture detector sees each event first.
 */
final class ChatHeadTouchListener implements View.OnTouchListener
{
    private GestureDetectorCompat gestureDetector;
    boolean ready;
    final ChatHeadManager manager;
    int startX;
    int startY;
    float touchDownRawX;
    float touchDownRawY;
    VelocityTracker velocityTracker;
    ChatHead chatHead;
    boolean moved;
    private long downTime;


    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    ChatHeadTouchListener(ChatHeadManager manager, ChatHead chatHead, byte marker)
    {
        this(manager, chatHead);
    }


    private ChatHeadTouchListener(ChatHeadManager manager, ChatHead chatHead)
    {
        this.manager = manager;
        this.moved = false;
        this.downTime = 0L;
        this.ready = true;
        this.chatHead = chatHead;
        this.velocityTracker = VelocityTracker.obtain();
        this.gestureDetector =
                new GestureDetectorCompat(chatHead.getHeadView().getContext(),
                        new ChatHeadGestureListener(this, manager, chatHead));
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean handled = true;

        // Events the gesture detector consumes, such as a tap or a fling, skip the raw drag
        // handling below.
        if ( !this.gestureDetector.onTouchEvent(event) )
        {
            switch ( event.getAction() )
            {
                // All springs are stopped and the start position is recorded, so later move
                // deltas are measured from here.
                case MotionEvent.ACTION_DOWN:
                    Iterator iterator = this.manager.chatHeads.iterator();

                    while ( iterator.hasNext() )
                    {
                        ChatHead chatHead = (ChatHead) iterator.next();
                        chatHead.restAllSprings();
                    }
                    this.downTime = System.currentTimeMillis();
                    this.startX = this.chatHead.getRawX();
                    this.startY = this.chatHead.getClampedY();
                    this.touchDownRawX = event.getRawX();
                    this.touchDownRawY = event.getRawY();
                    // A fresh tracker is obtained on each touch-down, so velocity covers only the
                    // current gesture.
                    this.velocityTracker = VelocityTracker.obtain();
                    this.velocityTracker.addMovement(event);
                    break;

                // Up and cancel are handled alike: the release velocity is handed to the springs.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.velocityTracker.addMovement(event);
                    // The units are 1000, so velocities are in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float velx = this.velocityTracker.getXVelocity();
                    float vely = this.velocityTracker.getYVelocity();
                    this.chatHead.setXVelocity(velx);
                    this.chatHead.setYVelocity(vely);
                    this.chatHead.setXCurrentValue(this.chatHead.getRawX());
                    this.chatHead.setYCurrentValue(this.chatHead.getClampedY());

                    // Releasing over a visible trash button sends the head into it;
                    // FadeOutSpringListener then fades it out and removes it.
                    if ( (this.manager.trashVisible)
                            && (this.manager.trashButton.overlapsHead(this.chatHead)) )
                    {
                        this.chatHead.addXListener(new FadeOutSpringListener(this));
                        this.chatHead.setXSpringConfig(ChatHeadConfig.fastSpringConfig);
                        this.chatHead.setYSpringConfig(ChatHeadConfig.fastSpringConfig);
                        this.chatHead.setOverrideX(this.manager.trashButton.getX());
                        this.chatHead.setOverrideY(this.manager.trashButton.getY());
                        this.chatHead.setXEndValue(this.manager.trashButton.getX());
                        this.chatHead.setYEndValue(this.manager.trashButton.getY());
                        this.manager.trashButton.collapse();
                    }
                    else
                    {
                        // Tension 20 and friction 3 give a loose spring with visible bounce as the
                        // head snaps to the side.
                        SpringConfig config =
                                SpringConfig.fromOrigamiTensionAndFriction(20.0, 3.0);
                        this.chatHead.setXSpringConfig(config);
                        this.chatHead.setYSpringConfig(config);
                        if ( (this.manager.trashButton != null)
                                && (this.manager.trashVisible) )
                        {
                            this.manager.trashButton.setY(ChatHeadConfig.leftEdge);
                            this.manager.trashButton.setPositionEndValue(ChatHeadConfig.leftEdge);
                        }

                        this.manager.trashVisible = false;

                        WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
                        label116:
                        {
                            int rawY;
                            int headX1 = ChatHead.getHeadSize();
                            int rawX1 = this.chatHead.getRawX();
                            rawY = this.chatHead.getClampedY();

                            int rawX2 = this.chatHead.getRawX() + ChatHeadConfig.headWidth;
                            int rawY2 = this.chatHead.getClampedY() + ChatHead.getHeadSize();
                            int clampedY = this.chatHead.getRawX();
                            // The horizontal center is the mean of the left and right edges, for
                            // example (100 + 160) / 2 = 130.
                            clampedY = (rawX2 + clampedY) / 2;
                            int clampedY2 = this.chatHead.getClampedY();

                            // snap to the screen side nearest to the head's center
                            if ( clampedY > ChatHeadConfig.screenWidth / 2 )
                            {
                                layout.x = ChatHeadConfig.maxX;
                            }
                            else
                            {
                                layout.x = ChatHeadConfig.minX;
                            }

                            layout.y = rawY;
                            ArrayList sameSideHeads = new ArrayList(0);
                            // The dragged head is always in this list, so a size of 1 means no
                            // other heads are on its side.
                            sameSideHeads.add(this.chatHead);
                            Iterator headIt = this.manager.chatHeads.iterator();
                            while ( headIt.hasNext() )
                            {
                                ChatHead otherHead = (ChatHead) headIt.next();
                                if ( (this.chatHead.isSameSideAs(otherHead))
                                        && (this.chatHead != otherHead) )
                                {
                                    sameSideHeads.add(otherHead);
                                }
                            }

                            ChatHead previousHead = null;
                            ChatHead nextHead = null;

                            if ( 1 != sameSideHeads.size() )
                            {
                                Collections.sort(sameSideHeads, new YComparator(this.manager));

                                // The index of the dragged head in the top-to-bottom order; its
                                // neighbours sit at i-1 and i+1.
                                int i = sameSideHeads.indexOf(this.chatHead);

                                if ( i > 0 )
                                {
                                    previousHead = (ChatHead) sameSideHeads.get(i - 1);
                                }

                                if ( i < sameSideHeads.size() - 1 )
                                {
                                    nextHead = (ChatHead) sameSideHeads.get(i + 1);
                                }

                                if ( (previousHead != null)
                                        && (this.chatHead.overlapsVertically(previousHead)) )
                                {
                                    int prevHeadY =
                                            ((ChatHead) sameSideHeads.get(i)).getClampedY();
                                    sameSideHeads.get(i);
                                    label305:
                                    {
                                        int headSize = ChatHead.getHeadSize();
                                        // If there is room above, with a Y past i head sizes, the
                                        // earlier heads are pushed up instead of this head moving
                                        // down.
                                        if ( (i > 0) && (prevHeadY > headSize * i) )
                                        {
                                            break label305;
                                        }

                                        // The head is placed right below the head before it; the
                                        // two rawY terms cancel.
                                        layout.y = (previousHead.getBottomEdge() - rawY + rawY);
                                        this.chatHead.setRawY(layout.y);
                                        if ( (nextHead != null)
                                                && (this.chatHead.overlapsVertically(nextHead)) )
                                        {
                                            nextHead.setRawY((layout.y +
                                                    headX1) - nextHead.getClampedY() +
                                                    nextHead.getClampedY());
                                            ChatHeadManager.pushNextHeads(nextHead, sameSideHeads);
                                        }
                                        // Leaves the layout block at once, skipping the overlap
                                        // check against the next head.
                                        break label116;
                                    }

                                    // The head before is lifted by its overlap so that its bottom
                                    // edge meets rawY.
                                    previousHead.setRawY(previousHead.getClampedY() -
                                            (previousHead.getClampedY() + ChatHead.getHeadSize() -
                                                    rawY));
                                    ChatHeadManager.pushPreviousHeads(previousHead,
                                            sameSideHeads);
                                }

                                if ( ((nextHead != null)
                                        && (this.chatHead.overlapsVertically(nextHead))) )
                                {
                                    int nextHeadY =
                                            ((ChatHead) sameSideHeads.get(i)).getClampedY();
                                    sameSideHeads.get(i);
                                    int headSize = ChatHead.getHeadSize();
                                    int headCount = sameSideHeads.size();
                                    // If the head is last, or there is not room below for the
                                    // remaining heads, this head moves up instead of pushing the
                                    // next heads down.
                                    if ( (i == sameSideHeads.size() - 1) ||
                                            (ChatHeadConfig.screenHeight - nextHeadY <= headSize
                                                    * (headCount - i)) )
                                    {
                                        layout.y = rawY -
                                                (this.chatHead.getBottomEdge() - nextHead.getClampedY());
                                        this.chatHead.setRawY(layout.y);
                                        if ( (previousHead != null)
                                                && ((this.chatHead.overlapsVertically(previousHead))) )
                                        {
                                            rawX1 =
                                                    previousHead.getBottomEdge() - layout.y;
                                            previousHead.setRawY(previousHead.getClampedY() -
                                                    rawX1);
                                            ChatHeadManager.pushPreviousHeads(previousHead,
                                                    sameSideHeads);
                                        }
                                    }
                                    else
                                    {
                                        // The next head is placed at this head's bottom edge,
                                        // rawY2; the clamped terms cancel.
                                        nextHead.setRawY((rawY2 -
                                                nextHead.getClampedY() + nextHead.getClampedY()));
                                        ChatHeadManager.pushNextHeads(nextHead, sameSideHeads);
                                    }
                                }
                            }
                        }

                        // The resolved position becomes both the override and the spring target.
                        this.chatHead.setOverrideX(layout.x);
                        this.chatHead.setOverrideY(layout.y);
                        this.chatHead.setXEndValue(layout.x);
                        this.chatHead.setYEndValue(layout.y);
                    }
                    break;

                // The offsets are measured from the touch-down point, not from the last move.
                case MotionEvent.ACTION_MOVE:
                    int diff_x = (int) (event.getRawX() - this.touchDownRawX);
                    int diff_y = (int) (event.getRawY() - this.touchDownRawY);

                    this.velocityTracker.addMovement(event);

                    if ( (this.manager.trashVisible)
                            && (this.manager.trashButton.overlapsHead(this.chatHead)) )
                    {
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        int center_x = ChatHeadConfig.deleteButtonSmall / 2;
                        int tmp = this.manager.trashButton.getLayoutParams().x;
                        center_x += tmp;
                        int center_y = ChatHeadConfig.deleteButtonSmall / 2;
                        tmp = this.manager.trashButton.getLayoutParams().y;
                        center_y += tmp;
                        int abs_x = Math.abs(x - center_x);
                        int abs_y = Math.abs(y - center_y);

                        // Within snapThreshold of the trash center on both axes, the head locks
                        // onto the enlarged trash button.
                        if ( (abs_x <= ChatHeadConfig.snapThreshold)
                                && (abs_y <= ChatHeadConfig.snapThreshold) )
                        {
                            this.manager.trashButton.expand();
                            this.chatHead.setXSpringConfig(ChatHeadConfig.releaseSpringConfig);
                            this.chatHead.setYSpringConfig(ChatHeadConfig.releaseSpringConfig);
                            diff_x = this.manager.trashButton.getX() +
                                    ChatHeadConfig.deleteButtonLarge / 2 - ChatHeadConfig.headWidth / 2;
                            diff_y = this.manager.trashButton.getY() +
                                    ChatHeadConfig.deleteButtonLarge / 2 - ChatHeadConfig.headWidth / 2;
                            this.chatHead.setOverrideX(diff_x);
                            this.chatHead.setOverrideY(diff_y);
                            this.chatHead.setXEndValue(diff_x);
                            this.chatHead.setYEndValue(diff_y);
                        }
                        else
                        {
                            this.chatHead.setOverrideX(this.startX + diff_x);
                            this.chatHead.setOverrideY(this.startY + diff_y);
                            this.chatHead.setXEndValue(this.startX + diff_x);
                            this.chatHead.setYEndValue(this.startY + diff_y);
                            this.manager.trashButton.collapse();
                        }
                    }
                    else
                    {
                        long ts = System.currentTimeMillis();
                        // Dragging longer than longPressTimeout shows the trash button, which is
                        // created lazily only once and reused.
                        if ( ts - this.downTime > ChatHeadConfig.longPressTimeout )
                        {

                            if ( !this.manager.trashVisible )
                            {
                                this.manager.trashVisible = true;
                                if ( this.manager.trashButton == null )
                                {
                                    this.manager.trashButton = new DeleteButton(
                                            this.manager.chatHeadContext);
                                    this.manager.trashButton.setY(ChatHeadConfig.leftEdge);
                                    this.manager.trashButton.setX(
                                            ChatHeadConfig.screenWidth / 2 - ChatHeadConfig.headWidth / 2);
                                    this.manager.trashButton.show();
                                }

                                this.manager.trashButton.setY(ChatHeadConfig.leftEdge);
                                // The trash button slides in from minus headSize to smallSize.
                                this.manager.trashButton.setPositionCurrentValue(-ChatHeadConfig.headSize);
                                this.manager.trashButton.setPositionEndValue(ChatHeadConfig.smallSize);
                            }
                        }

                        // While dragging, the current spring values are set directly, so the head
                        // follows the finger with no animation.
                        this.chatHead.setXCurrentValue(this.startX + diff_x);
                        this.chatHead.setYCurrentValue(this.startY + diff_y);
                    }
                    break;
                default:
                    handled = false;
            }

            return handled;
        }

        return true;
    }

}
