/*
 * Queries external-storage images on a background thread and groups them by bucket id in the
 * manager's map, then posts the manager's onLoaded callback to the main thread. A row is added
 * only if its path ends in one of the selection types (when types are given) and passes
 * GalleryPicker's image check. The first accepted row of a bucket creates its album and names it
 * after that bucket.
 */
package com.veltenex.ui.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.veltenex.app.AppInitializer;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

final class LoadAlbumsTask implements Runnable {
    final GalleryManager manager;
    final String[] selectionTypes;

    LoadAlbumsTask(GalleryManager manager, String[] in_selectionTypes) {
        this.manager = manager;
        this.selectionTypes = in_selectionTypes;
    }

    public final void run() {
        ContentResolver resolver = AppInitializer.getApplication().getContentResolver();

        // Rows arrive newest first by the manager's sort column, so each album receives its paths
        // in that order.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                GalleryManager.PROJECTION,
                null, null, manager.sortOrder + " DESC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                final long bucketId;
                final String bucketName;
                final String path;
                bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                //filter unsupported image type before adding path to AlbumInfo
                boolean supported = true;
                // A null type array accepts every ending; an empty array accepts none.
                if (selectionTypes != null) {
                    supported = false;
                    for (String type : selectionTypes) {
                        // The path is lowercased before the check, so types must be lowercase:
                        // "png" matches "IMG.PNG".
                        if (path.toLowerCase().endsWith(type)) {
                            supported = true;
                            break;
                        }
                    }
                }

                if (supported && GalleryPicker.getInstance().isImageFile(path)) {
                    if (!manager.albums.containsKey(bucketId)) {
                        final AlbumInfo album = new AlbumInfo();
                        album.setName(bucketName);
                        album.addPath(path);
                        album.setId(bucketId);
                        manager.albums.put(bucketId, album);
                    } else {
                        manager.albums.get(bucketId).addPath(path);
                    }
                }
            }
            cursor.close();
        }
        // This is posted even when the cursor is null, so the screen still leaves its loading
        // state.
        MainThread.getInstance().post(manager.onLoaded);
    }
}
