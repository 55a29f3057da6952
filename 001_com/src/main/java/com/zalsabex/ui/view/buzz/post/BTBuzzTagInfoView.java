/*
 * Shows the tagged members in a user grid that has minus buttons, with a plus button and a done
 * action wired through helper listeners. The owning activity sets the members and the exclude and
 * include lists after construction. finishWithBuddies returns the grid's current users as
 * RESULT_OK under "buddies". saveState and restoreState use the same three keys the activity reads
 * from its intent.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public class BTBuzzTagInfoView extends BBBaseCloseActionView {

	BBUserGridView memberGrid;
	
	ArrayList<Integer> excludedList;
	ArrayList<Integer> includedList;

	public BTBuzzTagInfoView(Context context) {
        super(context);
    }

	@Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_tag_info;
    }
    
	@Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.title_buzz_tag));

        memberGrid = (BBUserGridView) findViewById(R.id.dl_tag_members);
        // Lets the user remove members straight from the grid.
        memberGrid.setShowMinusButton(true);
        
        // Results for request code 1041 are routed to TagMemberResultCallback.
        registerActivityForResultCallback(1041,
        		new TagMemberResultCallback(this)
        		);
        
        memberGrid.setPlusBtnOnClick(new TagMemberClickListener(this));
        m_actionBar.addAction(new TagDoneButton(this));        
	}
	
	public void setMembers(ArrayList<Integer> members) {
		memberGrid.setUserList(members);
	}
	
	public void setExcludedList(ArrayList<Integer> excluded) {
		excludedList = excluded;
	}
	
	public void setIncludedList(ArrayList<Integer> included) {
		includedList = included;
	}
	
	/**
	 * Returns the grid's current list, including any removals or additions, as the "buddies" extra
	 * before the activity finishes.
	 */
	public final void finishWithBuddies() {
		Intent intent = new Intent();
		intent.putIntegerArrayListExtra("buddies", memberGrid.getUserList());
		getActivity().setResult(Activity.RESULT_OK, intent);
		
		finishActivity();
	}
	
	/**
	 * Despite its name, inState is the bundle that gets written.
	 */
	public final void saveState(Bundle inState) {
		inState.putIntegerArrayList("buddies", memberGrid.getUserList());
		inState.putIntegerArrayList("member_exclude_list", excludedList);
		inState.putIntegerArrayList("member_include_list", includedList);
	}
	
	@Override
    public void onDestroy() {
        // The grid is destroyed only once; nulling it makes a repeated onDestroy skip this block.
        if (memberGrid != null) {
            memberGrid.onDestroy();
            memberGrid = null;
        }

        super.onDestroy();
    }

	/**
	 * Lists missing from the bundle come back as null, and that null replaces any list set
	 * earlier.
	 */
	public final void restoreState(Bundle outState) {
		ArrayList<Integer> buddies = outState.getIntegerArrayList("buddies");
		memberGrid.setUserList(buddies);
		
		excludedList = outState.getIntegerArrayList("member_exclude_list");
		includedList = outState.getIntegerArrayList("member_include_list");
	}
}
