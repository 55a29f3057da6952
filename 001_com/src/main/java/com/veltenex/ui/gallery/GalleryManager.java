/*
 * Process-wide holder of the album index read from the media store and of the thumbnail bitmap
 * loader. load fills the album map on a background task and then runs the given callback, or runs
 * it at once if albums are already present. getAlbums returns the albums sorted by name with the
 * camera folder first. release clears the singleton, so the next getInstance starts empty.
 */
package com.veltenex.ui.gallery;

import android.os.Environment;
import android.provider.MediaStore;

import com.veltenex.image.BitmapLoader;
import com.veltenex.image.BitmapMemoryCache;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GalleryManager {


    HashMap<Long, AlbumInfo> albums = new HashMap<Long, AlbumInfo>();    // <album id, AlbumInfo>
    /**
     * The media-store query orders by this column, descending, so each album's paths are added
     * newest first.
     */
    final String sortOrder = MediaStore.Images.Media.DATE_TAKEN;
    static final String[] PROJECTION = {
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    Runnable onLoaded;
    private static GalleryManager instance = null;
    private BitmapLoader imageLoader;

    private GalleryManager() {
    }

    public static GalleryManager getInstance() {
        if (instance == null) {
            instance = new GalleryManager();
        }
        return instance;
    }

    public final void load(Runnable onLoaded, String[] selectionTypes) {
        // A non-empty map counts as loaded; if an earlier load found nothing, the map is still
        // empty and the query runs again.
        if (albums.size() > 0) {
            onLoaded.run();
            return;
        }
        this.onLoaded = onLoaded;
        BackgroundTasks.getInstance().post(new LoadAlbumsTask(this, selectionTypes));
    }

    public final AlbumInfo getAlbum(long albumId) {
        if (albums.containsKey(albumId)) {
            return albums.get(albumId);
        }
        return null;
    }

    public final List<AlbumInfo> getAlbums() {
        List<AlbumInfo> ret = new ArrayList<AlbumInfo>(albums.values());

        Collections.sort(ret, new AlbumNameComparator(this));

        int target = -1;
        final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Albums whose cover lies under DCIM/Camera/ count as the camera album.
        final String cameraPath = dir.getPath() + "/Camera/";
        int i = 0;

        for (AlbumInfo info : ret) {
            // The last match wins, so if several albums lie under the camera path, only the one
            // sorting last by name is moved.
            target = info.getCover().startsWith(cameraPath) ? i : target;
            ++i;
        }

        if (target != -1) {
            // For example, [A, Camera, Z] with target 1 becomes [Camera, A, Z].
            ret.add(0, ret.remove(target));
        }

        return ret;
    }

    public final BitmapLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new BitmapMemoryCache();
        }

        return imageLoader;
    }

    public final void release() {
        imageLoader = null;
        albums = null;
        instance = null;
        onLoaded = null;
    }
}
