/*
 * Hosts the album gallery: it reads the pick mode and options bundle from the launching intent and
 * shows a BBGalleryView built from them, finishing at once if either is missing.
 */
package com.veltenex.ui.gallery;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBGalleryActivity extends BBBaseActionActivity {
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Intent intent = getIntent();
        int mode = intent.getIntExtra("gallery_mode", -1);
        final Bundle options = intent.getBundleExtra("options_bundle");
        // -1 is the default used when the intent carries no mode extra.
        if (mode == -1 || options == null) {
            finish();
            return;
        }

        setContentView(new BBGalleryView(this, mode, options));
    }

    protected boolean _isValidRequest() {
        return true;
    }
}
