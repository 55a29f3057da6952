/*
 * Takes the result of the circle picker and, on RESULT_OK, passes the integer list under
 * "circle_list" to the post view's circle setter. PostTypeSelectListener puts the extra under this
 * same key when it opens the picker.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

/**
 * Applies the circles chosen in the picker on an Activity.RESULT_OK result.
 */
final class CircleSelectCallback implements ActivityResultCallback {
    final BTBuzzPostActivity activity;

    CircleSelectCallback(BTBuzzPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent i = (Intent) data;
            ArrayList<Integer> circles = i.getIntegerArrayListExtra("circle_list");
            // Skips the update when the activity holds no post view at the time the result
            // arrives.
            if (activity.postView != null) {
                activity.postView.setCircles(circles);
            }
        }
    }
}
