/*
 * Turns touches on the card into a drag-and-swipe gesture. A down records where it began. The
 * first move shows the drag card (flipView.flipView) holding a snapshot of the current card and
 * loads the next user underneath; every move then shifts that card and highlights like or dislike.
 * On release, a touch that never dragged opens the profile, while a far enough drag likes or
 * dislikes the user and flies the card out. isDragging and currentUserId are shared with the like
 * and dislike listeners, which ignore taps while isDragging is set.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UiPrefs;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.TimeUtils;

final class FlipTouchListener implements View.OnTouchListener {
    /**
     * Position of the previously handled event; each move adds only the change since then, and
     * then overwrites this position.
     */
    int startRawX;
    int startRawY;
    
    int rawX;
    int rawY;
    int deltaX;
    int deltaY;
    int totalDeltaX;
    int totalDeltaY;
    int distanceSquared;
    /**
     * Position of the down event; totals measured from here drive dragBy, the button highlights
     * and the swipe decision.
     */
    int downRawX;
    int downRawY;
    /**
     * A squared length, so it compares directly with distanceSquared without a square root.
     */
    final int touchSlop;
    /**
     * Set once the finger has passed touchSlop from the down point; a release that never set it
     * also opens the profile.
     */
    boolean moved;
    
    long downTime;
    
    final BTBuddyFlipView flipView;
    
    FlipTouchListener(BTBuddyFlipView flipView) {
        this.flipView = flipView;
        this.touchSlop = DimensionConstants.sizeFive * DimensionConstants.sizeFive;
        this.moved = false;
    }

	@Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the first pointer drives the card; events for a second pointer are just logged,
        // though they are still consumed by the return below.
        if (event.getActionIndex() > 0) {
            AppLog.debug("flip-index action index %d", event.getActionIndex());
        } else {
            int action = (event.getActionMasked());
            
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = TimeUtils.getCurrentMillis();
                // Each gesture starts out not dragging; the first move switches dragging on.
                flipView.isDragging = false;
                
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                startRawX = (int) event.getRawX();
                startRawY = (int) event.getRawY();
                AppLog.debug("flip-index action down");
                break;
                
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture sets up the drag card once; later moves skip this
                // block.
                if (!flipView.isDragging) {
                    flipView.currentUserId = flipView.currentUserId;
                    flipView.flipView.setVisibility(View.VISIBLE);
                    // place the dragged card at its start position
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flipView.flipView.getLayoutParams();
                    params.leftMargin = BTBuddyFlipView.sideMargin;
                    params.topMargin = BTBuddyFlipView.topMargin;
                    flipView.flipView.setLayoutParams(params);
                    // use a snapshot of the current card as the dragged card's background
                    BitmapDrawable cache = flipView.getCachedView();
                    flipView.flipView.setBackgroundDrawable(cache);
                    flipView.isDragging = true;                    
                    
                    // The card underneath shows the next queued user (index 1) if that user's
                    // avatar is ready, and is reset otherwise, so the stack looks advanced while
                    // the current user is dragged.
                    BBUserInfo nextUser = FlipManager.getInstance().getUserInfoAt(1);
                    if (flipView.hasReadyAvatar(nextUser)) {
                	    flipView.bindUser(nextUser);
                    } else {
                	    flipView.resetCard();
                    }
                    moved = false;
                }
                
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();

                // Example: the previous event was at x 100 and this one is at 130, so deltaX is 30
                // and leftMargin grows by 30; startRawX then becomes 130.
                deltaX = rawX - startRawX;
                deltaY = rawY - startRawY;
                
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flipView.flipView.getLayoutParams();
                params.leftMargin = params.leftMargin + deltaX;
                params.rightMargin = -BTBuddyFlipView.cardSize;
                params.topMargin = params.topMargin + deltaY;
                params.bottomMargin = -BTBuddyFlipView.cardSize;
                flipView.flipView.setLayoutParams(params);

                // Totals are measured from the down point; for example, (30, 40) gives a
                // distanceSquared of 2500.
                totalDeltaX = rawX - downRawX;
                totalDeltaY = rawY - downRawY;
                distanceSquared = totalDeltaX * totalDeltaX
                        + totalDeltaY * totalDeltaY;
                
                if (distanceSquared > touchSlop && !moved) {
                    moved = true;
                }
                
                // Only the horizontal total is passed to dragBy; vertical motion moves the card
                // but not this value.
                flipView.flipView.dragBy(totalDeltaX);
                
                // try to adjust the state of the buttons
                if (distanceSquared >= BTBuddyFlipView.dragThreshold) {
                    if (totalDeltaX > 0) {
                        flipView.likeButton.setPressed(true);
                        flipView.dislikeButton.setPressed(false);
                    } else {
                        flipView.likeButton.setPressed(false);
                        flipView.dislikeButton.setPressed(true);
                    }
                } else {
                    flipView.likeButton.setPressed(false);
                    flipView.dislikeButton.setPressed(false);
                }
                
                startRawX = rawX;
                startRawY = rawY;
                break;
                
            case MotionEvent.ACTION_UP:
                // With no drag since the down, the release counts as a tap on the card, which
                // opens the profile; refreshCard below still runs.
                if (!flipView.isDragging) {
                    flipView.userInfoClickListener.onClick(v);
                } else {
                    // The flag is cleared first so the click listeners respond again, whichever
                    // branch follows.
                    flipView.isDragging = false;
                    
                    boolean animated = false;
                    boolean commited = false;
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();

                    deltaX = rawX - startRawX;
                    deltaY = rawY - startRawY;

                    totalDeltaX = rawX - downRawX;
                    totalDeltaY = rawY - downRawY;
                    distanceSquared = totalDeltaX
                            * totalDeltaX + totalDeltaY * totalDeltaY;
                    
                    // A drag that never left the slop also counts as a tap; the swipe check below
                    // runs afterwards anyway.
                    if (!moved && flipView.currentUserId != -1) {
                	    // consider this as a click.
                	    BTUserInfoActivity.launch(flipView.getActivity(), flipView.currentUserId);
                    }
                    
                    // A swipe needs a release beyond dragThresholdSquared and a user on the card;
                    // right means like, and left or zero means dislike.
                    if (distanceSquared > BTBuddyFlipView.dragThresholdSquared && flipView.currentUserId != -1) {
                        if (totalDeltaX > 0) {                                
                            AppLog.debug("flip- like confirm %d", flipView.currentUserId);
                            // With confirmation on, which is the default, the dialog takes over,
                            // and the break skips the fly-out, the button reset and refreshCard.
                            if (UiPrefs.getInstance()._getBoolean(
                                    "flip_like_confirm", true)) {
                                flipView.showLikeConfirm(flipView.currentUserId);
                                break;
                            }
                            flipView.markUserHandled(flipView.currentUserId);
                            animated = true;
                            commited = true;
                        } else {
                            AppLog.debug("flip- dislike confirm %d", flipView.currentUserId);
                            // A dislike is recorded at once and the card flies out with commited
                            // false; a like flies out with true.
                            FlipManager.getInstance().markDislike(flipView.currentUserId, 0);
                            flipView.showReminder();
                            animated = true;
                            commited = false;
                        }
                        
                    } 
                    
                    // The fly-out runs only for a swipe when the label animator exists on API 12
                    // or later; otherwise the card is dismissed through onDismissed, and the break
                    // skips refreshCard.
                    if (animated && flipView.labelAnimator != null && GoogleServices.isApi12OrLater()) {
                        flipView.flyOutController.flyOut(flipView.flipView, commited);
                    } else if (flipView != null) {
                	flipView.likeButton.setPressed(false);
                	flipView.dislikeButton.setPressed(false);
                	flipView.currentUserId = -1;
                	flipView.onDismissed();
                	break;
                    }
                        
                    // After a fly-out, the buttons and the current user are cleared so that
                    // refreshCard below loads the next card.
                    flipView.likeButton.setPressed(false);
                    flipView.dislikeButton.setPressed(false);
                    flipView.currentUserId = -1;
                }                
                
                // Reached both by a tap and by a swipe that flew out.
                flipView.refreshCard(false);
                break;
                
            // Lifting the first pointer while another is still down leaves the card where it is.
            case MotionEvent.ACTION_POINTER_UP:
                break;
                
            default:
                AppLog.debug("action %d", action);
                break;
            }
        }
        // The event is always consumed, so the card keeps receiving the rest of the gesture.
        return true;
    }
}
