/*
 * Shows a fixed location on a Google Map, centred at zoom 16 with a titled marker whose info
 * window opens straight away. The constructor stores the coordinates and title before calling
 * onViewInit, which builds the action bar and sets up the map. The map comes from a
 * SupportMapFragment that is looked up by id in the activity's support fragment manager, so the
 * activity must already host that fragment when this view is built. addWhisperTimer adds a
 * countdown to the action bar that closes the activity when it finishes, and onDestroy drops the
 * map and marker references.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.locationservice.DrawableIds;
import com.zalsabex.locationservice.IdResources;
import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.FinishListener;
import com.veltenex.media.TimerManager;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class BBMapLocationDetailView extends BBBaseActionFragmentView implements FinishListener{

    float latitude;
    float longitude;
    String title;

    private GoogleMap googleMap;
    private Marker marker;

    private boolean hasWhisperTimer;

    public BBMapLocationDetailView(Context context, float latitude, float longitude, String title) {
        super(context);
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        onViewInit();
    }

    @Override
    public void onViewInit() {
        setCaption(ResourceHelper.getString(LocationServiceStringIds.text_location_detail));
        m_actionBar.setHomeAction(new DetailCloseListener(this));
        // hasWhisperTimer is still false during construction, because addWhisperTimer runs only
        // after the constructor returns.
        if(!hasWhisperTimer) {
            m_actionBar.addAction(new DetailDirectionsAction(this));
        }
        SupportMapFragment mapFragment =
                (SupportMapFragment) getActivity()
                .getSupportFragmentManager().findFragmentById(IdResources.mapView);
        // The map is taken from the activity's fragment manager, not from this view, so
        // IdResources.mapView has to resolve there.
        googleMap = mapFragment.getMap();

        LatLng myPosition = new LatLng(latitude, longitude);
        // Zoom 16 is a street-level view around the point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 16));

        marker = googleMap.addMarker(new MarkerOptions()
                .position(myPosition)
                .icon(BitmapDescriptorFactory.fromResource(DrawableIds.location_indicator))
                .title(title));
        // The info window is opened right away, so the title shows without the user tapping the
        // marker.
        marker.showInfoWindow();
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_detail_view;
    }

    @Override
    public void onDestroy() {
        googleMap = null;
        marker = null;
        // Map references are cleared before super.onDestroy. The fragment itself is left to its
        // fragment manager.
        super.onDestroy();
    }

    /**
     * This works the same way as in the compat detail view: the timer view goes into the action
     * bar, and this object is registered as the finish listener for the key.
     */
    protected final void addWhisperTimer(String whisperKey) {
        LinearLayout layout = (LinearLayout)m_actionBar.findViewById(IdResources.actionbar_actions);

        BBWhisperTimerView timerView = new BBWhisperTimerView(getContext());
        int padding = DimensionConstants.sizeTen;
        timerView.setPadding(padding,padding,padding, padding);
        layout.addView(timerView);
        TimerManager.getInstance().addTickListener(whisperKey, timerView);
        TimerManager.getInstance().addFinishListener(whisperKey, this);

        hasWhisperTimer = true;
    }

    @Override
    public final void onFinish(String message) {
        getActivity().finish();
    }
}
