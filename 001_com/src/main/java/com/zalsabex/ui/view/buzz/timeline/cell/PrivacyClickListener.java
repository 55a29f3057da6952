/*
 * Opens the privacy list for the host item's id when the share mode 2 icon is tapped. The tapped
 * view's context is cast to Activity, so the row must live in an Activity context or the cast
 * throws.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.app.Activity;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;

final class PrivacyClickListener implements View.OnClickListener {
    PrivacyClickListener(BBDLTimeLineBuddyItemHost h){
        this.host = h;
    }
    
    final BBDLTimeLineBuddyItemHost host;
    @Override
    public final void onClick(View v) {
        BTBuzzPrivacyListActivity.start((Activity) v.getContext(), host.m_data.getItemId());
    }
}
