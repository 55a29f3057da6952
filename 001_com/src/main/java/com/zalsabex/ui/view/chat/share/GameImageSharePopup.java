/*
 * Edit-text popup on bt_game_image_share_popup used for game image and label/value shares;
 * setImageKey fills the thumbnail from ImageStore and labels the source app read from the
 * clipboard.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ImageStore;
import com.veltenex.model.SupportedApp;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.ResourceHelper;

import java.util.Locale;

final class GameImageSharePopup extends EditTextPopup {
    public GameImageSharePopup(Context context) {
        super(context);

        setHint(context.getResources().getString(R.string.label_leave_a_message));
    }

    @Override
    protected int getResourceID() {
        return R.layout.bt_game_image_share_popup;
    }

    public void setImageKey(String key) {
        ImageStore imageStore = ImageStore.getInstance();
        Bitmap bitmap = imageStore.loadBitmap(key);

        ImageView gameAvatar = (ImageView) findViewById(R.id.game_avatar);
        gameAvatar.setImageBitmap(bitmap);

        // The source app comes from the clipboard label, not from the key passed in; only a
        // registered app makes app_name visible, otherwise that view keeps its layout visibility.
        String copiedKey = ClipboardHelper.getInstance().getCopiedLabel();
        SupportedApp from = new SupportedApp(copiedKey);
        TextView fromApp = (TextView) findViewById(R.id.app_name);
        if (from.registered) {
            fromApp.setVisibility(View.VISIBLE);
            String fromStr = ResourceHelper.getString(R.string.label_from);
            // Example: a label_from text of "From" and an app name of "Demo" give "From Demo".
            String fromAppStr = String.format(Locale.ENGLISH, "%1$s %2$s", fromStr, from.name);
            fromApp.setText(fromAppStr);
        }
    }
}
