/*
 * Adds a flash result to the chat. On RESULT_OK with an intent carrying a non-empty "flash_path",
 * that path is wrapped in a file Uri and loaded as an album image.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.veltenex.ui.base.ActivityResultCallback;

import java.io.File;

final class FlashResultHandler implements ActivityResultCallback {
    final BTChatView chatView;
    FlashResultHandler(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run(int code, Object param) {
        if(code == Activity.RESULT_OK) {
            final Intent intent = (Intent)param;
            if(intent!=null) {
                if(intent.hasExtra("flash_path")) {
                    // Unlike the doodle result, this extra is already a full file path, so no
                    // StoragePaths lookup is done.
                    String filePath = intent.getStringExtra("flash_path");
                    if(!TextUtils.isEmpty(filePath)) {
                        chatView.loadAlbumImage(Uri.fromFile(new File(filePath)));
                    }
                }
            }
        }
    }
}
