/*
 * Hosts BTBuzzTagInfoView so the user can edit a list of tagged user ids, started for a result
 * under REQUEST_CODE through the two static helpers. During UI build it reads the "buddies",
 * "member_exclude_list" and "member_include_list" extras into the view, falling back to empty
 * lists. The view sets the result itself, and this activity forwards state save and restore to it.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTBuzzTagInfoActivity extends BBBaseActionActivity {

    public static final int REQUEST_CODE = 1297;
    private ArrayList<Integer> members;
    private BTBuzzTagInfoView tagInfoView;


    public static void viewTagInfo(Activity activity, ArrayList<Integer> members) {
        Intent intent = new Intent();
        intent.setClass(activity, BTBuzzTagInfoActivity.class);

        Bundle bundle = new Bundle();
        // Existing members travel under "buddies", the same key the view uses for its result, so a
        // caller can pass back what it received.
        bundle.putIntegerArrayList("buddies", members);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void createNewTagFriends(Activity activity) {
        Intent intent = new Intent(activity, BTBuzzTagInfoActivity.class);

        Bundle bundle = new Bundle();
        // The empty bundle makes the view start with no members.
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        tagInfoView = new BTBuzzTagInfoView(this);
        setContentView(tagInfoView);

        Object obj = _getParamFromIntent("buddies");
        // A missing extra, or one that is not an ArrayList, gives an empty member list. The
        // exclude and include lists fall back the same way below, so the view gets non-null lists
        // from this path.
        if (obj != null && obj instanceof ArrayList) {

            members = (ArrayList<Integer>) obj;
        } else {
            members = new ArrayList<Integer>();
        }
        tagInfoView.setMembers(members);

        ArrayList<Integer> memberExcludeList = new ArrayList<Integer>();
        obj = _getParamFromIntent("member_exclude_list");
        if(obj != null && obj instanceof ArrayList){
            memberExcludeList = (ArrayList<Integer>)obj;
        }
        tagInfoView.setExcludedList(memberExcludeList);

        ArrayList<Integer> memberIncludeList = new ArrayList<Integer>();
        obj = _getParamFromIntent("member_include_list");
        if(obj != null && obj instanceof ArrayList){
            memberIncludeList = (ArrayList<Integer>)obj;
        }
        tagInfoView.setIncludedList(memberIncludeList);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // tagInfoView is checked because onDestroy clears it.
        if (tagInfoView  != null) {
            tagInfoView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void restoreStateAfterUIBuild(Bundle savedState) {
        super.restoreStateAfterUIBuild(savedState);
        // Runs after the UI build, so the view exists; the saved lists replace the ones taken from
        // the intent.
        tagInfoView.restoreState(savedState);
    }
    @Override
    protected void onDestroy() {
        tagInfoView = null;
        super.onDestroy();
    }
}
