/*
 * Receives the result of the buddy picker and, on success, hands the integer list from the
 * "buddies" extra to the post view's tag setter. Other result codes are ignored.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

/**
 * Applies tagged buddies on an Activity.RESULT_OK result.
 */
final class BuddySelectCallback implements ActivityResultCallback {
    final BTBuzzPostActivity activity;

    BuddySelectCallback(BTBuzzPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent i = (Intent) data;
            ArrayList<Integer> ids = i.getIntegerArrayListExtra("buddies");
            // The post view may not exist when the result arrives, and the ids are then dropped.
            if (activity.postView != null) {
                activity.postView.setTaggedUsers(ids);
            }
        }
    }
}
