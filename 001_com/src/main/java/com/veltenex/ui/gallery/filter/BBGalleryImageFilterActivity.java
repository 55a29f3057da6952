/*
 * Hosts the image filter screen. It reads the image path extra from the launching intent and shows
 * a filter view for that file.
 */
package com.veltenex.ui.gallery.filter;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBGalleryImageFilterActivity extends BBBaseActionActivity {
    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("image_path");
        // Without a path there is nothing to edit, so the activity ends before any view is built.
        if (imagePath == null)
            finish();
        else
            setContentView(new BBGalleryImageFilterView(this, imagePath));
    }
}
