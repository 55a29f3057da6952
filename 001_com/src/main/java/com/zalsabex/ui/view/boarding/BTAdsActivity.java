/*
 * Shows an onboarding ad screen and then hands off to the next screen. onCreate copies the target
 * selector and image extras into fields before calling the base onCreate. onBackPressed closes
 * this activity and opens the screen that the selector picks. onResume schedules a delayed
 * back-press runnable when readyToShow is true and the app is not locked.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.loop.MainThread;
import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.base.BBBaseActivity;

public class BTAdsActivity extends BBBaseActivity {
    /**
     * From the extra ads.navigate.activity. 0 (the default) opens the home menu with the profile
     * popup flag, 1 opens club look-around, and any other value only closes.
     */
    private int navigateActivity = 0;
    /**
     * Checked in onResume; only while it is true is the automatic close scheduled.
     */
    boolean readyToShow = false;

    String imageBody = "";
    String imageTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        navigateActivity = this.getIntent().getIntExtra("ads.navigate.activity", 0);
        // getStringExtra yields null for an absent extra, replacing the empty-string defaults.
        imageBody = this.getIntent().getStringExtra("ads.image_body");
        imageTitle = this.getIntent().getStringExtra("ads.image.title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (readyToShow && !PasscodeManager.getInstance().isAppLocked()) {
            // Advances after 2500 ms. The call runs on every resume while readyToShow holds, so
            // each return to the screen schedules another runnable.
            MainThread.getInstance().postDelayed(new AdsBackPressRunnable(BTAdsActivity.this), 2500);
        }
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new AdsContentView(this, BTAdsActivity.this));
    }

    @Override
    public void onBackPressed() {
        finish();
        switch (navigateActivity) {
            case 0: {
                Intent intent = new Intent(BTAdsActivity.this, BTHomeMenuActivity.class);
                intent.putExtra("home_show_profile_pop", true);
                startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(BTAdsActivity.this, BTClubLookAroundActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

}
