/*
 * Album-list screen of the image picker. On show it asks GalleryManager to load albums in the
 * background, and GalleryRefreshTask fills the list when loading is done; on hide the manager is
 * released. Album taps arrive as select-album events handled by AlbumClickListener. Results from
 * the album screen, from picker apps and from ImageSelectHandler come back through callbacks that
 * end in returnSelectedImages or returnSelectedImage, which set RESULT_OK on the host activity and
 * finish it. pickMode decides which of the two result shapes a callback uses.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;
import com.veltenex.ui.gallery.base.GalleryLayout;
import com.veltenex.ui.support.ImageSelectHandler;
import com.veltenex.util.ResourceHelper;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BBGalleryView extends BBGalleryBaseListView {
    /**
     * Callbacks compare this with 290 to choose a list result over a single-image result.
     */
    final int pickMode;
    /**
     * Its "support_type" string array limits which file endings are loaded into albums; the bundle
     * is also passed to the album screen and to the image picker.
     */
    final Bundle options;
    List<String> images;
    ImageSelectHandler imagePicker;

    private Runnable refreshTask = new GalleryRefreshTask(this);
    private Listener albumClickListener = new AlbumClickListener(this);
    private MenuItemListener menuItemListener = new MenuItemClickListener(this);

    public BBGalleryView(Context context, int pickMode, Bundle options) {
        super(context);
        this.pickMode = pickMode;
        this.options = options;
        imagePicker = new ImageSelectHandler();
    }

    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(StringResources.label_album));

        images = GalleryPicker.getInstance().listPickerApps();
        images.size();

        GalleryLayout.updateSizes();
        // Request code 0 delivers paths chosen on the album screen; request code 18 delivers a Uri
        // in the intent data.
        registerActivityForResultCallback(0, new ImageListResultCallback(this));
        registerActivityForResultCallback(18, new UriResultCallback(this));

        // The handler reports its chosen source path through SingleImageResultCallback, which
        // turns it into this activity's result.
        imagePicker.attach((BBBaseActivity) getActivity(), options, new SingleImageResultCallback(this));
    }

    public void onShowView() {
        // The loading message stays up until GalleryRefreshTask hides it.
        _displayOp(ResourceHelper.getString(StringResources.loading), false);
        GalleryManager.getInstance().load(refreshTask, options.getStringArray("support_type"));
    }

    public void onHideView() {
        // Releasing drops the singleton together with its albums and loader, so the next show
        // creates a new manager and queries the media store again.
        GalleryManager.getInstance().release();
    }

    static String toAbsolutePath(String uriString) {
        String path = null;
        try {
            URI uri = new URI(uriString);
            File file = new File(uri);
            path = file.getAbsolutePath();
        } catch (Exception ignore) {
        }

        return path;
    }

    /**
     * Copies each Uri as a string into the "selected_image_list" extra in the same order, then
     * finishes with RESULT_OK.
     */
    public final void returnSelectedImages(ArrayList<Uri> processed) {
        Intent result = new Intent();
        Iterator<Uri> iter = processed.iterator();
        ArrayList<String> stringList = new ArrayList<String>();

        while (iter.hasNext()) {
            Uri uri = iter.next();
            stringList.add(uri.toString());
        }
        result.putStringArrayListExtra("selected_image_list", stringList);

        Activity parent = getActivity();
        parent.setResult(Activity.RESULT_OK, result);
        finishActivity();
    }

    /**
     * Single-image counterpart: one Uri string goes in "selected_image_item".
     */
    void returnSelectedImage(Uri uri) {
        Intent result = new Intent();
        result.putExtra("selected_image_item", uri.toString());

        Activity parent = getActivity();
        parent.setResult(Activity.RESULT_OK, result);
        finishActivity();
    }

    void launchPickerApp(String packageName) {
        GalleryPicker.getInstance().launchPickerApp(getActivity(), packageName);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Paired with the unregister call in onFreeBBNotification, which removes this same
        // listener instance.
        ChatEvents.getInstance().getSelectAlbum().register(albumClickListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatEvents.getInstance().getSelectAlbum().unregister(albumClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imagePicker = null;
    }
}
