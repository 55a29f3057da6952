/*
 * Activity base that saves GalleryPicker's state into the instance state under "bundle_state" and
 * restores it from there. On each resume it has the picker deliver a pending result when
 * _isValidRequest is true.
 */
package com.veltenex.ui.base;

import android.os.Bundle;

import com.veltenex.data.chat.GalleryPicker;

public class BBBaseImageActionActivity extends BBBaseActionActivity {
    
    public final static int TYPE_BACKGROUND = 2;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // when this page comes back, check whether the request is valid
        super.onResume();

        boolean bCanUse = _isValidRequest();
        if (bCanUse) {
            GalleryPicker.getInstance().deliverPendingResult();
        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBundle("bundle_state", GalleryPicker.getInstance().saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // When nothing was saved under the key, restoreState receives null.
        GalleryPicker.getInstance().restoreState(outState.getBundle("bundle_state"));
    }
}
