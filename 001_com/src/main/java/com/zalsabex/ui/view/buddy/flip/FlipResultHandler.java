/*
 * Receives the result of the screen launched with request code 257 and applies the returned
 * decision to the flip view.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class FlipResultHandler implements ActivityResultCallback
{
    final BTBuddyFlipActivity owner;

    FlipResultHandler(BTBuddyFlipActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run(int aresultCode, final Object data)
    {
        // Cancelled and other result codes are ignored, and the card stays as it is.
        if (aresultCode == Activity.RESULT_OK)
        {
            final Intent intent = (Intent)data;

            boolean like = intent.getBooleanExtra("flip_like", false);
            // -1 when the extra is absent; it is passed on unchanged.
            int uid = intent.getIntExtra("flip_like_uid", -1);
            
            // A like marks the user handled. Anything else, including a missing "flip_like" extra,
            // skips the user.
            if (like)
            {
                owner.flipView.markUserHandled(uid);
            }
            else
            {
                owner.flipView.skipUser(uid);
            }

            // Clears the inner drag card's background before the card is refreshed.
            owner.flipView.flipView.setBackgroundDrawable(null);
            owner.flipView.refreshCard(false);
        }
    }
}
