/*
 * Second step, choosing the club location. It reads a point-of-interest id, name and coordinates
 * from the shared bundle and opens BTClubCreateLocationActivity for a result. onLocationResult
 * then stores the returned place back into the bundle and refreshes the label. Back asks for
 * confirmation before leaving.
 */
package com.zalsabex.club.ui.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationActivity;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;

public class BTClubCreateStep2View extends BTClubCreateBaseView {
    public static final String POI_ID = "POI_ID";
    private double mLongitude;
    private double mLatitude;
    /**
     * -1 means no place has been chosen; both the bundle read and the next-button check rely on
     * it.
     */
    private long mPoiId = -1;
    private String mPoiName;
    TextView mLocationName;

    public BTClubCreateStep2View(Context context, Bundle dataBundle) {
        super(context, dataBundle);
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_create_step_2;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_location;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        Bundle dataBundle = getDataBundle();

        // Values from an earlier visit to this step are restored, so returning here keeps the
        // chosen place and label.
        mPoiId = dataBundle.getLong(POI_ID, -1);
        mPoiName = dataBundle.getString("POI_NAME");
        mLatitude = dataBundle.getDouble("POI_LATITUDE", 0);
        mLongitude = dataBundle.getDouble("POI_LONGITUDE", 0);

        ViewHelper.setOnClick(this, R.id.club_next_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        ViewHelper.setOnClick(this, R.id.club_location_setting, new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current selection is saved to the shared bundle under the same keys
                // onViewInit reads, before the picker starts.
                getDataBundle().putDouble("POI_LATITUDE", mLatitude);
                getDataBundle().putDouble("POI_LONGITUDE", mLongitude);
                getDataBundle().putLong("POI_ID", mPoiId);
                
                Intent intent = new Intent(getContext(), BTClubCreateLocationActivity.class);
                // The result is delivered to the activity; this view only sees it when
                // onLocationResult is called with the returned intent.
                getActivity().startActivityForResult(intent, BTClubCreateActivity.REQUEST_CODE);
            }
        });
        
        TextView descOnTop = (TextView) this.findViewById(R.id.text_content);
        descOnTop.setText(Html.fromHtml(ResourceHelper.getString(R.string.text_club_create_step2)));
        
        mLocationName = (TextView) findViewById(R.id.club_location_setting_value);

        mLocationName.setText(mPoiName == null ? ResourceHelper.getString(R.string.label_not_set)
                : mPoiName);
        // && binds tighter than ||, so next is enabled by a place id other than -1, or by both
        // coordinates being nonzero; id -1 with latitude 0 and longitude 10 leaves it disabled.
        setNextEnabled(( mPoiId != -1 || (mLatitude != 0) && (mLongitude != 0)));

        KeyboardHelper.hideSoftInput(getContext());
    }

    @Override
    protected void goBack() {
        confirmFinish();
    }

    /**
     * A false answer clears the entire shared bundle, dropping data from every step, then runs the
     * base goBack; a true answer leaves the view as it is.
     */
    private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {
        public void onBBPopupConfirmBoxButtonClicked(boolean yes) {
            if (!yes) {
                getDataBundle().clear();
                BTClubCreateStep2View.super.goBack();
            }
        }
    };

    public void confirmFinish() {

        ConfirmPopup cfDlg = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.alert_exit_edit_club));
        cfDlg.setCallback(callbackExit);
        cfDlg.showAtCenter(this);
    }

    private void updateUI() {
        mLocationName = (TextView) findViewById(R.id.club_location_setting_value);

        mLocationName.setText(mPoiName == null ? ResourceHelper.getString(R.string.label_not_set)
                : mPoiName);
    }

    private void setNextEnabled(boolean enabled) {
        ViewHelper.setEnabled(this, R.id.club_next_btn, enabled);
    }

    public void onLocationResult(Intent intent) {

        mPoiName = intent.getStringExtra("POI_NAME");
        // A missing POI_ID extra yields 0 here rather than -1, and next is enabled whatever values
        // come back.
        mPoiId = intent.getLongExtra("POI_ID", 0);
        mLatitude = intent.getDoubleExtra("POI_LATITUDE", 0);
        mLongitude = intent.getDoubleExtra("POI_LONGITUDE", 0);
        Bundle dataBundle = getDataBundle();
        dataBundle.putLong(POI_ID, mPoiId);
        dataBundle.putString("POI_NAME", mPoiName);
        dataBundle.putDouble("POI_LATITUDE", mLatitude);
        dataBundle.putDouble("POI_LONGITUDE", mLongitude);
        
        updateUI();
        setNextEnabled(true);
    }
}
