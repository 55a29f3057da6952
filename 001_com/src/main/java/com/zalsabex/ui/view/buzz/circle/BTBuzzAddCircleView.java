/*
 * Lets the user pick buddies for a new circle, or import a circle from a group instead. The
 * buddies picked in the base multi-selection view are turned into user ids and handed to
 * BTBuzzCircleInfoActivity, and this screen then closes. The import path opens the group list
 * under request code 1057. GroupSelectedCallback is registered under the same code and takes its
 * result.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionBaseActionView;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

public class BTBuzzAddCircleView extends BTBuddyMSelectionBaseActionView {
    private ActivityResultCallback groupResultCallback = new GroupSelectedCallback(this);

    public BTBuzzAddCircleView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_add_circle;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // The code 1057 must match the one GroupListOpenListener passes when it starts the group
        // list, or the result will not reach this callback.
        registerActivityForResultCallback(
            1057,
            this.groupResultCallback);

        DiscussionInfoManager.getInstance();
        // The import button stays only when there is group data or recent chat data; otherwise it
        // is hidden.
        if (!UserDatabase.getInstance().hasGroupData()) {
            RecentChatManager.getInstance();
            if (!RecentChatManager.hasRecentData()) {
                ViewHelper.setVisibility(this, R.id.import_group, View.GONE);
                return;
            }
        }

        ViewHelper.setOnClick(this, R.id.import_group, new GroupListOpenListener(this));
    }

    @Override
    final protected void confirmSelection() {
        // Ids are copied in the order the base class holds the selected buddies. An empty
        // selection still opens the info screen, with an empty list.
        ArrayList<Integer> members = new ArrayList<Integer>();
        for (BuddyItem buddy: super.buddies) {
            members.add(buddy.getBuddyInfo().getUserId());
        }
        BTBuzzCircleInfoActivity.startWithMembers(getActivity(), members);
        this.finishActivity();
    }
}
