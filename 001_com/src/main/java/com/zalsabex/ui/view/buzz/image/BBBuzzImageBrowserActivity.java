/*
 * Hosts a full-screen browser of one user's image posts. start writes a user id and a post id into
 * the intent extras, and _onUIBuild reads them back, falling back to the saved-instance bundle. It
 * builds a BBBuzzImageBrowserView from those values and sets it as the content view. onDestroy
 * tears that view down before the base activity's own destroy runs.
 */
package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBBuzzImageBrowserActivity extends BBBaseActionActivity {

    private BBBuzzImageBrowserView browserView;
    private int userId;
    private long postId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The two extra keys written here must match the keys read in _onUIBuild, or the browser opens
     * with zero ids.
     */
    public static void start(Context context, int userId, long postId) {
        Intent intent = new Intent();
        intent.setClass(context, BBBuzzImageBrowserActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("user_id_bundle", userId);
        bundle.putLong("post_id_bundle", postId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Intent extras take priority; the saved bundle is only consulted when the intent lacks
        // the user id key.
        if (extras != null && extras.containsKey("user_id_bundle")) {
            this.userId = extras.getInt("user_id_bundle");
            this.postId = extras.getLong("post_id_bundle");
        } else if (savedInstanceState.containsKey("user_id_bundle")) {
            this.userId = savedInstanceState.getInt("user_id_bundle");
            this.postId = savedInstanceState.getLong("post_id_bundle");
        }

        // If neither bundle carries the user id, userId and postId keep their default 0 and the
        // view is built with those.
        this.browserView = new BBBuzzImageBrowserView(this, userId, postId);
        this.setContentView(browserView);
    }

    @Override
    protected void onDestroy() {
        // The view is nulled after release so a second onDestroy call does not release it twice.
        if (this.browserView != null) {
            this.browserView.onDestroy();
            this.browserView = null;
        }

        super.onDestroy();
    }
}
