/*
 * Hosts a BTDoodleView and feeds it pictures from the image picker. On create it requests storage
 * permission if missing, registers a picker callback that passes picked images to the view as
 * Uris, and subscribes to the storage-denied event so the activity finishes. On save it stores the
 * picker's current Uri and the view state. onDestroy undoes the subscription and the registration.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.veltenex.m.b.ImagePicker;
import com.veltenex.o.a.BusEvent;
import com.veltenex.o.a.EventBus2;
import com.veltenex.o.a.EventSubscriber;
import com.veltenex.q.MessageUtils;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.base.LobbyHotDone;

public class BTDoodleActivity extends BBBaseImageActionActivity {
    BTDoodleView mContentView;
    /**
     * An action of type 289 has its value cast to a path string. Any other action is used only if
     * its value is a String. Both are parsed into a Uri, and the result is dropped while the view
     * is null.
     */
    private LobbyHotDone mediaCallback = new LobbyHotDone() {
        @Override
        public void run(int actionType, Object actionValue)
        {
            if (actionType == 289)
            {
                String path = (String) actionValue;
                if (mContentView != null) {
                    mContentView.onGetPicture(Uri.parse(path));
                }
            }
            else if (actionValue instanceof String)
            {
                Uri uri = Uri.parse((String) actionValue);
                if (mContentView != null) {
                    mContentView.onGetPicture(uri);
                }
            }
        }
    };
    private EventSubscriber denyStorage = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            BTDoodleActivity.this.finish();
        }
    };

    /**
     * The caller receives the result under its own requestCode.
     */
    public static void showDoodleActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BTDoodleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MessageUtils.hasPermission(MessageUtils.PERMISSION_STORAGE)) {
            String rationale = MessageUtils.PERMISSION_STORAGE_RATIONALE;
            MessageUtils.requestPermission(this, MessageUtils.PERMISSION_STORAGE);
        }
        // Registered here and unregistered in onDestroy.
        ImagePicker.getInstance().register(this, mediaCallback);
        EventBus2.getInstance().subscribe("PERMISSION_STORAGE_DENY", denyStorage);
    }
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        if (mContentView == null) {
            mContentView = new BTDoodleView(this);
        }
        setContentView(mContentView);
        // View state saved earlier is restored from the intent's saved-state bundle when one
        // exists.
        Bundle savedState = _getSavedStateBundleFromIntent();
        if (savedState != null) {
            mContentView.onRestore(savedState);
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (ImagePicker.getInstance().getImageUri()!=null) {
            // Stored under "__img_uri" alongside the view's own state.
            outState.putString("__img_uri", ImagePicker.getInstance().getImageUri().toString());
        }

        if (mContentView != null)
        {
            mContentView.onSaveState(outState);
        }
    }

    public void onClick(View view)
    {
        mContentView.onClick(view);
    }

    @Override
    protected void onDestroy()
    {
        EventBus2.getInstance().unsubscribe("PERMISSION_STORAGE_DENY", denyStorage);
        mContentView = null;
        ImagePicker.getInstance().unregister(mediaCallback);
        mediaCallback = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the view alone decides whether back closes the activity.
        mContentView.onBackPressed();
    }

    @Override
    protected void onPermissionCancelled() {
        super.onPermissionCancelled();
        finish();
    }
}
