/*
 * Default multi-selection view, which adds an import-from-group entry to the base picker. When
 * group or recent-chat data exists, tapping that entry opens the group list under request code
 * 1041, and the handler registered for that code forwards what comes back. Confirming returns the
 * chosen ids under member_list.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

public class BTBuddyMSelectionActionView extends BTBuddyMSelectionBaseActionView
{

    private ActivityResultCallback activityResultCallback;

    public BTBuddyMSelectionActionView(Context context)
    {
        super(context);
        activityResultCallback = new ActivityResultHandler(this);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_add_circle;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        DiscussionInfoManager.getInstance();
        // The import entry is hidden, and no result callback is registered, only when there is
        // neither group data nor recent chat data.
        if (!UserDatabase.getInstance().hasGroupData())
        {
            RecentChatManager.getInstance();
            if (!RecentChatManager.hasRecentData())
            {
                ViewHelper.setVisibility(this, R.id.import_group, View.GONE);
                return;
            }
        }
        registerActivityForResultCallback(1041, activityResultCallback);
        ViewHelper.setOnClick(this, R.id.import_group, new GroupListOpener(this));
    }

    @Override
    protected void confirmSelection()
    {
        ArrayList<Integer> buddyList = new ArrayList<Integer>();
        // Takes as many ids from the model's selected ids as view.buddies has entries, in the
        // model's order. For example, 2 buddies and selected ids [7, 9, 11] return [7, 9].
        int index = 0;
        for (BuddyItem buddy : buddies)
        {
            buddyList.add(buddyModel.getSelectedIds().get(index));
            ++index;
        }
        Intent data = new Intent();
        data.putIntegerArrayListExtra("member_list", buddyList);
        getActivity().setResult(Activity.RESULT_OK, data);
        finishActivity();
    }

    public void setShowGroup(Boolean showGroup)
    {
        // showGroup is unboxed here, so null would throw; the activity calls this only when the
        // group extra is present.
        if (showGroup)
        {
            findViewById(R.id.import_group).setVisibility(VISIBLE);
        } else
        {
            findViewById(R.id.import_group).setVisibility(GONE);
        }
    }
}
