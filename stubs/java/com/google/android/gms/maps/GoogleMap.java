/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap
{
    public interface CancelableCallback
    {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener
    {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationButtonClickListener
    {
        boolean onMyLocationButtonClick();
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<CircleOptions> circles = new ArrayList<CircleOptions>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    public void moveCamera(CameraUpdate update)
    {
        camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        if (cameraChangeListener != null)
        {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** Moves at once, since nothing is drawn, then reports the move as finished. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback)
    {
        moveCamera(update);
        if (callback != null)
        {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options)
    {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addCircle(CircleOptions options)
    {
        circles.add(options);
    }

    public UiSettings getUiSettings()
    {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener)
    {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener)
    {
        myLocationButtonClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled)
    {
        myLocationEnabled = enabled;
        activateSource();
    }

    public void setLocationSource(LocationSource source)
    {
        if (locationSource != null)
        {
            locationSource.deactivate();
        }
        locationSource = source;
        activateSource();
    }

    private void activateSource()
    {
        if (myLocationEnabled && locationSource != null)
        {
            locationSource.activate(new LocationSource.OnLocationChangedListener()
            {
                public void onLocationChanged(Location location)
                {
                    myLocation = location;
                }
            });
        }
    }
}
