/*
 * Handles a like-or-not answer for the card at index. A negative answer marks that user handled
 * and, if the controller exists and API 12 is available, throws the card off to the right. A
 * positive answer puts the card back at its resting margins with cleared drag state and no
 * background. Both paths then refresh the card and clear the owner's pending index.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.widget.FrameLayout;

import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.ProfileLikeCallback;

final class FlipRestoreListener implements ProfileLikeCallback
{
    final BTBuddyFlipView owner;
    /**
     * Passed unchanged to markUserHandled on a negative answer.
     */
    int index;

    FlipRestoreListener(BTBuddyFlipView owner, int index, byte marker)
    {
        this(owner, index);
    }

    private FlipRestoreListener(BTBuddyFlipView owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onChoice(final boolean aLike)
    {
        if (!aLike)
        {
            owner.markUserHandled(index);
            // Without a controller, or below API 12, the card only refreshes in place.
            if (owner.flyOutController != null && GoogleServices.isApi12OrLater())
            {
                owner.flyOutController.flyOut(owner.flipView, true);
            }
            owner.pendingIndex = -1;
        }
        else
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)owner.flipView.getLayoutParams();
            params.leftMargin = BTBuddyFlipView.sideMargin;
            params.topMargin = BTBuddyFlipView.topMargin;
            owner.flipView.setLayoutParams(params);
            owner.flipView.resetDrag();
            owner.flipView.dragBy(0);
            owner.flipView.setBackgroundDrawable(null);
        }

        owner.refreshCard(false);
        owner.pendingIndex = -1;
    }
}
