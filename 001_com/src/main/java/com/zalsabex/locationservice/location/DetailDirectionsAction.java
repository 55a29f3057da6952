package com.zalsabex.locationservice.location;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.Badge;

import java.util.Locale;

/**
 * Opens walking directions to the shown place, labelled with its title.
 */
final class DetailDirectionsAction extends Badge {

    DetailDirectionsAction(BBMapLocationDetailView mapLocationDetailView) {
        view = mapLocationDetailView;
    }

    @Override
    public void doAction(View view1) {
        // Locale.US keeps the decimal point as a dot, for example 1.300000,103.800000, whatever
        // the device locale is.
        String s = String.format(Locale.US, "http://maps.google.com/maps?dirflg=w&daddr=%f,%f(%s)", new Object[] {
            Float.valueOf(view.latitude), Float.valueOf(view.longitude), view.title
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

    final BBMapLocationDetailView view;
}
