/*
 * Shows a grid of tagged user ids, each removable through the grid's minus button, and returns the
 * final list in the "buddies" extra. The plus button opens BTBuddyMSelectionActivity. Its result,
 * received under request code 1041, adds the chosen ids to the grid. excludedList and includedList
 * must be set by the hosting activity before the plus button is used. The OK action sets RESULT_OK
 * and closes the screen.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.util.ListUtil;
import com.veltenex.util.ResourceHelper;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.BBUserGridView;

import java.util.ArrayList;

public class BTBuzzTagInfoView extends BBBaseCloseActionView{
    BBUserGridView memberGridView;
    ArrayList<Integer> excludedList;
    ArrayList<Integer> includedList;
    
    public BTBuzzTagInfoView(Context context) {
        super(context);
    }

    protected int _getContentViewId() {
        return R.layout.bt_buzz_tag_info;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.title_buzz_tag));
        memberGridView = (BBUserGridView) findViewById(R.id.dl_tag_members);
        memberGridView.setShowMinusButton(true);
        
        // Non-OK results leave the grid unchanged. An OK result adds the ids in the "member_list"
        // extra.
        registerActivityForResultCallback(1041, new LocationUpdateListener() {
            @Override
            public void run(int resultCode, Object data) {
                if (resultCode != Activity.RESULT_OK)
                {
                    return;
                }
                Intent intent = (Intent) data;
                final ArrayList<Integer> members = intent.getIntegerArrayListExtra("member_list");
                memberGridView.addUsers(members);
            }
        });
        
        memberGridView.setPlusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users already in the grid and users in excludedList are both excluded from
                // selection. ArrayList.addAll throws on a null excludedList, so setExcludedList
                // must have run first.
                ArrayList<Integer> fullExcludeList = new ArrayList<Integer>();
                fullExcludeList.addAll(memberGridView.getUserList());
                fullExcludeList.addAll(excludedList);
                // The preselection comes from ListUtil.subtract applied to includedList and the
                // grid's current users.
                ArrayList<Integer> preselected = new ArrayList<Integer>(ListUtil.subtract(includedList, memberGridView.getUserList()));
                BTBuddyMSelectionActivity.startSelection(getActivity(), R.string.label_select_contacts, fullExcludeList, preselected, memberGridView.getUserList(),
                        false);
            }
        });
        
        m_actionBar.addAction(new ActionBarAction() {
            @Override
            public void doAction(View v) {
                updateTagMembers();
            }

            @Override
            public int getDrawable() {
                return R.drawable.ok_btn;
            }
        });
    }
    
    public void setMembers(ArrayList<Integer> members) {
        memberGridView.setUserList(members);
    }
    
    public void setExcludedList(ArrayList<Integer> excludedList){
        this.excludedList = excludedList;
    }
    
    public void setIncludedList(ArrayList<Integer> includedList){
        this.includedList = includedList;
    }
    
    public void updateTagMembers() {
        Intent intent = new Intent();
        // The grid's current users are returned under "buddies", the key the activity reads on
        // launch.
        intent.putIntegerArrayListExtra("buddies", memberGridView.getUserList());
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    public void saveState(Bundle bundle) {
        // These keys mirror the activity's intent extras and are read back by restoreState.
        bundle.putIntegerArrayList("buddies", memberGridView.getUserList());
        bundle.putIntegerArrayList("member_exclude_list", excludedList);
        bundle.putIntegerArrayList("member_include_list", includedList);
    }

    @Override
    public void onDestroy() {
        // Destroys the grid and clears the reference before the base teardown.
        if (memberGridView  != null) {
            memberGridView.onDestroy();
            memberGridView = null;
        }

        super.onDestroy();
    }

    public void restoreState(Bundle savedState) {
        // The saved lists replace the current ones, including the exclude and include lists set
        // from the intent.
        ArrayList<Integer> memberList = savedState.getIntegerArrayList("buddies");
        memberGridView.setUserList(memberList);
        excludedList = savedState.getIntegerArrayList("member_exclude_list");
        includedList = savedState.getIntegerArrayList("member_include_list");
    }
}
