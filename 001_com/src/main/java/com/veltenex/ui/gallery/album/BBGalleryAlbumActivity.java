/*
 * Screen that hosts one album's image picker. start packs the album name, id, gallery mode and
 * options into the intent. _onUIBuild reads them back, picks the multiple- or single-select view
 * by mode and makes it the content. Back presses are handed to that view.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

public class BBGalleryAlbumActivity extends BBBaseActionActivity {
    BBGalleryAlbumBaseView albumView;

    public static void start(Activity activity, AlbumInfo info, int mode, Bundle options) {
        Intent intent = new Intent(activity, BBGalleryAlbumActivity.class);
        intent.putExtra("album_name", info.getName());
        intent.putExtra("album_id", info.getId());
        intent.putExtra("gallery_mode", mode);
        intent.putExtra("options_bundle", options);
        // If this activity is already in the task, the activities above it are closed instead of a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 0);
    }


    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);
        Intent intent = getIntent();
        String album = intent.getStringExtra("album_name");
        long albumId = intent.getLongExtra("album_id", -1);
        int mode = intent.getIntExtra("gallery_mode", -1);
        Bundle options = intent.getBundleExtra("options_bundle");

        // A default of -1 marks a missing extra, and all four extras must be present or the
        // activity just closes. Any mode other than 290 gets the single-select view.
        if (album != null && albumId != -1 && mode != -1 && options != null) {
            // 290 is the multiple-selection mode
            if (mode == 290) {
                albumView = new BBGalleryAlbumMultipleSelectView(this, album, albumId, options);
            } else {
                albumView = new BBGalleryAlbumSingleSelectView(this, album, albumId, options);
            }
            setContentView(albumView);
        } else {
            finish();
        }
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    public void onBackPressed() {
        albumView.handleBack();
    }

}
