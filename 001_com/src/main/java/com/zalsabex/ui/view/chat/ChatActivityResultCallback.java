/*
 * Routes an activity result to the chat view's album-image loader, parsing each returned path as a
 * Uri. The result code decides whether the data is a list of paths or a single path.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

final class ChatActivityResultCallback implements ActivityResultCallback {
    private final BTChatActivity activity;

    ChatActivityResultCallback(BTChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        // Code 290 needs data to be an ArrayList of path strings. Each entry is loaded in order,
        // so two paths give two loadAlbumImage calls.
        if (resultCode == 290) {
            ArrayList<String> imageList = (ArrayList<String>) data;
            if (this.activity.chatView != null) {
                for (String path : imageList) {
                    this.activity.chatView.loadAlbumImage(Uri.parse(path));
                }
            }
        } else if (resultCode == 289) {
            String photoPath = (String)data;
            // When chatView is null the parsed path is dropped and nothing loads.
            if (this.activity.chatView != null) {
                this.activity.chatView.loadAlbumImage(Uri.parse(photoPath));
            }
        } else {
            Uri imageUri = Uri.parse((String)data);
            if (this.activity.chatView != null) {
                this.activity.chatView.loadAlbumImage(imageUri);
            }
        }
    }
}
