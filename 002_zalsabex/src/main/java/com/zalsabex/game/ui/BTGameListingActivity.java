/*
 * Screen activity that shows a BTGameListingView, with showGames as a static way to open it from
 * another activity.
 */
package com.zalsabex.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BTGameListingActivity extends BTBaseGameActivity {
    /**
     * The given activity is both the intent's context and the one that starts the screen.
     */
    public static void showGames(Activity activity) {
        activity.startActivity(new Intent(activity, BTGameListingActivity.class));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTGameListingView(this));
    }
}
