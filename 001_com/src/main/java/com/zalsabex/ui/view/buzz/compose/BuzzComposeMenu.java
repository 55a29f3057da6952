/*
 * Shows the compose menu and, alongside it, offers the most recent screenshot for sharing. show
 * opens a popup whose item ids go to ComposeMenuListener, then posts ComposeImageLoader to a
 * worker. The loader stores the screenshot in sharedPhoto and hands off to SharePhotoDialogTask on
 * the main thread, which opens sharePopup with SharePhotoCallback.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.app.BuildSwitches;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.ScreenshotPopup;

public final class BuzzComposeMenu
{
    /**
     * Written on the worker thread and read on the main thread; first is the file path used as the
     * post's image path, and it is cleared when the screenshot popup is dismissed.
     */
    Pair<String, Bitmap> sharedPhoto;
    ScreenshotPopup sharePopup;
    private ComposeMenuListener menuListener;


    public final void show(View anchorView, Context context, int fromSource)
    {
        menuListener = new ComposeMenuListener(context, fromSource);

        PopupMenu menu = new PopupMenu(context);
        menu.setCallback(menuListener);
        // The third argument is the id the listener switches on; the YouTube entry (8) is added
        // only when the build switch allows it.
        menu.addItem(R.string.bt_compose_text, R.drawable.compose_thoughts_icon_l, 1);
        menu.addItem(R.string.bt_compose_image, R.drawable.compose_photo_icon_l, 2);
        menu.addItem(R.string.bt_compose_voice, R.drawable.compose_voice_icon_l, 3);
        menu.addItem(R.string.bt_compose_doodle, R.drawable.compose_doodle_icon_l, 6);
        menu.addItem(R.string.bt_link, R.drawable.compose_link_icon_l, 9);
        if(!BuildSwitches.YOUTUBE_DISABLED)
        {
        	menu.addItem(R.string.bt_youtube, R.drawable.compose_youtube_icon_l, 8);
        }
        menu.setLayoutMode(2);
        menu.showAtViewByMode(anchorView);

        // look for a recent photo in the background and offer to share it
        WorkerTasks tasks = WorkerTasks.getInstance();
        Runnable work = new ComposeImageLoader(this, anchorView, context, menu);
        tasks.post(work);
    }


}
