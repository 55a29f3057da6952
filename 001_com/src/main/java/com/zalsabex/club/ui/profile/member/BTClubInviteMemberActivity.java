/*
 * Invites friends into a club through a separate contact-selection screen. The club id arrives in
 * the intent. _onUIBuild registers a result callback under REQUEST_CODE_MEMBER, and
 * startBuddySelection then launches the selection activity, resolved through Router, with the
 * remaining member slots and the current member ids as extras. When the selection comes back OK,
 * the chosen ids are filtered, one MemberInviteRequest is started per remaining id, an event is
 * logged and a toast is shown; the activity finishes on any result.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.MemberInviteRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.friend.FriendManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.base.LobbyHotDone;

import java.util.ArrayList;
import java.util.Iterator;

public class BTClubInviteMemberActivity extends BTClubBaseActivity {
    public static final int REQUEST_CODE_MEMBER = 1041;
    public static final String MEMBER_LIST_KEY = "member_list";
    public static final String MEMBER_LIST_EXCLUDE_KEY = "member_exclude_list";
    public static final String MEMBER_LIST_SELECTED_KEY = "member_selected_list";
    public static final String BUNDLE_CAPTION_RES_ID = "caption";
    public static final String BUNDLE_SHOW_IMPORT_GROUP = "group";
    private static final String MAX_SELECTION_COUNT = "max_selection_count";
    int mClubId;

    public static void inviteMembersForClub(Context context, int clubId) {
        Intent intent = new Intent(context,
                BTClubInviteMemberActivity.class);
        // The same literal key is read back in _onUIBuild.
        intent.putExtra("CLUB_ID", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent i = getIntent();
        // Without a club id (-1), no callback is registered and no selection screen is started.
        mClubId = i.getIntExtra("CLUB_ID", -1);
        if (mClubId != -1) {
	        // The callback is registered before the selection activity is launched, under the same
	        // request code that startActivityForResult uses, so the result reaches it.
	        registerActivityForResultCallback(REQUEST_CODE_MEMBER,
	                new LobbyHotDone() {
	                    @Override
	                    public void run(int resultCode, Object extra) {
	                        if (resultCode == RESULT_OK) {
	                            Intent data = (Intent) extra;
	                            ArrayList<Integer> memberList = data
	                                    .getIntegerArrayListExtra(MEMBER_LIST_KEY);
	                            // only friends other than the current user are invited
	                            Iterator<Integer> userid = memberList.iterator();
	                            while (userid.hasNext()) {
	                                int userId = userid.next();
	                                if (!FriendManager.getInstance().isFriend(userId)
	                                        || AccountManager.getInstance().isCurrentUser(userId)) {
	                                    // Removing through the iterator drops ids while the list
	                                    // is walked, without a ConcurrentModificationException.
	                                    userid.remove();
	                                }
	                            }
	                            Iterator<Integer> userid2 = memberList.iterator();
	                            while (userid2.hasNext()) {
	                                int id = userid2.next();
	                                // Each id gets its own request, started one after another;
	                                // none of them is waited on before the toast.
	                                MemberInviteRequest request = new MemberInviteRequest(
	                                        mClubId, id);
	                                request.start();
	                            }
	                            // This is logged once per batch of invites, not once per invited
	                            // user.
	                            Logger.logEvent(
	                                    mClubId + "/ZALSABEX",
	                                    "club_invite",
	                                    AccountManager.getCurrentUserId());
	                            ToastHelper.show(R.string.hud_invitation_sent);
	                        }
	                        // Finishing on every result code means that cancelling the selection
	                        // also closes this screen.
	                        BTClubInviteMemberActivity.this.finish();
	                    }
	                });
	        startBuddySelection();
        }
    }

    private void startBuddySelection() {
        Class<?> cls = Router.getInstance().getActivityClass("BUDDY_CLUB_BUDDY_SELECTION_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(this, cls);

        Bundle extras = new Bundle();
        extras.putInt(BUNDLE_CAPTION_RES_ID, R.string.label_select_contacts);
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        // Remaining slots: a club with a maximum of 50 and 47 members allows 3 to be selected.
        extras.putInt(MAX_SELECTION_COUNT,
                clubInfo.getMaxMemberCount() - clubInfo.getMemberCount());
        // The current member ids are passed under the exclude key.
        extras.putIntegerArrayList(MEMBER_LIST_EXCLUDE_KEY, new ArrayList<Integer>(
                new BTClubInfo(mClubId).getMemberIds()));
        extras.putBoolean(BUNDLE_SHOW_IMPORT_GROUP, false);
        intent.putExtras(extras);
        
        startActivityForResult(intent, REQUEST_CODE_MEMBER);
    }

}
