/*
 * Full-screen screen that shows a chat's images. A caller passes the chat id, image name,
 * thumbnail name, tag, pending flag and timestamp through start, which packs them into intent
 * extras. When the base class builds the UI, _onUIBuild reads those values back, turns them into a
 * SendItem and hands it, with the chat id, to a BBImageBrowserView set as the content.
 * Configuration changes dismiss the view's popup menu, and destruction releases the view.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.veltenex.model.SendItem;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BBImageBrowserActivity extends BBBaseActionActivity
{
    private String chatId;
    private String imageName;
    private String thumbName;
    private String tag;
    private long   thumbTimestamp;
    private boolean isSingle = false;

    /**
     * The three key constants and the literal keys "is_tag", "ithumb_timestamp" and "is_single"
     * are written in start and read back in _onUIBuild, so a key renamed in one place must be
     * renamed in the other.
     */
    private static String CHAT_ID_KEY = "chat_id_bundle";
    private static String IMAGE_NAME_KEY = "image_name_bundle";
    private static String THUMB_NAME_KEY = "thumb_name_bundle";

    private BBImageBrowserView imageBrowserView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public static void start(Context context, final String chatId, String imageName, String thumbName, String tag, boolean pendingImage, long timestamp) {
        Intent starter = new Intent();
        starter.setClass(context, BBImageBrowserActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(CHAT_ID_KEY, chatId);
        bundle.putString(IMAGE_NAME_KEY, imageName);
        bundle.putString(THUMB_NAME_KEY, thumbName);
        bundle.putString("is_tag", tag);
        bundle.putLong("ithumb_timestamp", timestamp);
        // pendingImage travels under "is_single" and later becomes the SendItem's pending flag.
        bundle.putBoolean("is_single", pendingImage);
        starter.putExtras(bundle);

        context.startActivity(starter);
    }

    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);

        Bundle extras = getIntent().getExtras();

        // Intent extras win over the passed bundle; the bundle is read only when the extras lack a
        // chat id.
        if (extras != null && extras.containsKey(CHAT_ID_KEY)) {
            this.chatId = extras.getString(CHAT_ID_KEY);
            this.imageName = extras.getString(IMAGE_NAME_KEY);
            this.thumbName = extras.getString(THUMB_NAME_KEY);
            this.tag = extras.getString("is_tag");
            this.thumbTimestamp = extras.getLong("ithumb_timestamp");
            this.isSingle = extras.getBoolean("is_single");
        }
        else if (bundle.containsKey(CHAT_ID_KEY)) {
            this.chatId = bundle.getString(CHAT_ID_KEY);
            this.imageName = bundle.getString(IMAGE_NAME_KEY);
            this.thumbName = bundle.getString(THUMB_NAME_KEY);
            this.tag = bundle.getString("is_tag");
            this.isSingle = bundle.getBoolean("is_single");
            this.thumbTimestamp = bundle.getLong("ithumb_timestamp");
        }

        if (chatId == null || imageName == null) {
            finish();
        }

        // The thumbnail name becomes the item's key and the tag its extra, the same mapping
        // BBImageBrowserView uses when it builds items from the gallery session.
        SendItem item = new SendItem();
        item.setPath(imageName);
        item.setKey(thumbName);
        item.setExtra(tag);
        item.setPending(isSingle);
        item.setTimestamp(thumbTimestamp);

		imageBrowserView = new BBImageBrowserView(this, chatId, item);
		setContentView(imageBrowserView);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        imageBrowserView.refreshPopupMenu();
    }

    @Override
    protected void onDestroy() {
        if (imageBrowserView != null) {
            imageBrowserView.onDestroy();
            imageBrowserView = null;
        }

        super.onDestroy();
    }
}
