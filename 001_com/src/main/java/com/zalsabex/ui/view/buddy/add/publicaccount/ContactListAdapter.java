/*
 * Adapter that feeds the public-account ListView: it gives SectionAdapter the host's current
 * RecommendList as its section and the host's activity as its context.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.content.Context;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.Section;

final class ContactListAdapter extends SectionAdapter<ContactCell> {
    final PublicAccountListHost publicAccountList;

    ContactListAdapter(PublicAccountListHost publicAccountList) {
        super();
        this.publicAccountList = publicAccountList;
    }

    @Override
    protected final Section<ContactCell> _getSection() {
        return this.publicAccountList.recommendList;
    }

    @Override
    protected final Context _getContext() {
        return this.publicAccountList._getHostView().getActivity();
    }

    @Override
    public final int getViewTypeCount() {
        // This is a fixed count. Android's ListView requires every view type the adapter reports
        // to be below it.
        return 6;
    }
}
