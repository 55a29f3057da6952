/*
 * Screen that shows one user's club list: showClubList stores the user id in the launch intent,
 * and the activity reads it back when it builds its view.
 */
package com.zalsabex.club.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.home.BTUserClubView;

public class BTUserCLubActivity extends BTClubBaseActivity {

    public static final String USER_ID = "USER_ID";

    private BTUserClubView mClubView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        // A missing extra gives -1, which is passed to the view unchanged.
        int userId = getIntent().getIntExtra(USER_ID, -1);
        mClubView = new BTUserClubView(this, userId);
        setContentView(mClubView);
    }

    public static void showClubList(Context c, int userId) {
        Intent intent = new Intent(c, BTUserCLubActivity.class);
        intent.putExtra(USER_ID, userId);
        c.startActivity(intent);
    }

}
