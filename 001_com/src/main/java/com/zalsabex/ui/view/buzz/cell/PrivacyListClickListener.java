/*
 * Click handler that opens the privacy list for the shown item's id. It casts the item view's
 * context to Activity, so that view must live in an Activity.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.Activity;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;

final class PrivacyListClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    PrivacyListClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        BTBuzzPrivacyListActivity.start((Activity)(cell.getContext()), cell.itemInfo.getItemId());
    }
}
