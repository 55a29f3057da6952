/*
 * Invites buddies to a club. For a valid club id, the activity registers a result callback and
 * opens the buddy selection screen through Router. That screen is capped at the club's free places
 * and excludes current members. On RESULT_OK, the callback keeps the returned ids that are buddies
 * and not excluded by the session, then sends one MemberInviteRequest for each. It then logs and
 * shows a toast. The activity finishes after any result. Without a club id (-1), nothing is
 * registered or started.
 */
package com.zalsabex.club.ui.profile.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.MemberInviteRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.util.Logger;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.base.LocationUpdateListener;

import java.util.ArrayList;
import java.util.Iterator;

public class BTClubInviteMemberActivity extends BTClubBaseActivity {
	
	private static final String MAX_SELECTION_COUNT = "max_selection_count";
	public static final String MEMBER_LIST_KEY = "member_list";
	public static final String MEMBER_LIST_SELECTED_KEY = "member_selected_list";
	public static final String MEMBER_LIST_EXCLUDE_KEY = "member_exclude_list";
	
	public static final String BUNDLE_CAPTION_RES_ID = "caption";
    public static final String BUNDLE_SHOW_IMPORT_GROUP = "group";
    
    /**
     * Links the callback registered in _onUIBuild to the startActivityForResult call in
     * startBuddySelection.
     */
    public final static int REQUEST_CODE_MEMBER = 1041;
	
	int mClubId;
	
	public static void inviteMembersForClub(Context context, int clubId) {
		Intent intent = new Intent( context, BTClubInviteMemberActivity.class );
		intent.putExtra("CLUB_ID", clubId);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle arg0) {
		super._onUIBuild(arg0);
		
		mClubId = getIntent().getIntExtra("CLUB_ID", -1);

		if (mClubId != -1) {
			// The callback is registered before the selection starts, so it is in place when the
			// result arrives.
			registerActivityForResultCallback(REQUEST_CODE_MEMBER, new LocationUpdateListener() {
				
                @Override
                public void run(int action, Object extra) {
                        
                        if (action == Activity.RESULT_OK) {
                            Intent data = (Intent) extra;
                            ArrayList<Integer> newMembers = data.getIntegerArrayListExtra(MEMBER_LIST_KEY);
                            Iterator<Integer> iterator = newMembers.iterator();
                            // Keeps only ids that are buddies (BuddyCache) and the session does
                            // not exclude; the rest are removed in place through the iterator.
                            while (iterator.hasNext()) {
                            	int id = iterator.next();
                            	if (BuddyCache.getInstance().isBuddy(id) && !UserSession.getInstance().isExcluded(id)) {
                            		
                            	} else {
                            		iterator.remove();
                            	}
                            	
                            }
                            
                            // No request is sent if filtering emptied the list, but the log entry
                            // and the toast still happen.
                            for (int id: newMembers) {
                        		new MemberInviteRequest(mClubId, id).start();
                            }
                            
                            Logger.log(mClubId + "/ZALSABEX", "club_invite", UserSession.getCurrentUserId());
                            HudToast.show(R.string.hud_invitation_sent);

                        }
                        // Runs on every result, including a cancel, so the activity never stays
                        // open after the selection screen returns.
                        finish();
                }
             });
			
			startBuddySelection();
		}
    }
	
	private void startBuddySelection() {
		Class<?> cls = Router.getInstance().getActivityClass("BUDDY_CLUB_BUDDY_SELECTION_ACTIVITY");
		Intent intent = new Intent();
		intent.setClass(this, cls);
		
	    Bundle bundle = new Bundle();

	    bundle.putInt(BUNDLE_CAPTION_RES_ID, R.string.label_select_contacts);
    
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        // Free places: with a maximum of 50 and 42 members, at most 8 can be picked; a full club
        // gives 0.
        int maxCount = clubInfo.getMaxMemberCount() - clubInfo.getMemberCount();
	    bundle.putInt(MAX_SELECTION_COUNT, maxCount);
	    // Current members are passed as excluded, so they cannot be picked again.
	    bundle.putIntegerArrayList(MEMBER_LIST_EXCLUDE_KEY, new ArrayList<Integer>(new BTClubInfo(mClubId).getMemberIds()));
	    bundle.putBoolean(BUNDLE_SHOW_IMPORT_GROUP, false);


	    intent.putExtras(bundle);
		
		startActivityForResult(intent, REQUEST_CODE_MEMBER);
	}
}
