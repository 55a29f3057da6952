/*
 * Shows an ad screen made of two images, a body and a title, which DiskCache loads from the web
 * paths that StoragePaths gives for the hosting BTAdsActivity's imageBody and imageTitle.
 * onViewInit fills the two ImageViews under ads_background and sets the activity's readyToShow
 * flag only when both bitmaps load. If either fails, it backs out of the activity instead.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

import java.io.File;

final class AdsContentView extends BBBaseCloseActionView {

    final BTAdsActivity activity;

    AdsContentView(BTAdsActivity bTAdsActivity, Context context) {
        // onViewInit may run during the super call, before the field is set, so it reads the
        // activity from the context, which is this activity.
        super(context);
        this.activity = bTAdsActivity;
        // Hidden with GONE, so the action bar takes no space.
        this.m_actionBar.setVisibility(View.GONE);
    }

    /**
     * The byte parameter is ignored; this constructor only delegates to the two-argument
     * constructor.
     */
    AdsContentView(BTAdsActivity bTAdsActivity, Context context, byte b) {
        this(bTAdsActivity, context);
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        BTAdsActivity activity = (BTAdsActivity) getContext();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ads_background);
        String bodyPath = StoragePaths.getInstance().getWebPath(activity.imageBody);
        String titlePath = StoragePaths.getInstance().getWebPath(activity.imageTitle);
        // The body is bounded to the full screen width and five sixths of the height. Multiplying
        // before dividing keeps integer precision: a height of 1000 gives 833, where computing 5 /
        // 6 first would give 0.
        Bitmap body = DiskCache.getInstance().loadBitmap(Uri.fromFile(new File(bodyPath)), AppConfig.screenWidth, AppConfig.screenHeight * 5 / 6);
        // The title gets the remaining sixth of the height, e.g. 1000 / 6 = 166.
        Bitmap title = DiskCache.getInstance().loadBitmap(Uri.fromFile(new File(titlePath)), AppConfig.screenWidth, AppConfig.screenHeight / 6);
        // If either image fails to load, the screen is closed and readyToShow is left unset.
        if (body == null || title == null) {
            activity.onBackPressed();
            return;
        }
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.ads_body);
        ImageView imageView2 = (ImageView) relativeLayout.findViewById(R.id.ads_title);
        imageView.setImageBitmap(body);
        imageView2.setImageBitmap(title);
        relativeLayout.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_bar_ads_background));
        // Set last, only after both images and the background color are in place.
        activity.readyToShow = true;
    }

    @Override
    protected final int _getContentViewId() {
        return R.layout.bb_ads_blank;
    }
}
