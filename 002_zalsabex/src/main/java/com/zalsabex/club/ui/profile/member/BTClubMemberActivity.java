/*
 * Shows a club's member list in a BTClubMemberView. The club id comes from the intent, and without
 * it (-1) the activity finishes at once. The view's state is saved under "DATA" and passed to the
 * new view when the activity is recreated; on first start that state is null.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubMemberActivity extends BTClubBaseActivity {
    public static final String CLUB_ID = "CLUB_ID";

    private BTClubMemberView mView;
    
    public static void showMembers(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubMemberActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle arg0) {
        super._onUIBuild(arg0);
        
        int clubId = getIntent().getIntExtra(CLUB_ID, -1);
        if( clubId == -1 ){
            finish();
            return;
        }
        
        mView = new BTClubMemberView(this, clubId, arg0 == null? null : arg0.getBundle("DATA"));
        setContentView(mView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mView is null when _onUIBuild finished early for lack of a club id.
        if( mView != null){
            outState.putBundle("DATA", mView.getBundleData());
        }
        super.onSaveInstanceState(outState);
    }
}
