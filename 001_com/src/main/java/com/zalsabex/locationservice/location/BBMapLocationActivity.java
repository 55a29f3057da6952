/*
 * Runs the location picker screen and hands the picked location back to the caller through the
 * activity result. Both start overloads launch with request code 1041 and record whether Play
 * services reported success; the second also passes a GeocodeScope ordinal. onCreate reads those
 * extras and builds either the map-based select view or the WebView-based compat view. That view
 * is kept in contentView so onDestroy can forward its own teardown to it.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseFragmentView;
import com.veltenex.ui.base.BBFragmentActivity;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BBMapLocationActivity extends BBFragmentActivity {

    private BBBaseFragmentView contentView;

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationActivity.class);
        // A status of 0 is ConnectionResult.SUCCESS, so the flag is true only when Play services
        // can be used right now.
        intent.putExtra("location_avaliable", GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0);
        context.startActivityForResult(intent, 1041);
    }

    public static void start(Activity context, GeocodeScope scope) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationActivity.class);
        intent.putExtra("location_avaliable", GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0);
        intent.putExtra("geocode", scope.ordinal());
        context.startActivityForResult(intent, 1041);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean available = getIntent().getBooleanExtra("location_avaliable", false);
        // Without a "geocode" extra the scope is FULL. The stored ordinal indexes values()
        // directly, so a value outside 0..1 would throw.
        int geocode = getIntent().getIntExtra("geocode", GeocodeScope.FULL.ordinal());
        GeocodeScope scope = GeocodeScope.values()[geocode];

        if (available) {
            contentView = new BBMapLocationSelectView(this, scope);
        } else {
            // The compat view takes no scope, so a CITY_COUNTRY request has no effect on this
            // path.
            contentView = new BBMapLocationSelectCompatView(this);
        }

        setContentView(contentView);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen. Any display shown through _displayOp is hidden before
        // finish().
        if (_isOpDisplayed()) {
            _hideOp();
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        if(contentView != null) {
            contentView.onDestroy();
        }
        super.onDestroy();
    }
}
