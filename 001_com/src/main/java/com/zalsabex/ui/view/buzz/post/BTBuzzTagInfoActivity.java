/*
 * Hosts BTBuzzTagInfoView for choosing which buddies to tag, and is always started for result with
 * request code 1297. _onUIBuild builds the view and passes it the "buddies", "member_exclude_list"
 * and "member_include_list" intent parameters, using an empty list for any that is missing or not
 * an ArrayList. Instance state is saved and restored through the view's own saveState and
 * restoreState.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTBuzzTagInfoActivity extends BBBaseActionActivity {
	
	private BTBuzzTagInfoView tagInfoView;
	
	private ArrayList<Integer> buddyIds;

	/**
	 * Both start methods use request code 1297, so the caller handles one result code whichever
	 * method it used.
	 */
	public static void startWithBuddies(Activity ctx, ArrayList<Integer> buddies) {
        Intent intent = new Intent();
        intent.setClass(ctx, BTBuzzTagInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("buddies", buddies);
        intent.putExtras(bundle);
        ctx.startActivityForResult(intent, 1297);
    }
	
	/**
	 * Passes an empty bundle, so "buddies" is absent and the view starts with an empty member
	 * list.
	 */
	public static void start(Activity ctx) {
        Intent intent = new Intent(ctx, BTBuzzTagInfoActivity.class);
        
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ctx.startActivityForResult(intent, 1297);
    }
	
	@Override
    @SuppressWarnings("unchecked")
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        tagInfoView = new BTBuzzTagInfoView(this);
        setContentView(tagInfoView);
        
        // The unchecked cast assumes the list holds Integers; anything that is not an ArrayList is
        // replaced by an empty list.
        Object list = _getParamFromIntent("buddies");
        if(list != null && list instanceof ArrayList<?>) {
        	buddyIds = (ArrayList<Integer>)list;
        }
        else {
        	buddyIds = new ArrayList<Integer>();
        }
        
        tagInfoView.setMembers(buddyIds);

        ArrayList<Integer> excludeList = new ArrayList<Integer>();
        Object ex = _getParamFromIntent("member_exclude_list");
        if(ex != null && ex instanceof ArrayList<?>) {
        	excludeList = (ArrayList<Integer>)ex;
        }
        tagInfoView.setExcludedList(excludeList);

        ArrayList<Integer> includeList = new ArrayList<Integer>();
        Object in = _getParamFromIntent("member_include_list");
        if(in != null && in instanceof ArrayList<?>) {
        	includeList = (ArrayList<Integer>)in;
        }
        tagInfoView.setIncludedList(includeList);
    }
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        // The view can be null here because onDestroy clears it.
        if(tagInfoView != null) {
        	tagInfoView.saveState(outState);
        }
        
        super.onSaveInstanceState(outState);
    }
	
	@Override
    protected void restoreStateAfterUIBuild(Bundle inState) {
		super.restoreStateAfterUIBuild(inState);
		
		// Runs after the UI build, so tagInfoView already exists when its state is restored.
		tagInfoView.restoreState(inState);
	}
	
	@Override
    protected void onDestroy() {
        tagInfoView = null;
        
        super.onDestroy();
    }
	
}
