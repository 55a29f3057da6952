/*
 * Shows a club's member list, reading the club id and an optional selectable flag from the
 * launching intent.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubMemberListActivity extends BTClubBaseActivity {
    
    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubMemberListActivity.class);
        intent.putExtra("club_id", clubId);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = this.getIntent();
        // A value of -1 means no club_id extra was given, and the activity then finishes without
        // content.
        int clubId = intent.getIntExtra("club_id", -1);
        if (clubId == -1) {
            this.finish();
        } else {
            // navigate never sets this extra, so lists opened through it are not selectable.
            boolean selectable = intent.getBooleanExtra("selectable", false);
            setContentView(new BTClubMemberListView(this, clubId, selectable));
        }
    }

}
