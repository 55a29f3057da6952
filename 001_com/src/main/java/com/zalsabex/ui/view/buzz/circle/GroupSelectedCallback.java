/*
 * Handles the group list result for BTBuzzAddCircleView.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class GroupSelectedCallback implements ActivityResultCallback {
    final BTBuzzAddCircleView owner;
    GroupSelectedCallback(BTBuzzAddCircleView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        // Only RESULT_OK does anything. A group_id other than -1 opens the circle info screen in
        // group import mode. The add-circle screen closes even when no id came back.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = (Intent) data;
            long groupId = intent.getLongExtra("group_id", -1L);
            if (groupId != -1L) {
                BTBuzzCircleInfoActivity.startWithGroup(owner.getActivity(), groupId);
            }
            owner.finishActivity();
        }
    }
}
