/*
 * Hosts a BTDoodleView and links it to the shared GalleryPicker through DoodleResultCallback. The
 * callback is attached in onCreate and cleared in onDestroy. The view's size is restored from the
 * intent's saved-state bundle and saved with the instance state, along with any camera image URI
 * under "__img_uri". Clicks and the back key are passed to the view.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseImageActionActivity;

public class BTDoodleActivity extends BBBaseImageActionActivity {
    
    /**
     * The same instance is passed to attach and to clearCallback, so the detach matches the
     * attach.
     */
    private ActivityResultCallback imageCallback = new DoodleResultCallback(this);
    
    BTDoodleView doodleView;

    public static void startForResult(Activity context, int reqId) {
        Intent intent = new Intent(context, BTDoodleActivity.class);
        context.startActivityForResult(intent, reqId);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryPicker.getInstance().attach(this, imageCallback);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        // An existing view is reused if the UI is built again.
        if(doodleView == null) {
            doodleView = new BTDoodleView(this);
        }
        setContentView(doodleView);
        
        Bundle bundle = _getSavedStateBundleFromIntent();
        if(bundle != null) {
            doodleView.restoreSize(bundle);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending camera image URI so that it outlives recreation of the activity.
        if (GalleryPicker.getInstance().getCameraImageUri() != null) {
            outState.putString(
                "__img_uri",
                GalleryPicker.getInstance().getCameraImageUri().toString());
        }
        if(doodleView != null) {
            doodleView.saveSize(outState);
        }
    }
    
    public void onClick(View view) {
        doodleView.onClick(view);
    }
    
    @Override
    protected void onDestroy() {
        doodleView = null;
        // The callback is cleared from GalleryPicker before the field is nulled, while the
        // reference is still available.
        GalleryPicker.getInstance().clearCallback(imageCallback);
        this.imageCallback = null;
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends on handleBack.
        doodleView.handleBack();
    }
    
}
