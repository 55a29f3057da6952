package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

/**
 * Second button: delegates to onCancelClick.
 */
final class ConfigSecondClickListener implements View.OnClickListener {
    final BTDiscussionConfigView view;

    ConfigSecondClickListener(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.removeFromContacts();
    }
}
