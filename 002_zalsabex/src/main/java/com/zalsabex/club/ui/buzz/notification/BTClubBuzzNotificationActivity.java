/*
 * Shows a club's notification list. Two static helpers start the activity with a club id and a
 * filter, either all or unread. The UI build step reads both extras back and finishes at once when
 * no club id arrived. Otherwise it sets a notification view built from the id and the filter.
 */
package com.zalsabex.club.ui.buzz.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTClubBuzzNotificationActivity extends BBBaseActionActivity {
    /**
     * Public keys, so other code can also build this intent by hand.
     */
    public static final String CLUB_ID = "CLUB_ID";
    public static final String FILTER = "FILTER";
    
    /**
     * Filter values sent as the FILTER int extra; ALL is also used when that extra is absent.
     */
    public static final int ALL = 0;
    public static final int UNREAD = 1;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        Intent intent = getIntent();
        int clubId = intent.getIntExtra(CLUB_ID, -1);
        // -1 is the getIntExtra default, so a missing id closes the activity, and a club id of -1
        // would close it too.
        if (clubId == -1) {
            finish();
        } else {
            int filter = intent.getIntExtra(FILTER, ALL);
            setContentView(new BTClubBuzzNotificationView(this, clubId, filter));
        }
    }
    
    public static void showAllNotification(final Context context, int clubId) {
        Intent intent = new Intent(context, BTClubBuzzNotificationActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        intent.putExtra(FILTER, ALL);
        context.startActivity(intent);
    }
    
    /**
     * Differs from showAllNotification only in passing UNREAD as the filter.
     */
    public static void showUnreadNotification(final Context context, int clubId) {
        Intent intent = new Intent(context, BTClubBuzzNotificationActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        intent.putExtra(FILTER, UNREAD);
        context.startActivity(intent);
    }
}
