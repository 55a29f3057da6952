/*
 * Shows a group's avatar by group id. If GroupAvatarManager already holds a bitmap it is used;
 * otherwise the default avatar is shown while a refresh runs through a GroupAvatarLoader.
 * createImageTask supplies the remote load path, and onDraw guards against drawing a recycled
 * bitmap.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zalsabex.DrawableIds;
import com.veltenex.image.BBLocalImageView;
import com.veltenex.image.ImageLoader;
import com.veltenex.image.LoadRequest;
import com.veltenex.media.GroupAvatarManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class BBGroupAvatarControl extends BBLocalImageView {
    long groupId = 0;

    public BBGroupAvatarControl(Context context) {
        super(context);
    }
    
    public BBGroupAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGroupId(long jid, boolean forceReload){
        // Repeating the same id does nothing unless forceReload is set, so the image is not reset
        // and no second refresh starts.
        if (jid != groupId || forceReload){
            groupId = jid;
            Bitmap bitmap = GroupAvatarManager.getInstance().getGroupAvatar(groupId);
            if (bitmap != null){
                this.setImageBitmap(bitmap);
            } else {
                this.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.avatar_def));
                GroupAvatarManager.getInstance().refreshAvatar(groupId, new GroupAvatarLoader(this));
            }
        }
    }
    
    @Override
    protected final LoadRequest createImageTask(boolean force){
        // Cancels the current task, then starts a remote load for groupId with the default avatar
        // as fallback.
        cancelTask();
        return ImageLoader.loadRemote(this, groupId, DrawableIds.avatar_def, force);
    }
    
    /**
     * Drawing a bitmap that was already recycled throws; log it instead of crashing.
     */
     @Override
     protected void onDraw(Canvas canvas){
         try {
        	 super.onDraw(canvas);
         } catch (IllegalArgumentException e){
    		 AppLog.error("cannot draw recycled image in avatar - illegal argument");
         } catch (RuntimeException e){
    		 AppLog.error("cannot draw recycled image in avatar - runtime exception");
         }
     }
}
