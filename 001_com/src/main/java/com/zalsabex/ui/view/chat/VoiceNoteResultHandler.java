/*
 * Sends a recorded voice note. On RESULT_OK, the id and length extras go to sendVoiceNote, with
 * length 0 when the extra is missing and the id passed as returned, possibly null.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class VoiceNoteResultHandler implements ActivityResultCallback {
    final BTChatView chatView;
    VoiceNoteResultHandler(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run(int code, Object param) {
        if(code == Activity.RESULT_OK) {
            final Intent intent = (Intent)param;
            final int len = intent.getIntExtra("voice_note_length",0);
            final String vnid = intent.getStringExtra("voice_note_id");
            chatView.sendVoiceNote(vnid,len);
        }
    }
}
