/*
 * Handles the image browser's save menu. The host stores the long-tapped image's file name and
 * meta info here, and choosing key 0 copies that cached file into the default photo album, as a
 * GIF when the meta info is "gif".
 */
package com.zalsabex.bars.ui.image;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.veltenex.manager.FileManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.util.ResourceHelper;

class BrowseMenuCallback implements MenuItemClickListener {
    
    private String mFileName;
    private String mMetaInfo;
    
    final BarImageBrowserHost host;
    
    BrowseMenuCallback(BarImageBrowserHost host) {
        this.host = host;
    }
    
    public void setFileNameAndMetaInfo(String fileName, String metaInfo) {
        mFileName = fileName;
        mMetaInfo = metaInfo;
    }

    @Override
    public void onMenuItemClick(Object key) {
        // The key must be an Integer, and 0 is the only item handled.
        Integer i = (Integer) key;
        switch (i) {
        case 0:
            if (!TextUtils.isEmpty(mFileName)) {
                String photopath = FileManager.getInstance().getFilePath(mFileName);
                // Images with an empty name or not yet downloaded to disk are skipped with no
                // toast.
                if (FileManager.getInstance().fileExists(photopath)) {
                    if ("gif".equals(mMetaInfo)) {
                        DiskCache.saveGifToAlbum(photopath, ResourceHelper.getString(R.string.album_default_name), mFileName);
                    } else {
                        DiskCache.saveImageToAlbum(photopath, ResourceHelper.getString(R.string.album_default_name), mFileName);
                    }
                    ToastHelper.show(ResourceHelper.getString(R.string.save_image_into_camera));
                }
            }
        }
    }
}
