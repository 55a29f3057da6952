/*
 * Controller attached to the public-account ListView that owns the adapter and the RecommendList
 * it reads. serviceUserId records the account found by search: showServiceUser sets it,
 * refreshList keeps it at the top when recommendations change, and resetList clears it. Each
 * method here notifies the adapter after changing the rows.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.widget.ListView;

import com.veltenex.ui.base.AttachedViewController;

public final class PublicAccountListHost extends AttachedViewController<ListView> {
    private ContactListAdapter adapter;
    RecommendList recommendList;
    /**
     * Zero means no searched account is shown. Any other value is reloaded first on every refresh.
     */
    private int serviceUserId;

    @Override
    public final void onHostInit() {
        // The adapter reads recommendList through this host, so both are created before the
        // adapter is set on the ListView.
        this.adapter = new ContactListAdapter(this);
        this.recommendList = new RecommendList();
        this._getAttachedView().setAdapter(this.adapter);
        this._getAttachedView().setOnItemClickListener(new ContactItemClickListener(this));
    }

    public final void showServiceUser(int userId) {
        this.serviceUserId = userId;
        this.recommendList.loadServiceUser(userId);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from the start, keeping the searched account shown, so recommended accounts
     * that arrive after the screen's onShowView already loaded them are not listed twice.
     */
    public final void refreshList() {
        if (this.serviceUserId != 0) {
            this.recommendList.loadServiceUser(this.serviceUserId);
        } else {
            this.recommendList.reset();
            this.recommendList.loadRecommended();
        }
        this.adapter.notifyDataSetChanged();
    }

    public final void resetList() {
        // Does nothing until onHostInit has created recommendList and the adapter.
        if (this.recommendList != null) {
            this.serviceUserId = 0;
            this.recommendList.reset();
            this.recommendList.loadRecommended();
            this.adapter.notifyDataSetChanged();
        }
    }

}
