/*
 * Hosts the buzz compose screen and launches it from other features. Static starters put a
 * post_type extra and a type-specific payload in the intent. _onUIBuild reads post_type and builds
 * the matching BBBuzzPostView subclass once, and the activity forwards save, restore and
 * back-press handling to that view. Activity results go to callbacks registered by request code in
 * onCreate, and the shared GalleryPicker is attached on create and resume and released on destroy.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.model.SendItem;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.util.Locale;

public class BTBuzzPostActivity extends BBBaseImageActionActivity
{
    BBBuzzPostView postView;
    private ActivityResultCallback mediaListener;
    /**
     * Read from the post_type extra in _onUIBuild, and 2 when the extra is absent.
     */
    private int postType = 2;

    public BTBuzzPostActivity()
    {
        mediaListener = new ImageSelectCallback(this);
    }

    public static void startFromChatImage(Context context, SendItem item)
    {
        String path = StoragePaths.getInstance().getImagePath(item.getPath());
        // Nothing starts when the image file is not on storage.
        if (StoragePaths.getInstance().isExistingFile(path))
        {
            Intent intent = new Intent(context, BTBuzzPostActivity.class);
            intent.putExtra("post_type", 2);
            // Packs key, path and extra as key;path;extra, formatted with Locale.US so the result
            // does not depend on the device locale.
            intent.putExtra("chat_image",
                    String.format(Locale.US, "%s;%s;%s", item.getKey(), item.getPath(), item.getExtra()));
            context.startActivity(intent);
        }
    }

    public static void startFromContentSharing(Context context, LinkItem item)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 7);
        intent.putExtra("chat_content_sharing", item.toTransferString());
        context.startActivity(intent);
    }

    public static void startFromGameUrlSharing(Context context, GameUrlShareItem item)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 8);
        intent.putExtra("chat_content_sharing", item.toTransferString());
        context.startActivity(intent);
    }

    public static void startFromGameImage(Context context, GameImageItem item)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 10);
        intent.putExtra("buzz_post_game_image", item.toTransferString());
        context.startActivity(intent);
    }
    
    public static void startFromForum(Context context, ForumItem item)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra("post_type", 11);
        intent.putExtra("content_string_forum", item.toTransferString());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each request code is paired with the callback that handles its result.
        registerActivityForResultCallback(785, new CircleSelectCallback(this));
        registerActivityForResultCallback(1297, new BuddySelectCallback(this));
        // The picker is a shared singleton, so onResume attaches again.
        GalleryPicker.getInstance().attach(this, mediaListener);
        registerActivityForResultCallback(1041, new LocationSelectCallback(this));
        registerActivityForResultCallback(1059, new ImageResultCallback(this));
    }

    @Override
    public void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        postType = getIntent().getIntExtra("post_type", 2);
        int sourceIndex = DailyLifeConfig.getInstance().getSourceIndex();
        // The view is built only once, and a later UI build reuses it.
        if (postView == null)
        {
            if (postType == 3)
            {
                String voiceIds = getIntent().getStringExtra("voice_note_id");
                int duration = getIntent().getIntExtra("voice_note_length", 0);
                postView = new BTBuzzPostVoiceView(this, voiceIds, duration, sourceIndex);
            }
            else if (postType == 6)
            {
                String messageId = getIntent().getStringExtra("message_text");
                postView = new BTBuzzPostRichContentView(this, messageId, sourceIndex);
            }
            else if (postType == 7)
            {
                postView = new BTBuzzPostContentSharingView(this, sourceIndex);
            }
            else if (postType == 8)
            {
                postView = new BTBuzzPostGameUrlSharingView(this, sourceIndex);
            }
            else if (postType == 10)
            {
                postView = new BTBuzzPostGameImageView(this, sourceIndex);
            }
            else if (postType == 11)
            {
                postView = new BTBuzzPostForumView(this, sourceIndex);
            }
            else
            {
                // Any other post type, including the default 2, gets the image view, which also
                // receives the saved state.
                String doodleId = getIntent().getStringExtra("doodle_file_id");
                String flash = getIntent().getStringExtra("flash_path");
                postView = new BTBuzzPostImageView(this, postType, doodleId, flash,
                        savedInstanceState, sourceIndex);
            }
        }
        setContentView(postView);
        // Hardware volume keys adjust the voice call stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reattached on each resume so the shared picker reports to this activity's listener.
        GalleryPicker.getInstance().attach(this, mediaListener);
    }

    @Override
    protected void restoreStateAfterUIBuild(Bundle savedInstanceState)
    {
        super.restoreStateAfterUIBuild(savedInstanceState);
        if (postView != null)
        {
            // Runs after the UI build, so the view's fields exist when restoreState uses them.
            postView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        if (GalleryPicker.getInstance().getCameraImageUri() != null)
        {
            // Keeps the picker's pending camera image URI as a string under __img_uri.
            outState.putString("__img_uri", GalleryPicker.getInstance().getCameraImageUri().toString());
        }
        if (postView != null)
        {
            postView.saveState(outState);
        }
        // The base class saves after the view's keys have been added.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedstate)
    {
        super.onRestoreInstanceState(savedstate);
    }

    @Override
    public void onBackPressed()
    {
        // Back never finishes directly: the view either asks for confirmation or finishes.
        postView.confirmClose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        SessionManager.getInstance();
        // Results also reach SessionManager after the base class has handled them.
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        // Cleared before the base teardown, while the picker callback is removed after it.
        postView = null;
        super.onDestroy();
        GalleryPicker.getInstance().clearCallback(mediaListener);
        mediaListener = null;
    }
}
