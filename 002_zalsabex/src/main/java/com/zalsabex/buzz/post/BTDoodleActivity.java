/*
 * Shows a doodle view in an activity and feeds images picked through GalleryPicker to it as
 * backgrounds. The picker callback is attached in onCreate and cleared in onDestroy. The camera
 * image URI and the view size are saved in the instance state, and the size is restored from the
 * intent's saved-state bundle. Clicks and the back key are passed to the view.
 */
package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buzz.post.BTDoodleView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.base.LocationUpdateListener;

/**
 * Hosts BTDoodleView and hands images chosen through GalleryPicker on to it.
 */
public class BTDoodleActivity extends BBBaseImageActionActivity{

    /**
     * Launches the activity for a result, so the caller gets the outcome through the given request
     * code.
     */
    public static void showDoodleActivity(Activity pActivity, int pRequestCode)
    {
        Intent intent = new Intent(pActivity, BTDoodleActivity.class);
        pActivity.startActivityForResult(intent, pRequestCode)	;
    }

    BTDoodleView mContentView;

    /**
     * Event 289 is always cast to a String URI; other events are used only when the payload is a
     * String. In both cases the view is skipped once it has been released.
     */
    private LocationUpdateListener mediaCallback = new LocationUpdateListener(){
        public void run(int eid, Object pObj){
            switch(eid){
                case 289:
                    String uri = (String) pObj;
                    if(mContentView != null){
                        mContentView.loadBackgroundImage(Uri.parse(uri));
                    }
                    break;
                default:
                    if(pObj instanceof String){
                        Uri u = Uri.parse((String) pObj);
                        if(mContentView != null){
                            mContentView.loadBackgroundImage(u);
                        }

                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Attached on creation and detached in onDestroy, so the picker does not keep calling a
        // destroyed activity.
        GalleryPicker.getInstance().attach(this, mediaCallback);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        // An existing view is reused when the UI is built again.
        if (mContentView == null)
        {
            mContentView = new BTDoodleView(this);
        }

        setContentView(mContentView);
        Bundle b = _getSavedStateBundleFromIntent();
        if(b != null){
            mContentView.restoreSize(b);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera URI is saved only when the picker holds one, under the "__img_uri" key.
        if(GalleryPicker.getInstance().getCameraImageUri() != null){
            outState.putString("__img_uri", GalleryPicker.getInstance().getCameraImageUri().toString());
        }
        if (mContentView != null)
        {
            mContentView.saveSize(outState);
        }
    }

    /**
     * Relies on mContentView having been created in _onUIBuild.
     */
    public void onClick(View pV) {
        mContentView.onClick(pV);
    }

    @Override
    protected void onDestroy() {
        // Nulling the view before clearing the callback makes any late callback skip loading.
        mContentView = null;

        GalleryPicker.getInstance().clearCallback(mediaCallback);
        mediaCallback = null;

        super.onDestroy();
    }

    @Override
    //override the system behaviour so that it won't destroy the activity
    public void onBackPressed() {
        mContentView.handleBack();
    }

}
