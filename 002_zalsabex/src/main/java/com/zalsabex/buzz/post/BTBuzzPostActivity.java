/*
 * Runs a screen for composing a buzz post, and picks one of several content views from the integer
 * post type carried in the launching intent. Static forward helpers build those intents from chat,
 * game and forum items, packing each item's transfer string under a key for its type. Results from
 * the circle, mention, location and filter pickers, and gallery picks through a shared
 * GalleryPicker callback, all go to the single view held in mContentView, so each handler first
 * checks that it is non-null. The view is built in _onUIBuild, saved and restored through the
 * activity's state hooks, and dropped in onDestroy along with the gallery callback.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.buzz.R;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.model.SendItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.AccountManager;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.manager.FileStorage;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.base.LocationUpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class BTBuzzPostActivity extends BBBaseImageActionActivity {

    public static final String SOURCE_INDEX = "source_index";
    public static final String BUNDLE_KEY_TYPE = "post_type";
    /**
     * Starts as TYPE_PICTURES, and _onUIBuild uses the same default when the intent has no type
     * extra, so a missing type opens the image view.
     */
    private int postType = TYPE_PICTURES;
    public static final String DOODLE_FILE_ID = "doodle_file_id";
    public static final String FLASH_FILE_PATH = "flash_path";
    public static final int FILTER_REQUEST_CODE = 1059;

    /**
     * These are the values stored under BUNDLE_KEY_TYPE. Any value not matched in _onUIBuild falls
     * through to BTBuzzPostImageView with postType passed along, including TYPE_WORDS,
     * TYPE_PICTURES, TYPE_DOODLE and TYPE_FLASH.
     */
    public static final int TYPE_WORDS = 1;
    public static final int TYPE_PICTURES = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_DOODLE = 4;
    public static final int TYPE_FLASH = 5;
    public static final int TYPE_RICH = 6;
    public static final int TYPE_CONTENTSHARING = 7;
    public static final int TYPE_GAME_URL_SHARING = 8;
    public static final int TYPE_GAME_IMAGE = 10;
    public static final int TYPE_FORUM_SHARE = 11;

    /**
     * Receives gallery picks. Event 290 carries a list of URI strings, and any other event is
     * handled only when its data is a single URI string.
     */
    private LocationUpdateListener mediaCallback = new LocationUpdateListener() {

        @Override
        public void run(int whatHappend, Object data) {
            // 290: several pictures were picked at once
            if (whatHappend == 290) {
                ArrayList<String> uriList = (ArrayList<String>) data;
                // An empty list shows nothing. The loading message is shown once, before the loop,
                // not once per picture.
                if(mContentView != null && uriList.size() > 0) {
                    mContentView._displayOp(ResourceHelper.getString(R.string.loading), false);
                    for(int i = 0; i < uriList.size(); i++) {
                        // The flag is true only for the last picture, so three URIs give calls
                        // with false, false and true.
                        mContentView.__onGetPicture(Uri.parse(uriList.get(i)),i == uriList.size()-1 ? true: false);
                    }
                }
            }
            else {
                // Data of any other type is ignored without a message.
                if(data instanceof String) {
                    Uri uri = Uri.parse((String) data);
                    if(mContentView != null) {
                        mContentView._displayOp(ResourceHelper.getString(R.string.loading), false);
                        mContentView.__onGetPicture(uri, true);
                    }
                }
            }
        }
    };

    /**
     * Built at most once per activity instance in _onUIBuild and set to null in onDestroy.
     */
    BBBuzzPostView mContentView;
    public static void forwardImageToBuzz(Context ctx, SendItem source) {
        // The intent is sent only when the resolved image path is a valid file. Otherwise the call
        // does nothing and the caller gets no signal.
        String rs = FileStorage.getInstance().getImagePath(source.getPath());
        FileStorage.getInstance();
        if(FileStorage.isValidFile(rs)) {
            Intent i = new Intent(ctx, BTBuzzPostActivity.class);
            i.putExtra(BUNDLE_KEY_TYPE, TYPE_PICTURES);
            // Key, path and extra are joined with semicolons, so "k", "p" and "e" give "k;p;e".
            // Locale.US keeps the format the same whatever the device locale.
            i.putExtra("chat_image", String.format(Locale.US, "%s;%s;%s", source.getKey(), source.getPath(), source.getExtra()));
            ctx.startActivity(i);
        }
    }

    public static void forwardContentSharingToBuzz(Context ctx, LinkItem cs) {
        Intent i = new Intent(ctx, BTBuzzPostActivity.class);
        i.putExtra(BUNDLE_KEY_TYPE, TYPE_CONTENTSHARING);
        // The game URL share below uses this same extra key, so only BUNDLE_KEY_TYPE tells the two
        // apart.
        i.putExtra("chat_content_sharing", cs.toTransferString());
        ctx.startActivity(i);
    }

    public static void forwardGameUrlSharingToBuzz(Context ctx, GameUrlShareItem cs) {
        Intent i = new Intent(ctx, BTBuzzPostActivity.class);
        i.putExtra(BUNDLE_KEY_TYPE, TYPE_GAME_URL_SHARING);
        i.putExtra("chat_content_sharing", cs.toTransferString());
        ctx.startActivity(i);
    }

    public static void forwardGameImageToBuzz(Context ctx, GameImageItem image) {
        Intent i = new Intent(ctx, BTBuzzPostActivity.class);
        i.putExtra(BUNDLE_KEY_TYPE, TYPE_GAME_IMAGE);
        i.putExtra("buzz_post_game_image", image.toTransferString());
        ctx.startActivity(i);
    }

    public static void forwardForumToBuzz(Context ctx, ForumShareInfo cs) {
        Intent i = new Intent(ctx, BTBuzzPostActivity.class);
        i.putExtra(BUNDLE_KEY_TYPE, TYPE_FORUM_SHARE);
        i.putExtra("content_string_forum", cs.toTransferString());
        ctx.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Result of the circle picker: the integer list under "circle_list" goes to the view.
        // Results other than OK are dropped.
        registerActivityForResultCallback(785, new LocationUpdateListener() {

            @Override
            public void run(int whatHappened, Object data) {
                int resultCode = whatHappened;
                if (resultCode == Activity.RESULT_OK) {
                    Intent i = (Intent) data;
                    ArrayList<Integer> cids = i.getIntegerArrayListExtra("circle_list");
                    if (mContentView != null) mContentView.takeCircles(cids);
                }
            }
        });

        registerActivityForResultCallback(BTBuzzTagInfoActivity.REQUEST_CODE, new LocationUpdateListener() {

            @Override
            public void run(int whatHappened, Object data) {
                int resultCode = whatHappened;
                if (resultCode == Activity.RESULT_OK) {
                    Intent i = (Intent) data;
                    ArrayList<Integer> uids = i.getIntegerArrayListExtra("buddies");
                    if (mContentView != null) mContentView.takeMentions(uids);
                }
            }
        });
        // Attached again in onResume, so the callback is registered whenever the screen returns to
        // the foreground.
        GalleryPicker.getInstance().attach(this, this.mediaCallback);

        // Location picker result. The transfer string is parsed into a fresh GeoPoint before
        // it is handed to the view.
        registerActivityForResultCallback(1041, new LocationUpdateListener() {
            @Override
            public void run(int resultCode, Object data) {
                if(resultCode ==  Activity.RESULT_OK) {
                    Intent i = (Intent)data;
                    GeoPoint info = new GeoPoint();
                    info.fromTransferString(i.getStringExtra("location"));
                    if(mContentView != null) mContentView.takeLocation(info);
                }
            }
        });

        // Both branches cast the view to BTBuzzPostImageView, so this result assumes the image
        // view is the one shown. On failure the reason defaults to 0 when absent, and a null
        // intent is skipped.
        registerActivityForResultCallback(FILTER_REQUEST_CODE, new LocationUpdateListener() {
            @Override
            public void run(int resultCode, Object data) {
                if(resultCode == Activity.RESULT_OK){
                    Intent intent = (Intent) data;
                    if (mContentView != null) {
                        ((BTBuzzPostImageView)mContentView).onFilterImageComplete(Uri.fromFile(new File(intent.getStringExtra("filtered_image_path"))), true);
                    }
                } else {
                    Intent intent = (Intent) data;
                    if (intent != null && mContentView != null) {
                        ((BTBuzzPostImageView)mContentView).onFilterImageFailed(intent.getIntExtra("reason", 0));
                    }
                }
            }
        });
    }

    @Override
    public void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Intent i = getIntent();
        postType = i.getIntExtra(BUNDLE_KEY_TYPE, TYPE_PICTURES);

        int uid = AccountManager.getInstance().getUserId();
        // Builds the view only when none exists, so a repeated UI build keeps the current view and
        // its contents.
        if(mContentView == null) {
            if (postType == TYPE_VOICE) {
                String file_id = getIntent().getStringExtra(VOICE_NOTE_ID);
                // A missing duration defaults to 0.
                int duration = getIntent().getIntExtra(VOICE_NOTE_LENGTH, 0);
                mContentView = new BTBuzzPostVoiceView(this, file_id, duration, uid);
            } else if (postType == TYPE_RICH){
                String content = getIntent().getStringExtra(RICH_CONTENT_MESSAGE_KEY);
                mContentView = new BTBuzzPostRichContentView(this, content, uid);
            } else if (postType == TYPE_CONTENTSHARING) {
                mContentView = new BTBuzzPostContentSharingView(this, uid);
            } else if (postType == TYPE_GAME_URL_SHARING){
                mContentView = new BTBuzzPostGameUrlSharingView(this, uid);
            } else if (postType == TYPE_GAME_IMAGE) {
                mContentView = new BTBuzzPostGameImageView(this, uid);
            } else if (postType == TYPE_FORUM_SHARE) {
                mContentView = new BTBuzzPostForumView(this, uid);
            }
            else {
                String fileId = getIntent().getStringExtra(DOODLE_FILE_ID);
                String flashPath = getIntent().getStringExtra(FLASH_FILE_PATH);
                // The image view is the only one that receives savedInstanceState when it is
                // constructed.
                mContentView = new BTBuzzPostImageView(this, postType, fileId,flashPath, savedInstanceState, uid);
            }

        }
        setContentView(mContentView);

        // The hardware volume keys adjust the voice call stream while this screen is active.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }


    @Override
    protected void onResume() {
        super.onResume();
        GalleryPicker.getInstance().attach(this, this.mediaCallback);
    }

    @Override
    protected void restoreStateAfterUIBuild(Bundle savedInstanceState) {
        super.restoreStateAfterUIBuild(savedInstanceState);

        // Runs after the UI build, so the view normally exists when its saved state is applied.
        if(mContentView != null)
            mContentView.onRestore(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The camera image URI is stored under "__img_uri" before the view writes its own state,
        // and super runs last, after both.
        if(GalleryPicker.getInstance().getCameraImageUri() != null)
            outState.putString("__img_uri", GalleryPicker.getInstance().getCameraImageUri().toString());

        if(mContentView != null)
            mContentView.onSaveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the view's confirmFinish, and super is not called, so the
        // screen closes only if the view finishes it. This assumes mContentView is not null.
        mContentView.confirmFinish();
    }
    /**
     * Read in _onUIBuild for the voice type, as the file id and the length.
     */
    public static final String VOICE_NOTE_ID = "voice_note_id";
    public static final String VOICE_NOTE_LENGTH = "voice_note_length";

    /**
     * Read in _onUIBuild as the initial text for the rich content view.
     */
    public static final String RICH_CONTENT_MESSAGE_KEY = "message_text";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also handed to the Facebook session, for the share control's login.
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The view is cleared first, so any callback that fires during teardown sees null and
        // skips its work. After super, the callback is removed from the shared GalleryPicker and
        // the field is set to null.
        mContentView = null;
        super.onDestroy();
        GalleryPicker.getInstance().clearCallback(this.mediaCallback);
        this.mediaCallback = null;
    }
    
}
