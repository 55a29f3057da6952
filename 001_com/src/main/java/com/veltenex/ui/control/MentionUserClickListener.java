/*
 * Click handler for a mentioned user: it fires the user-profile navigation event with the user id
 * held since construction.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class MentionUserClickListener implements View.OnClickListener {
    final int userId;
    final BBMentionUserControl control;

    MentionUserClickListener(BBMentionUserControl control, int userId) {
        super();
        this.control = control;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        BuzzEvents.getInstance().navigationEvents.userProfileEvent().fire(Integer.valueOf(userId));
    }
}
