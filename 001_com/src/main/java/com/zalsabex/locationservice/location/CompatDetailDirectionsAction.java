package com.zalsabex.locationservice.location;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.Badge;

import java.util.Locale;

/**
 * Opens walking directions to the shown place. The explicit Maps activity is targeted only when
 * Maps is installed, and otherwise the browser handles the link.
 */
final class CompatDetailDirectionsAction extends Badge {

    CompatDetailDirectionsAction(BBMapLocationDetailCompatView mapLocationDetailCompatView) {
        view = mapLocationDetailCompatView;
    }

    @Override
    public void doAction(View view1) {
        // Locale.ENGLISH makes %f always use a dot as the decimal point, whatever the device
        // locale is. The address is inserted without escaping.
        String s = String.format(Locale.ENGLISH, "http://maps.google.com/maps?dirflg=w&daddr=%f,%f(%s)", new Object[] {
            Float.valueOf(view.locationInfo.latitude), Float.valueOf(view.locationInfo.longitude), view.address
        });
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        if (GoogleServices.isMapsInstalled())
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        view.getActivity().startActivity(intent);
    }

    @Override
    public int getDrawable() {
        return DrawableIds.menu_search;
    }

    final BBMapLocationDetailCompatView view;
}
