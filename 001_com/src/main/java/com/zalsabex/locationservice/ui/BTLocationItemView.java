/*
 * A compound row for sharing the device location. It shows a spinner while an address is fetched,
 * then either the address with a change button or a share-location prompt. setLocation starts
 * AddressLookupTask in the background, and AddressResultRunnable feeds the result back through
 * setAddress and the update callback. findAddresses does the reverse geocoding and formats each
 * result by GeocodeScope. The change button opens the map picker with the same scope.
 */
package com.zalsabex.locationservice.ui;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsabex.locationservice.ColorResources;
import com.zalsabex.locationservice.DrawableIds;
import com.zalsabex.locationservice.IdResources;
import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceStringIds;
import com.zalsabex.locationservice.location.GeocodeScope;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTLocationItemView extends FrameLayout {
  private LinearLayout optionLayout;
  private ImageView icon;
  private TextView label;
  private Button changeButton;
  private ProgressBar progressBar;
  /**
   * Permits one automatic retry after a failed lookup; AddressResultRunnable clears it when it
   * schedules that retry.
   */
  boolean retryAllowed = true;
  /**
   * True only after setAddress receives a non-empty string; resetAddress sets it back to false.
   */
  private boolean hasAddress = false;
  /**
   * Chooses the address format in findAddresses and is passed on to the map picker activity.
   */
  GeocodeScope addressType = GeocodeScope.FULL;

  public BTLocationItemView(Context context) {
    super(context);
    initView(context);
  }

  public BTLocationItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public BTLocationItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public void setAddressType(GeocodeScope addressType) {
    this.addressType = addressType;
  }

  /**
   * Every constructor calls this, so all child references are set before any setter or listener
   * uses them.
   */
  private void initView(Context context) {
    inflate(context, LayoutIds.bt_location_item_layout, this);

    optionLayout = (LinearLayout) findViewById(IdResources.dlp_location_option);
    icon = (ImageView) findViewById(IdResources.location_icon);
    label = (TextView) findViewById(IdResources.label_location);
    changeButton = (Button) findViewById(IdResources.change_btn);
    changeButton.setOnClickListener(new ChangeButtonClickListener(this));

    progressBar = (ProgressBar) findViewById(IdResources.progress_bar);
  }

  @Override
  public void setBackgroundColor(int color) {
    // Redirected to the inner option layout, so callers colour the visible row rather than the
    // outer frame.
    optionLayout.setBackgroundColor(color);
  }

  public void setAddress(String address) {
    // Null or empty input counts as no address: the row goes back to the share prompt instead of
    // showing a blank label.
    if (TextUtils.isEmpty(address)) {
      resetAddress();
    } else {
      progressBar.setVisibility(View.GONE);
      changeButton.setVisibility(View.VISIBLE);
      icon.setImageDrawable(ResourceHelper.getDrawable(
          DrawableIds.compose_location_icon_highlighted));
      label.setTextColor(Color.BLACK);
      label.setText(address);

      hasAddress = true;
    }
  }

  /**
   * Shows the spinner, then starts a background lookup; the result arrives later on the main
   * thread through AddressResultRunnable.
   */
  public void setLocation() {
    showLoading();
    getAddressInBg();
  }

  /**
   * Returns null when no geocoder backend is present. Otherwise it returns a list, empty when the
   * lookup finds nothing or fails early, and each point carries the re-queried address's
   * coordinates and its formatted text.
   */
  public static java.util.List<GeoPoint> findAddresses(android.content.Context context,
                                                       float latitude,
                                                       float longitude,
                                                       GeocodeScope addressType,
                                                       int maxResults) {
    if (!Geocoder.isPresent()) {
      return null;
    }

    List<GeoPoint> geoPointList = new ArrayList<GeoPoint>();
    Geocoder geocoder = null;
    try {
      geocoder = new Geocoder(context);
      List<Address> addressList = geocoder.getFromLocation(latitude, longitude, maxResults);
      // A null or empty first lookup leaves the returned list empty.
      if (addressList == null || addressList.isEmpty()) {
      } else {
        for (Address geoLocation : addressList) {
          // always re-query full address
          List<Address> fullAddress = geocoder.getFromLocation(
              geoLocation.getLatitude(), geoLocation.getLongitude(), 1);
          // An empty or null re-query result throws here; the catch below keeps any points already
          // added.
          Address gcLocation = fullAddress.get(0);

          StringBuilder address = new StringBuilder();
          // CITY_COUNTRY gives province, separator, country, with the separator only when a
          // province exists. So a missing country leaves a trailing separator. FULL and any other
          // scope join every address line.
          switch (addressType) {
            case CITY_COUNTRY:
              String province = gcLocation.getAdminArea();
              if (!TextUtils.isEmpty(province)) {
                address.append(province);
                address.append(ResourceHelper.getString(LocationServiceStringIds.location_separator));
              }
              String country = gcLocation.getCountryName();
              if (!TextUtils.isEmpty(country)) {
                address.append(country);
              }
              break;

            case FULL:
            default:
              int pos = 0;
              // Reads lines from index 0 until getAddressLine returns null; three lines give
              // line0, separator, line1, separator, line2.
              while (gcLocation.getAddressLine(pos) != null) {
                if (pos > 0) {
                  address.append(ResourceHelper.getString(LocationServiceStringIds.location_separator));
                }
                address.append(gcLocation.getAddressLine(pos));
                pos ++;
              }
              break;
          }

          GeoPoint point = new GeoPoint(
              (float) gcLocation.getLatitude(),
              (float) gcLocation.getLongitude());
          point.address = address.toString();

          geoPointList.add(point);

          // CITY_COUNTRY keeps only the first result, so maxResults above 1 adds nothing for that
          // scope.
          if (addressType == GeocodeScope.CITY_COUNTRY) {
            break;
          }
        }
      }
    } catch (Exception e) {
      // Geocoder failures are logged, and the points built so far are still returned.
      AppLog.logException(e);
      geoPointList.size();
    } catch (Throwable ignored) {
    }
    return geoPointList;
  }

  private void getAddressInBg() {
    AddressLookupTask task = new AddressLookupTask(this);
    BackgroundTasks.getInstance().post(task);
  }

  /**
   * Restores the share-location prompt: default icon, default font colour, prompt text, and the
   * change button hidden.
   */
  public final void resetAddress() {
    hasAddress = false;
    changeButton.setVisibility(View.GONE);
    icon.setImageDrawable(ResourceHelper.getDrawable(
        DrawableIds.compose_location_icon));
    label.setTextColor(ResourceHelper.getColor(ColorResources.buzz_default_font_color));
    label.setText(ResourceHelper.getString(
        LocationServiceStringIds.label_buzz_share_location));
  }

  final void showLoading() {
    changeButton.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
  }

  public final void hideLoading() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void setOnClickListener(android.view.View.OnClickListener listener) {
    optionLayout.setOnClickListener(listener);
  }

  /**
   * Receives RESULT_OK and the current location after a successful lookup. The success path calls
   * it without a null check, so it must be set before setLocation.
   */
  ActivityResultCallback updateListener;

  public void setOnLocationUpdate(ActivityResultCallback listener) {
    updateListener = listener;
  }

  public final boolean hasAddress() {
    return hasAddress;
  }

  /**
   * Uses the label text as both strings of the GeoPoint, together with the last known device fix,
   * which must not be null here.
   */
  final GeoPoint getLocation() {
    Location loc = DeviceLocator.getInstance().getLastLocation();
    String address = label.getText().toString();
    GeoPoint point = new GeoPoint((float) loc.getLatitude(),
        (float) loc.getLongitude(), address, address);
    return point;
  }
}
