/*
 * Shows one fixed location read-only, using either the map view or the WebView view. Each start
 * overload packs latitude, longitude, address and a Play-services flag into extras; the second
 * also adds a key that drives a countdown. onCreate unpacks the extras and lets
 * LocationDetailViewFactory pick and configure the view. onDestroy forwards teardown to that view.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.geo.GeoPoint;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseFragmentView;
import com.veltenex.ui.base.BBFragmentActivity;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BBMapLocationDetailActivity extends BBFragmentActivity {

    public static void start(Context context, GeoPoint locationInfo) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationDetailActivity.class);
        intent.putExtra("latitude", locationInfo.latitude);
        intent.putExtra("longitude", locationInfo.longitude);
        intent.putExtra("location_title", locationInfo.address);
        intent.putExtra("location_avaliable", GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0);
        context.startActivity(intent);
    }

    public static void start(Context context, GeoPoint locationInfo, String whisperKey) {
        Intent intent = new Intent();
        intent.setClass(context, BBMapLocationDetailActivity.class);
        intent.putExtra("latitude", locationInfo.latitude);
        intent.putExtra("longitude", locationInfo.longitude);
        intent.putExtra("location_title", locationInfo.address);
        // The extra key is spelled "whiper_key" and must match the read in onCreate exactly.
        intent.putExtra("whiper_key", whisperKey);
        // This overload gets the flag from GoogleServices, while the first overload asks
        // GooglePlayServicesUtil directly.
        intent.putExtra("location_avaliable", GoogleServices.isGooglePlayServicesAvailable());
        context.startActivity(intent);
    }

    BBBaseFragmentView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing coordinates fall back to 0.0, which the views would show as a real point.
        float latitude = getIntent().getFloatExtra("latitude", 0.0f);
        float longitude = getIntent().getFloatExtra("longitude", 0.0f);
        String title = getIntent().getStringExtra("location_title");
        // This is null when the first start overload was used, and the factory then adds no timer.
        String whisperKey = getIntent().getStringExtra("whiper_key");

        boolean avaliable = getIntent().getBooleanExtra("location_avaliable", false);
        // The flag chooses the view type. A true value needs a layout that contains the map
        // fragment.
        contentView = LocationDetailViewFactory.create(this, latitude, longitude, title, avaliable, whisperKey);
        setContentView(contentView);

    }


    @Override
    protected void onDestroy() {
        if(contentView != null) {
            contentView.onDestroy();
        }
        super.onDestroy();
    }
}
