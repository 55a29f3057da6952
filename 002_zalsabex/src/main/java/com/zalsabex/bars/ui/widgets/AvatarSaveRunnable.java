/*
 * Background task that turns a gallery-picked image URI into a saved bar image and applies it as
 * the avatar. It decodes the stream, encodes the bitmap through the disk cache, saves the bytes
 * through the bar image manager and frees the bitmap. It then marks the avatar's shared profile
 * state as modified and shows the new id. Any failure along the way is only logged.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.util.Logger;
import com.veltenex.data.chat.DiskCache;

final class AvatarSaveRunnable
    implements
        Runnable
{
    final BTBarAvatarView outer;

    final String selectedImage;

    AvatarSaveRunnable(BTBarAvatarView avatarView, String s)
    {
        outer = avatarView;
        selectedImage = s;
    }

    @Override
    public void run()
    {

        Uri uri = Uri.parse(selectedImage);
        try
        {
            Bitmap bm = null;
            bm = BitmapFactory.decodeStream(outer.getContext().getContentResolver().openInputStream(uri), /* outPadding */null,
                    new BitmapFactory.Options());
            DiskCache.getInstance();
            byte[] jpeg = DiskCache.getInstance().encodeBitmap(bm);
            String imgName = BTBarImageManager.getInstance().saveBarImage(jpeg);
            bm.recycle();
            // Needs the view's state to be set through setState first; otherwise this line throws
            // and the error is only logged.
            outer.state.avatarId = imgName;
            outer.state.isAvatarModified = true;
            outer.state.isModified = true;
            outer.setAvatarId(imgName);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }

    }
}
