/*
 * Loads a finished doodle into the chat. On RESULT_OK, a non-empty "doodle_file_id" extra is
 * turned into a file path by StoragePaths and passed to loadImage tagged "doodle".
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.veltenex.media.StoragePaths;
import com.veltenex.ui.base.ActivityResultCallback;

import java.io.File;

final class DoodleResultHandler implements ActivityResultCallback {
    final BTChatView chatView;
    DoodleResultHandler(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run(int code, Object param) {
        // The payload is cast to Intent before the result code is checked, so for every code it
        // must be an Intent or null.
        final Intent intent = (Intent)param;
        if(code == Activity.RESULT_OK) {
            if(intent.hasExtra("doodle_file_id")) {
                final String fileid = intent.getStringExtra("doodle_file_id");
                if(!TextUtils.isEmpty(fileid)) {
                    chatView.loadImage(Uri.fromFile(new File(StoragePaths.getInstance().getBuzzImagePath(fileid))), "doodle");
                }
            }
        }
    }
}
