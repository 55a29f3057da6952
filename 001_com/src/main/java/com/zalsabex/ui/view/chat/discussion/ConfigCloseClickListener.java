/*
 * Click handler that asks the discussion config view to show its rename dialog.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigCloseClickListener implements View.OnClickListener {
    final BTDiscussionConfigView view;

    ConfigCloseClickListener(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.showRenameDialog();
    }
}
