/*
 * Shows a club list view as this screen's whole content, started for a result under REQUEST_CODE;
 * callers may pass a back-to-browser flag, which travels as an intent extra and is handed to the
 * list view.
 */
package com.zalsabex.club.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubListSelectActivity extends BTClubBaseActivity {
    private static final String INTENT_KEY_BACK_BROWSER = "back_browser";
    public static final String INTENT_KEY_CLUB_ID = "club_id";
    public static final String INTENT_KEY_RESULT_BACK_TO_BROWSER = "result_back_browser";
    public static final int REQUEST_CODE = 1061;

    /**
     * Puts no extra in the intent, so the list view gets false.
     */
    public static void showClubListForChatting(Activity activity) {
        Intent intent = new Intent(activity, BTClubListSelectActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void showClubListForChatting(Activity activity, boolean backToBrowser) {
        Intent intent = new Intent(activity, BTClubListSelectActivity.class);
        intent.putExtra(INTENT_KEY_BACK_BROWSER, backToBrowser);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
    
	@Override
    protected void _onUIBuild(Bundle bundle) {
		super._onUIBuild(bundle);
		
		BTClubListView listView = new BTClubListView(this);
        // When the extra is absent, the default of false is used.
        listView.setBackToBrowser(getIntent().getBooleanExtra(INTENT_KEY_BACK_BROWSER, false));
		setContentView(listView);
	}
}
