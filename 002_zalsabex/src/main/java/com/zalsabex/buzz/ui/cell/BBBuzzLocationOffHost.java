/*
 * Fills a location-error placeholder. onBindData keeps the given view and reads an Integer code
 * from the host data, and __handleError sets the reason icon, text and one action button for that
 * code. Google Play services codes lead to a resolution PendingIntent or the account settings.
 * Four other codes open the system location settings or store a location preference. Any remaining
 * code offers a retry. retry fires REFRESH_LIST on the shared EventBus, and getActivity needs
 * onBindData to have stored the view first.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.util.LocationStrings;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.AppPreferences;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.base.BBListItemHost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BBBuzzLocationOffHost extends BBListItemHost<Integer> {

    /**
     * Assigned in onBindData and read by __handleError, by getActivity and by the click listeners;
     * it is null until the first bind.
     */
    private View emptyView;
    
    /**
     * Request code given to GooglePlayServicesUtil.getErrorPendingIntent in both Play services
     * prompts.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICE = 1121;
    
    
    protected int _getViewResId() {
        return R.layout.bt_buzz_location_off_layout;
    }
    
    public boolean isRightView(View view) {
        return false;
    }
    
    @Override
    public int getItemViewType() {
        return 0;
    }
    
    

    public void onBindData(View emptyView) {
       
        this.emptyView = emptyView;
        
        // The Integer is unboxed for the int parameter, so the host data must not be null.
        Integer error = (Integer)getData();
        __handleError(error);
    }
    
    private void __handleError(final int resultCode){
        // Nothing is set up when the activity is gone or finishing, since the buttons would start
        // activities from it.
        if (this.getActivity() == null || this.getActivity().isFinishing()||this.emptyView==null) {
            return;
        }

        TextView textReason = (TextView) this.emptyView.findViewById(R.id.text_reason);
        Button btnAction = (Button) this.emptyView.findViewById(R.id.btn_action);
        TextView textGooglePlay = (TextView) this.emptyView.findViewById(R.id.text_google_play);

        // The method returns without changes if the layout lacks any of the three views.
        if (textGooglePlay == null || btnAction == null || textReason == null) {
            return;
        }

        // Every path below sets a label and listener and then shows the button again.
        btnAction.setVisibility(View.GONE);

        switch (resultCode) {
        // Missing or invalid Play services fall through to the shared prompt after the switch,
        // which uses the install text and the download label.
        case ConnectionResult.SERVICE_MISSING:
        case ConnectionResult.SERVICE_INVALID:
            break;
        // Shares the prompt after the switch, which keeps the enable text and the ok label.
        case ConnectionResult.SERVICE_DISABLED:
            break;
        // The button asks Play services for a resolution intent. If there is none, it opens the
        // system add-account screen instead.
        case ConnectionResult.SIGN_IN_REQUIRED:
        case ConnectionResult.INVALID_ACCOUNT:
            textReason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
            textReason.setText(R.string.label_google_play_service_login_location); //service cannot be used, we should sign in
            textReason.setBackgroundColor(Color.WHITE);
            textGooglePlay.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.bt_ok);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try{
                        PendingIntent mPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(resultCode
                                , getActivity(), REQUEST_GOOGLE_PLAY_SERVICE);
                        if(mPendingIntent != null){
                            mPendingIntent.send();
                        }else{
                            Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Limits the add-account screen to Google accounts through the
                            // "account_types" extra.
                            intent.putExtra("account_types", new String[]{"com.google"});
                            getActivity().startActivity(intent );
                        }
                    
                    }
                    catch (CanceledException e) {
                        Logger.logError(e);
                    }
                    }
            });
            return;
        // 4099 and 4100 take their text from LocationStrings.getLocationOffText(), and the button
        // opens the system location settings.
        case 4099:
        case 4100:
            textReason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
            textReason.setText(LocationStrings.getLocationOffText());
            textReason.setBackgroundColor(Color.WHITE);
            textGooglePlay.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.bt_turn_on);
            btnAction.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    try{
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(intent);
                    }catch(android.content.ActivityNotFoundException e){ 
                        Logger.logError(e);
                        HudToast.show(R.string.hud_location_settings_not_found);
                    }
                }
            });
            return;
        // 4101 stays in the app. The button stores true under "location" in AppPreferences and
        // then fires a list refresh.
        case 4101:
            textReason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
            textReason.setText(R.string.label_buzz_location_off);
            textReason.setBackgroundColor(Color.WHITE);
            textGooglePlay.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.bt_turn_on);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                AppPreferences.getInstance()._setBoolean("location", true);
                retry();
                }
            });
            return;
        // 4102 behaves like 4099 and 4100, except that it shows the fixed location-off label.
        case 4102:
            textReason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
            textReason.setText(R.string.label_buzz_location_off);
            textReason.setBackgroundColor(Color.WHITE);
            textGooglePlay.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.bt_turn_on);
            btnAction.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    try{
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(intent);
                    }catch(android.content.ActivityNotFoundException e){ 
                        Logger.logError(e);
                        HudToast.show(R.string.hud_location_settings_not_found);
                    }
                }
            });
            return;
        // Any other code, including unknown values, gets the unable-to-get-location text and a
        // try-again button that only fires a refresh.
        default:
            textReason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
            textReason.setText(R.string.label_unable_get_location);
            textReason.setBackgroundColor(Color.WHITE);
            textGooglePlay.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.bt_try_again);
            btnAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                retry();
                }
            });
            return;
        }

        // Only SERVICE_MISSING, SERVICE_INVALID and SERVICE_DISABLED reach this point, because
        // every other case returns.
        textReason.setCompoundDrawablesWithIntrinsicBounds(null,ResourceHelper.getDrawable(R.drawable.googleplay_icon),null,null);
        // For example, SERVICE_MISSING and SERVICE_INVALID show the install text and the download
        // label.
        textReason.setText(resultCode == ConnectionResult.SERVICE_DISABLED ? R.string.label_google_play_service_enable_location
                : R.string.label_google_play_service_install_location);
        textReason.setBackgroundColor(Color.WHITE);
        btnAction.setText(resultCode == ConnectionResult.SERVICE_DISABLED ? R.string.bt_ok : R.string.bt_download);
        textGooglePlay.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    PendingIntent mPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(
                            resultCode, getActivity(), REQUEST_GOOGLE_PLAY_SERVICE);
                    if (mPendingIntent != null) {
                        mPendingIntent.send();
                    } else {
                        // Unlike the sign-in case, there is no settings fallback here; a missing
                        // resolution intent only shows an error toast.
                        HudToast.show(R.string.label_google_play_service_error);
                    }
                } catch (CanceledException e) {
                    Logger.logError(e);
                }
            }
        });

    }

    /**
     * Requests a reload by firing REFRESH_LIST with an empty Event on the shared EventBus; this
     * host does not redraw anything itself.
     */
    public void retry(){
        EventBus.getInstance().fire("REFRESH_LIST", new Event());
    }
    
    /**
     * Requires onBindData to have set emptyView and that view's context to be an Activity.
     * Otherwise the cast or the dereference throws.
     */
    final Activity getActivity() {
        return (Activity)(this.emptyView.getContext());
    }
    
}
