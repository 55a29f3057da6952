/*
 * Empties the sharing view's web address field on click, which also fires any text watcher
 * attached to that field.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final BTBuzzPostContentSharingView sharingView;

    ClearTextClickListener(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void onClick(View view) {
        sharingView.webAddressField.setText("");
    }
}
