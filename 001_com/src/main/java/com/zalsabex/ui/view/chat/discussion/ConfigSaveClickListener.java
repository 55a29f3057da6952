/*
 * Click handler that asks the discussion config view to save the discussion as a contact.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigSaveClickListener implements View.OnClickListener {
    final BTDiscussionConfigView view;

    ConfigSaveClickListener(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.saveAsContact();
    }
}
