/*
 * Opens BTChatSelectionActivity with the proxy activity's extras and the game-share action,
 * expecting a result under request code 256. If the activity has no intent or no extras, it
 * instead ends through finishCancelled with 0 and 2, where the fallback callback passes 1.
 */
package com.zalsabex.ui.view.chat;

import android.content.Intent;

import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.event.Listener;

final class ShareSelectionCallback implements Listener {
    private final BTChatPostProxyActivity activity;

    ShareSelectionCallback(BTChatPostProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object eventData) {
        Intent selectionIntent = new Intent(this.activity, BTChatSelectionActivity.class);
        Intent intent = this.activity.getIntent();
        if ((intent != null) && (intent.getExtras() != null)) {
            selectionIntent.putExtras(intent.getExtras());
            selectionIntent.setAction("com.zalsabex.intent.GAME_SHARE");
            this.activity.startActivityForResult(selectionIntent, 256);
        } else {
            BTChatPostProxyActivity.finishCancelled(this.activity, 0, 2);
        }
    }
}
