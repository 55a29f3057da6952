/*
 * Hosts the multi-selection view and carries its settings through Intent extras. The static
 * starters pack the caption, the exclude, include and preselected lists, and the group flag, then
 * launch with request code 1041. _onUIBuild reads these back, builds the view through
 * createActionView, which subclasses override, and applies each setting before setContentView.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public class BTBuddyMSelectionActivity extends BBBaseActionActivity
{
    public static void startSelection(Activity activity, int titleResId, ArrayList<Integer> excludeList, boolean needShowGroup)
    {
        Intent intent = new Intent();
        intent.setClass(activity, BTBuddyMSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("caption", titleResId);
        // A null or empty exclude list is left out, so the view keeps its own default.
        if ( excludeList != null && excludeList.size() > 0 )
            bundle.putIntegerArrayList("member_exclude_list", excludeList);
        bundle.putBoolean("group", needShowGroup);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1041);
    }

    /**
     * Uses the fixed label_select_contacts caption and a false group flag. excludedIds and
     * includedIds are dereferenced, so they must be non-null; defaultIds may be null.
     */
    public static void startSelection(Activity activity, int title, ArrayList<Integer> excludedIds, ArrayList<Integer> includedIds, ArrayList<Integer> defaultIds, boolean needShowGroup)
    {
	Intent intent = new Intent();
	intent.setClass(activity, BTBuddyMSelectionActivity.class);
	Bundle bundle = new Bundle();
	bundle.putInt("caption", R.string.label_select_contacts);
	if (excludedIds.size() > 0)
	    bundle.putIntegerArrayList("member_exclude_list", excludedIds);
	if (includedIds.size() > 0)
	    bundle.putIntegerArrayList("member_include_list", includedIds);
	if (defaultIds != null && defaultIds.size() > 0)
	    bundle.putIntegerArrayList("member_selected_list", defaultIds);
	bundle.putBoolean("group", false);
	intent.putExtras(bundle);
	activity.startActivityForResult(intent, 1041);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        
        BTBuddyMSelectionActionView actionView = createActionView();
        int maxSelectionCount = _getIntParamFromIntent("max_selection_count");
        // A value of 0 is treated as no limit, leaving the view's Integer.MAX_VALUE default.
        if (maxSelectionCount != 0)
        {
        	actionView.setMaxSelectionNumber(maxSelectionCount);
        }
            
        int captionResId = _getIntParamFromIntent("caption");
        actionView.setCaption(ResourceHelper.getString(captionResId));
        // The lists must reach the view before its onViewInit copies them into the model. The
        // instanceof checks skip extras that are absent or of another type.
        Object extra = _getParamFromIntent("member_exclude_list");		
		if(extra != null && extra instanceof ArrayList<?>)
		{
			actionView.setExcludeBuddyList((ArrayList<Integer>) extra);
		}
        extra = _getParamFromIntent("member_selected_list");		
		if(extra != null && extra instanceof ArrayList<?>)
        {
		    actionView.setSelectedBuddies((ArrayList<Integer>)extra);
        }
        extra = _getParamFromIntent("member_include_list");		
		if(extra != null && extra instanceof ArrayList<?>)
        {
		    actionView.setIncludedBuddies((ArrayList<Integer>)extra);
        }
		// Passed only when present, because setShowGroup unboxes the value.
		Object boolDiscussionGroup = _getParamFromIntent("group");
		if (boolDiscussionGroup != null)
		{
		    actionView.setShowGroup((Boolean)boolDiscussionGroup);
		}
		setContentView(actionView);
    }
    
    protected BTBuddyMSelectionActionView createActionView()
    {
        return new BTBuddyMSelectionActionView(this); 
    }
}
