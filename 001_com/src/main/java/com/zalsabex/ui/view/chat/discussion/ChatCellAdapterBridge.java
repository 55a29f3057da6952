/*
 * Adapter placed on the ListView by DiscussionPresenter; it hands out the presenter's
 * ChatCellAdapter as its section and takes its Context from the list.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;

import com.veltenex.ui.base.DelegatingAdapter;
import com.veltenex.ui.base.SectionSource;

final class ChatCellAdapterBridge extends DelegatingAdapter {
    final DiscussionPresenter presenter;

    ChatCellAdapterBridge(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected final SectionSource getSection() {
        return this.presenter.cellAdapter;
    }

    @Override
    protected final Context getContext() {
        // Needs listView to be set, which happens in attachList before this adapter is installed.
        return this.presenter.listView.getContext();
    }
}
