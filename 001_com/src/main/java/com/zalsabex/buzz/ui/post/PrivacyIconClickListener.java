/*
 * Listener the footer attaches to the privacy icon in mode 2; its click handler has an empty body.
 */
package com.zalsabex.buzz.ui.post;

import android.view.View;

final class PrivacyIconClickListener implements View.OnClickListener {

    final BTBuzzPostFooter footer;

    PrivacyIconClickListener(BTBuzzPostFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
    }

}
