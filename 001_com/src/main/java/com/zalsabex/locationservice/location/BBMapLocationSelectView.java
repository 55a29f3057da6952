/*
 * Lets the user pick a location on a Google Map and sends the choice back as the activity result.
 * A "current location" row sits at the top and a RecyclerView of nearby addresses sits below it.
 * The constructor wires the action bar, rows and map, and connects DeviceLocator to
 * locationUpdateListener. When the map is present, it also registers this view's camera,
 * my-location and location-source objects. Helper classes work through package-visible fields such
 * as selectedLocation, selectedIndex, animatingCamera and suppressCameraUpdate, and through the
 * static methods here. selectedLocation is the value confirmLocation returns; selectedIndex
 * chooses which row shows the selection indicator.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.locationservice.IdResources;
import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceStringIds;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.geo.GeoPoint;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class BBMapLocationSelectView extends BBBaseActionFragmentView {
    TextView locationLabel;
    TextView currentLocationTitle;
    View locationItem;
    TextView currentLocation;
    ImageView selectIndicator;

    RecyclerView nearbyList;
    SupportMapFragment mapFragment;
    /**
     * This stays null when the fragment has no map. The constructor then skips all map wiring.
     */
    GoogleMap googleMap;

    // Full Address or Country/City only
    GeocodeScope geocodeScope;

    /**
     * onDestroy clears this along with the other map references.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    private MapLocationSource locationSource = new MapLocationSource(this);

    GeoPoint selectedLocation;
    GeoPoint previousLocation;

    /**
     * moveToLocation and item clicks set this to true just before animateCamera, and a
     * CameraMoveCallback is handed the same view.
     */
    boolean animatingCamera = false;
    boolean selectionEnabled = true;

    /**
     * An item click clears this to false once its selection is applied.
     */
    boolean suppressCameraUpdate = false;

    RequestId pendingRequest = null;
    /**
     * -1 selects the current-location row. 0 or higher is a position in the nearby list, and the
     * adapter reads it when binding rows.
     */
    int selectedIndex = -1;

    // Returns the selected location to the caller and releases the map fragment
    static void confirmLocation(BBMapLocationSelectView view) {
        // Without a selection or with an empty address nothing happens, not even a toast as in the
        // compat view.
        if (view.selectedLocation != null && !TextUtils.isEmpty(view.selectedLocation.address)) {
            Intent intent = new Intent();
            intent.putExtra("location", view.selectedLocation.toTransferString());
            view.getActivity().setResult(Activity.RESULT_OK, intent);
            FragmentManager fragmentManager = view.getActivity().getSupportFragmentManager();
            // The map fragment is removed only if it is still registered under the map id, and the
            // transaction is committed before the activity finishes.
            if (fragmentManager.findFragmentById(IdResources.mapView) != null) {
                fragmentManager.beginTransaction().remove(view.mapFragment).commit();
            }
            view.finishActivity();
        }
    }

    // -1 marks the current location item as selected
    static void selectIndex(BBMapLocationSelectView view, int index) {
        view.selectedIndex = index;
        view.selectIndicator.setVisibility(index == -1 ? View.VISIBLE : View.INVISIBLE);
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.nearbyList.getLayoutManager();
        // findFirstVisibleItemPosition returns -1 when no row is laid out, so the loop is skipped
        // then. For example, with rows 2..5 visible and index 3, only row 3 shows the indicator.
        // Rows off screen pick up selectedIndex in onBindViewHolder.
        if (layoutManager.findFirstVisibleItemPosition() != -1) {
            for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
                LocationViewHolder viewHolder = (LocationViewHolder) view.nearbyList.findViewHolderForPosition(i);
                viewHolder.selectIndicator.setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    static void moveToLocation(BBMapLocationSelectView view, GeoPoint location) {
        LatLng latLng = new LatLng(location.latitude, location.longitude);
        view.animatingCamera = true;
        // The flag is set before animateCamera starts, so it is already true when the camera
        // starts moving.
        view.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), new CameraMoveCallback(view));
        // The selection and label change at once rather than when the animation ends.
        view.selectedLocation = location;
        view.locationLabel.setText(view.selectedLocation.address);
    }

    static void replaceWithAction(BBMapLocationSelectView view) {
        // clearAll removes every action, so exactly one action remains.
        view.m_actionBar.clearAll();
        view.m_actionBar.addAction(new PostButtonAction(view));
    }

    static void replaceWithAlternateAction(BBMapLocationSelectView view) {
        view.m_actionBar.clearAll();
        view.m_actionBar.addAction(new SendButtonAction(view));
    }

    // No address was found for the selected point: the rows that showed loading say so.
    final void updateErrorList() {
        // Only the current-location text changes. The nearby list keeps its rows.
        currentLocation.setText(ResourceHelper.getString(LocationServiceStringIds.label_unable_get_location));
    }

    public BBMapLocationSelectView(Context context, GeocodeScope scope) {
        super(context);
        geocodeScope = scope;

        setCaption(ResourceHelper.getString(LocationServiceStringIds.label_location));
        m_actionBar.setHomeAction(new SelectCloseListener(this));
        m_actionBar.addAction(new SelectPostAction(this));


        locationLabel = (TextView) findViewById(IdResources.location_label);
        currentLocationTitle = (TextView) findViewById(IdResources.current_location_title);
        locationItem = findViewById(IdResources.location_item);
        currentLocation = (TextView) findViewById(IdResources.current_location);

        // The row starts blank, and its selection indicator starts hidden.
        currentLocation.setText("");
        selectIndicator = (ImageView) findViewById(IdResources.location_select_indicator);
        selectIndicator.setVisibility(INVISIBLE);

        locationItem.setOnClickListener(new SelectConfirmClickListener(this));

        nearbyList = (RecyclerView) findViewById(IdResources.nearby_locations);
        nearbyList.setLayoutManager(new LinearLayoutManager(getContext()));

        View nearByLocationTitle = findViewById(IdResources.location_list);
        // The nearby list title is shown only for FULL scope.
        nearByLocationTitle.setVisibility(
                geocodeScope == GeocodeScope.FULL
                ? VISIBLE
                        : GONE);

        // This requires getActivity() to be the hosting activity during construction, with the
        // fragment already attached.
        mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(IdResources.mapView);
        googleMap = mapFragment.getMap();

        _displayOp(ResourceHelper.getString(LocationServiceStringIds.label_identify_location), true);
        // With no map, the listeners, location source and DeviceLocator are left unconfigured, but
        // the identify-location display above has already been shown.
        if(googleMap == null) {
            AppLog.error("Google Map is null.");
        } else {

            googleMap.setOnCameraChangeListener(new SelectCameraChangeListener(this));
            googleMap.setOnMyLocationButtonClickListener(new SelectMyLocationListener(this));
            googleMap.setMyLocationEnabled(true);
            googleMap.setLocationSource(locationSource);
            DeviceLocator.getInstance().setEnabled(false);
            // Tracking is on here. The compat view turns it off.
            DeviceLocator.getInstance().setTracking(true);
            // locationUpdateListener is declared further down, but field initializers run before
            // the constructor body, so it is already set here.
            DeviceLocator.getInstance().setListener(locationUpdateListener);
        }
    }

    final List<GeoPoint> getLocationFromGeocoder() {
        // This asks for up to 10 addresses around selectedLocation, so it must only run once a
        // location is selected.
        return BTLocationItemView.findAddresses(getContext(), selectedLocation.latitude, selectedLocation.longitude, geocodeScope, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed even when the constructor never registered it because the map
        // was null.
        DeviceLocator.getInstance().removeListener(locationUpdateListener);
        googleMap = null;
        locationSource = null;
        mapFragment = null;
        locationChangedListener = null;
        selectedLocation = null;
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_selection_view;
    }

    private LocationResultListener locationUpdateListener = new LocationResultHandler(this);

    @Override
    public void onShowView() {
        super.onShowView();
        // This runs on every show. It only shows a toast and does not stop the screen.
        if(!NetworkUtils.isConnected()) {
            ToastManager.getInstance().showToastWithLogRes(LocationServiceStringIds.text_please_check_network_connection);
        }
    }
}
