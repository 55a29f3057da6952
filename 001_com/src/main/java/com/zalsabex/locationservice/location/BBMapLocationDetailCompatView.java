/*
 * Shows a fixed location without Google Maps by loading a bundled HTML page into a WebView and
 * centring it with a JavaScript call. The constructor stores the coordinates and then runs
 * onViewInit, which builds the action bar, creates the WebView and starts the page load.
 * addWhisperTimer can be called afterwards to put a countdown in the action bar; when that
 * countdown finishes, the hosting activity closes. onDestroy has to destroy the WebView it
 * created.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zalsabex.locationservice.IdResources;
import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.FinishListener;
import com.veltenex.app.AppInitializer;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.TimerManager;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBMapLocationDetailCompatView extends BBBaseActionFragmentView implements FinishListener{

    GeoPoint locationInfo;
    String address;
    WebView webView;

    public BBMapLocationDetailCompatView(Context context, float latitude, float longitude, String title) {
        super(context);
        address = title;
        // The coordinates must be stored before onViewInit, because the script string is built
        // from them.
        locationInfo = new GeoPoint(latitude, longitude);
        onViewInit();
    }
    
    @Override
    public void onViewInit() {

        setCaption(ResourceHelper.getString(LocationServiceStringIds.text_location_detail));
        m_actionBar.setHomeAction(new CompatDetailCloseListener(this));

        // The flag is read at the moment onViewInit runs. The factory calls addWhisperTimer only
        // after construction.
        if (!hasWhisperTimer) {
            m_actionBar.addAction(new CompatDetailDirectionsAction(this));
        }

        // The WebView is created in code from the application context and added to the layout's
        // container. Because of that, onDestroy destroys it explicitly.
        webView = new WebView(AppInitializer.getApplication().getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout container = ((LinearLayout) findViewById(IdResources.container));
        container.addView(webView);
        // For example, latitude 1.5 and longitude 2.25 give "javascript:centerAt(1.5,2.25)". The
        // string is passed to DetailPageLoadClient rather than run here.
        String script = "javascript:centerAt(" + locationInfo.latitude + "," + locationInfo.longitude + ")";
        // JavaScript has to be enabled, or the centerAt call cannot run in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailPageLoadClient(this, script));
        webView.loadUrl("file:///android_asset/location.html");
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.location_detail_compat_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // Setting the field to null means a second onDestroy skips the destroy calls.
        webView = null;
    }

    private boolean hasWhisperTimer;

    /**
     * Adds a padded timer view to the action bar's actions row and registers it with TimerManager
     * under whisperKey. The view receives ticks, and this object receives the finish event.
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
        // The message is ignored. Any finish event for the key closes the hosting activity.
        getActivity().finish();
    }

    public GeoPoint getLocationInfo() {
        return locationInfo;
    }

}
