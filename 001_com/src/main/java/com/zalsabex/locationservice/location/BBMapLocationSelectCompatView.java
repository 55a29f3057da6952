/*
 * Lets the user pick a location without Google Maps. The screen uses a 300-pixel-scaled WebView
 * map above a single-choice address list. The constructor builds the action bar and list, inserts
 * the WebView, shows the identify-location display and points DeviceLocator at a listener object
 * that holds this view. Helper classes use the static confirmLocation and loadMapPage methods to
 * act on the view's package-visible fields. selectedLocation is the pick that confirmLocation
 * returns to the caller as a transfer string. onDestroy destroys the WebView and unregisters the
 * listener.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.locationservice.IdResources;
import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.app.AppInitializer;
import com.veltenex.geo.GeoPoint;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BBMapLocationSelectCompatView extends BBBaseActionFragmentView {
    
    ListView resultList;
    CompatAddressAdapter adapter;
    GeoPoint selectedLocation;
    List<String> pendingItems = new ArrayList<String>();
    WebView mapWebView;
    private LocationResultListener locationListener = new CompatSelectLocationListener(this);

    // Returns the selected location to the caller, or asks the user to pick one first
    static void confirmLocation(BBMapLocationSelectCompatView view) {
        // With no selection the user gets a toast. A selection with an empty address does nothing,
        // and the screen stays open.
        if (view.selectedLocation == null) {
            ToastManager.getInstance().showToastRes(LocationServiceStringIds.label_locate_position);
        } else if (!TextUtils.isEmpty(view.selectedLocation.address)) {
            Intent intent = new Intent();
            // The caller reads the "location" extra from the result Intent.
            intent.putExtra("location", view.selectedLocation.toTransferString());
            view.getActivity().setResult(Activity.RESULT_OK, intent);
            view.finishActivity();
        }
    }

    static void loadMapPage(BBMapLocationSelectCompatView view) {
        // The page client is attached before loadUrl, so it sees the page load that this call
        // starts.
        view.mapWebView.setWebViewClient(new CompatSelectPageClient(view));
        view.mapWebView.loadUrl("file:///android_asset/location.html");
    }
    
    public BBMapLocationSelectCompatView(Context context) {
        super(context);
        setCaption(ResourceHelper.getString(LocationServiceStringIds.label_choose_location));
        
        m_actionBar.setHomeAction(new CompatSelectCloseListener(this));
        m_actionBar.addAction(new CompatSelectPostAction(this));

        resultList = (ListView)findViewById(IdResources.list_address_result);
        mapWebView = new WebView(AppInitializer.getApplication().getApplicationContext());
        // DisplayUtil converts the 300 into pixels for the map's height, while the width fills the
        // parent.
        mapWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().toPixels(300)));
        mapWebView.getSettings().setJavaScriptEnabled(true);
        ((LinearLayout)resultList.getParent()).addView(mapWebView, 0);
        _displayOp(ResourceHelper.getString(LocationServiceStringIds.label_identify_location), true);
        // DeviceLocator is disabled with tracking off before the listener is attached. The map
        // view sets tracking on instead.
        DeviceLocator.getInstance().setEnabled(false);
        DeviceLocator.getInstance().setTracking(false);

        DeviceLocator.getInstance().setListener(locationListener);
        
        resultList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new CompatAddressAdapter(this);
        resultList.setAdapter(adapter);
        // The click listener and the adapter both receive this view, so they can update
        // selectedLocation and the list.
        resultList.setOnItemClickListener(new CompatSelectItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedLocation = null;
        if(mapWebView != null) {
            mapWebView.removeAllViews();
            mapWebView.destroy();
        }
        mapWebView = null;
        // This unregisters the same listener instance that the constructor set.
        DeviceLocator.getInstance().removeListener(locationListener);
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_selection_compat_view;
    }
}
