/*
 * Opens a user profile when a row in the public-account list is tapped, looking up the tapped cell
 * by its position in the host's RecommendList.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.UserContactCell;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final PublicAccountListHost publicAccountList;

    ContactItemClickListener(PublicAccountListHost publicAccountList) {
        this.publicAccountList = publicAccountList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ContactCell cell = this.publicAccountList.recommendList.getItem(position);
        // Only user rows open a profile. The recommended header row is a ContactHeaderCell, so a
        // tap on it does nothing.
        if (cell instanceof UserContactCell) {
            UserItem userItem = (UserItem)cell.getData();
            BTUserInfoActivity.launch(this.publicAccountList._getAttachedView().getContext(), userItem.getUser().getUserId().intValue());
        }
    }
}
