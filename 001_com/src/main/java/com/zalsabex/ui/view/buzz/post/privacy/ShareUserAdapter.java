/*
 * Adapter that reads its rows from the host's section and uses the host view's activity as the
 * context for building them.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.content.Context;

import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.Section;

final class ShareUserAdapter extends SectionAdapter<ShareUserItem> {

    final PrivacyListHost host;

    private ShareUserAdapter(PrivacyListHost privacyListHost) {
        host = privacyListHost;
    }

    ShareUserAdapter(PrivacyListHost privacyListHost, byte unused) {
        this(privacyListHost);
    }

    @Override
    protected final Section<ShareUserItem> _getSection() {
        return host.m_section;
    }

    @Override
    protected final Context _getContext() {
        return host._getHostView().getActivity();
    }

    @Override
    public int getViewTypeCount() {
        // Item view types must fall below this count; ShareUserItem reports type 0.
        return 5;
    }

}
