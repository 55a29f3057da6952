/*
 * Background job that turns a picked picture into a custom chat background. It decodes the uri,
 * scales the result to the screen and compresses it, then stores it under a name derived from its
 * content. It then records that name on the selector and posts PhotoHideRunnable to the main
 * thread.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.app.AppConfig;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;

final class PictureLoadTask implements Runnable {
    final BBBackgroundSelectView selectView;
    final Uri uri;
    
    PictureLoadTask(BBBackgroundSelectView selectView, Uri uri) {
        this.selectView = selectView;
        this.uri = uri;
    }
    
    @Override
    public final void run() {
        AppLog.d("picture generated => onGetPicture");

        Bitmap bm = DiskCache.getInstance().decodeBitmap(this.uri, AppConfig.screenWidth, AppConfig.screenHeight);

        // A picture that cannot be decoded is only logged; the selector is left unchanged and
        // nothing is posted.
        if (bm == null) {
            AppLog.error("can not load image:%s", this.uri.toString());
        } else {
            int screenWidth = ResourceHelper.getScreenWidth();
            int viewHeight = this.selectView.getHeight();
            // A view height of 0, as happens before layout, falls back to the screen height.
            int screenHeight = viewHeight == 0 ? ResourceHelper.getScreenHeight() : viewHeight;

            Bitmap resized = Bitmap.createScaledBitmap(bm, screenWidth, screenHeight, false);
            
            this.selectView.selectedType = BBBackgroundSelectView.TYPE_CUSTOMIZED;
            byte[] img = DiskCache.getInstance().compressBitmap(resized);
            ChatImageStore.getInstance();
            // The name is the md5 of the compressed bytes followed by an underscore and the
            // selected type, so storing the same image again gives the same name.
            String filename = HashUtil.md5(img) + "_" + this.selectView.selectedType;
            ChatImageStore.writeLocalFile(filename, img, img.length);
            
            bm.recycle();
            resized.recycle();
            
            BBBackgroundSelectView.updateBackgroundImage(this.selectView, filename);

            MainThread.getInstance().post(new PhotoHideRunnable(this));
        }
    }
    
}
