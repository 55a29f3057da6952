/*
 * Shared base for the album picker views. onShowView shows a loading message and asks
 * GalleryManager to run AlbumLoadTask, which calls loadAlbums to build the data source and then
 * hides the message. Listeners that are registered and unregistered in pairs route show-full-image
 * and select-image events to the subclass's loadPage and bindItem. Subclasses decide how selection
 * works and what back does.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.StringResources;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.gallery.GalleryManager;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public abstract class BBGalleryAlbumBaseView extends BBGalleryBaseListView {
    protected final String albumName;
    protected final long albumId;
    protected final int mode;
    protected final Bundle options;

    protected ArrayList<ImageItem> albumItems;

    public BBGalleryAlbumBaseView(Context context, String albumName, long albumId, int mode, Bundle options) {
        super(context);
        this.albumName = albumName;
        this.albumId = albumId;
        this.mode = mode;
        this.options = options;
    }

    @Override
    public void onShowView() {
        _displayOp(ResourceHelper.getString(StringResources.loading), false);
        // options must be non-null here, which the activity checks before it creates the view.
        GalleryManager.getInstance().load(loadRunnable, options.getStringArray("support_type"));
    }

    @Override
    public void onHideView() {
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(getAdjustedAlbumName());
    }

    protected void loadAlbums() {
        // Each call makes a fresh data source. albumItems then refers to that source's own list,
        // so items the loader adds later are visible through it.
        listHelper = new AlbumDataSource();

        ((AlbumDataSource) listHelper).setAlbumId(albumId);
        ((AlbumDataSource) listHelper).setPosition(mode);
        listHelper.attach(listView, this);

        albumItems = ((AlbumDataSource) listHelper).getAlbumItems();
    }

    protected String getAdjustedAlbumName() {
        return albumName;
    }

    private Runnable loadRunnable = new AlbumLoadTask(this);

    private Listener albumEventListener = new PageLoadListener(this);

    @Override
    public void onInstallBBNotification() {
        // onFreeBBNotification uses these same listener instances, so unregister removes exactly
        // what was registered.
        ChatEvents.getInstance().getShowFullImage().register(albumEventListener);
        ChatEvents.getInstance().getSelectImage().register(selectionEventListener);
    }

    @Override
    public void onFreeBBNotification() {
        ChatEvents.getInstance().getShowFullImage().unregister(albumEventListener);
        ChatEvents.getInstance().getSelectImage().unregister(selectionEventListener);
    }

    @Override
    public void onDestroy() {
        // Releases the shared gallery loader before the base class tears the view down.
        GalleryManager.getInstance().release();
        super.onDestroy();
    }

    private Listener selectionEventListener = new ItemChangeListener(this);

    abstract protected void loadPage(String path);

    abstract protected void bindItem(String path, View view, Boolean selected);

    abstract protected void handleBack();
}
