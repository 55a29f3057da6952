/*
 * Routes an incoming app link to a screen. onCreate takes a target URI from the Bolts app-link
 * data, or else from the intent's data. It strips the query string from the intent's data string
 * and tests it against fixed link prefixes for club home, radar, buzz and forum. Each match starts
 * its screen and finishes this activity. A link that matches nothing, or a forum link whose path
 * numbers fail to parse, falls through to the splash screen.
 */
package com.zalsabex.ui.view.applink;

import bolts.AppLinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buzz.BTBuzzActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.util.AppLog;

public class BTAppLinkActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, this.getIntent());
        if (targetUrl == null) {
            targetUrl = getIntent().getData();
        }

        if (targetUrl != null) {
            // Matching uses the raw intent data string, not targetUrl; targetUrl only decides
            // whether matching is tried at all. A Bolts target with no intent data therefore ends
            // on the splash screen.
            String url = getIntent().getDataString();
            if (url != null) {
                // Cutting at the first '?' keeps query parameters from affecting which branch
                // matches.
                int idx = url.indexOf("?");
                if (idx >= 0) {
                    url = url.substring(0, idx);
                }

                // The first three checks use contains, so the fixed path may sit anywhere in the
                // string. Only the forum check requires it at the start, and the branch order
                // decides which one wins.
                if (url.contains("zalsabex://applink/club/home")) {
                    Intent intent = new Intent(this, BTClubHomeActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                } else if (url.contains("zalsabex://applink/radar")) {
                    Intent intent = new Intent(this, BTBuddyRadarActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                } else if (url.contains("zalsabex://applink/buzz/home")) {
                    // With the bar feature off, the buzz link opens the home menu with _nav 3
                    // instead.
                    boolean barEnabled = AppUpdateManager.getInstance().isBarEnabled();
                    if (barEnabled) {
                        Intent intent = new Intent(this, BTBuzzActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, BTHomeMenuActivity.class);
                        intent.putExtra("_nav", 3);
                        startActivity(intent);
                    }
                    finish();
                    return;
                } else if (url.startsWith("zalsabex://applink/forum/")) {
                    try {
                        // After the prefix is removed the path splits on '/'. For
                        // forum/5/x/12/345, items is [5, x, 12, 345], giving country 5, category
                        // 12 and topic 345; items[1] is never read. Segments that are missing
                        // leave 0.
                        String[] items = url.replace("zalsabex://applink/forum/","").split("/");
                        int country_id = 0;
                        // A link ending at forum/ splits to one empty item, so the country stays
                        // 0.
                        if (items.length > 0 && items[0].length() > 0) {
                            country_id = Integer.valueOf(items[0]);
                        }
                        int category_id = 0;
                        if (items.length > 2) {
                            category_id = Integer.valueOf(items[2]);
                        }
                        long topic_id = 0;
                        if (items.length > 3) {
                            topic_id = Long.valueOf(items[3]);
                        }

                        boolean enabled = AppUpdateManager.getInstance().isBarEnabled();
                        // A country of 0 or less accepts any bar; otherwise it must equal the
                        // bar's country number. A failure yields error code 7, which goes to the
                        // home menu under bar_error_key with _nav 0.
                        if (enabled && (country_id <= 0 || country_id == BTBarManager.getBarCountryCodeNumber())) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        int error_code;
                        if (enabled) {
                            error_code = 0;
                        } else {
                            error_code = 7;
                        }

                        if (error_code == 0) {
                            BarAPI.navigatePostViewFromFacebook(this, category_id, topic_id);
                        } else {
                            Intent intent = new Intent(this, BTHomeMenuActivity.class);
                            intent.putExtra("_nav", 0);
                            intent.putExtra("bar_error_key", error_code);
                            startActivity(intent);
                            finish();
                        }
                        // Both outcomes return here without reaching the splash fallback.
                        finish();
                        return;
                    } catch (NumberFormatException |
                             IndexOutOfBoundsException e) {
                        // A non-numeric segment, or one too large for int or long, is logged and
                        // control drops to the splash screen.
                        AppLog.logException(e);
                    }
                }
            }
        }
        navigateToSplash();
    }

    /**
     * Every unmatched or failed link ends here, so the app starts through its normal entry.
     */
    private void navigateToSplash() {
        Intent i = new Intent(this, BTSplashActivity.class);
        startActivity(i);
        finish();
    }
}
