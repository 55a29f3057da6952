/*
 * Screen that hosts BTChatCreateView for choosing buddies to chat with. The static launchers
 * encode the mode as intent extras. _onUIBuild reads them back, preferring saved-state values,
 * then builds the view with those flags and passes it any buddy to exclude. onDestroy forwards to
 * the view before dropping it.
 */
package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTChatCreateActivity extends BBBaseActionActivity
{

    BTChatCreateView createView;

    public BTChatCreateActivity()
    {
    }

    /**
     * Forwarding mode, opened for a result with request code 77; the caller receives the outcome
     * in its own onActivityResult.
     */
    public static void startForResult(Activity act)
    {
        Intent intent = new Intent();
        intent.setClass(act, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("buddy_info", -1);
        intent.putExtra("only_discussions", false);
        act.startActivityForResult(intent, 77);
    }

    /**
     * Forwarding mode with back_to_browser set, so the view sends the copied link to the chosen
     * chat instead of just opening it.
     */
    public static void startBackToBrowser(Activity act, boolean backToBrowser)
    {
        Intent intent = new Intent();
        intent.setClass(act, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("buddy_info", -1);
        intent.putExtra("only_discussions", false);
        intent.putExtra("back_to_browser", true);
        act.startActivity(intent);
    }

    public static void startDiscussionsOnly(Activity act)
    {
        Intent intent = new Intent();
        intent.setClass(act, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("buddy_info", -1);
        intent.putExtra("only_discussions", true);
        act.startActivity(intent);
    }

    public static void startNormal(Activity act)
    {
        Intent intent = new Intent();
        intent.setClass(act, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 0);
        intent.putExtra("buddy_info", -1);
        intent.putExtra("only_discussions", false);
        act.startActivity(intent);
    }

    /**
     * The buddy is passed to the view as the single excluded buddy, and confirmSelection adds it
     * back to the selection.
     */
    public static void startWithBuddy(Activity act, Integer buddy)
    {
        Intent intent = new Intent();
        intent.setClass(act, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 0);
        intent.putExtra("buddy_info", buddy);
        intent.putExtra("only_discussions", false);
        act.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);
        int isFwrd = -1;
        int excludeBuddy = -1;
        boolean onlyDiscussions = false;
        boolean backToBrowser = false;

        if (bundle != null)
        {
            // A bundle without these keys yields -1, so the intent is consulted for them.
            isFwrd = bundle.getInt("is_forwarding", -1);
            excludeBuddy = bundle.getInt("buddy_info", -1);
            // For the booleans, a false read from the bundle also falls through to the intent. A
            // saved true therefore wins, but a saved false cannot override a true extra.
            onlyDiscussions = bundle.getBoolean("only_discussions");
            backToBrowser = bundle.getBoolean("back_to_browser", false);
        }

        if (isFwrd == -1)
        {
            // getExtras is non-null for activities started through these launchers, since each one
            // sets extras.
            isFwrd = getIntent().getExtras().getInt("is_forwarding");
        }

        if (excludeBuddy == -1)
        {
            excludeBuddy = getIntent().getExtras().getInt("buddy_info");
        }

        if (!onlyDiscussions)
        {
            onlyDiscussions = getIntent().getExtras().getBoolean("only_discussions");
        }

        if (!backToBrowser)
        {
            backToBrowser = getIntent().getExtras().getBoolean("back_to_browser", false);
        }

        // is_forwarding 1 turns forwarding on. Any buddy id other than -1 marks the view as having
        // excluded buddies and becomes a one-element exclude list; for example, startWithBuddy
        // with 42 gives [42].
        createView = new BTChatCreateView(this, isFwrd == 1, excludeBuddy != -1, onlyDiscussions, backToBrowser);
        if (excludeBuddy != -1)
        {
            ArrayList<Integer> excludeList = new ArrayList<Integer>();
            excludeList.add(excludeBuddy);
            createView.setExcludeBuddyList(excludeList);
        }

        setContentView(createView);
    }

    @Override
    protected void onDestroy()
    {
        if (createView != null)
            createView.onDestroy();
        createView = null;
        super.onDestroy();
    }
}
