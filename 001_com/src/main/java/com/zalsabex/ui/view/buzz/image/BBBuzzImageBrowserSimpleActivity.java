/*
 * Opens the image browser for a single post at a chosen page. start packs the post id and the
 * starting page index into the intent. _onUIBuild reads them back and builds a
 * BBBuzzImageBrowserSimpleView as the content view. onDestroy releases that view before the base
 * activity is destroyed.
 */
package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBBuzzImageBrowserSimpleActivity extends BBBaseActionActivity {

    private BBBuzzImageBrowserSimpleView simpleView;
    private long postId; 

    public static void start(Context context, long postId, int current) {
        Intent intent = new Intent();
        intent.setClass(context, BBBuzzImageBrowserSimpleActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong("postid", postId);
        bundle.putInt("current", current);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // When the screen is rebuilt from savedInstanceState, only the post id is restored, so the
        // page index stays 0.
        int current = 0;

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("postid")) {
            this.postId = extras.getLong("postid");
            // The default of 0 opens the first page when the caller left out "current".
            current = extras.getInt("current", 0);
        } else if (savedInstanceState.containsKey("postid")) {
            this.postId = savedInstanceState.getLong("postid");
        }

        this.simpleView = new BBBuzzImageBrowserSimpleView(this, postId,current);
        this.setContentView(simpleView);
    }

    @Override
    protected void onDestroy() {
        if (this.simpleView != null) {
            // Released and nulled first so the view stops its work before the activity goes away.
            this.simpleView.onDestroy();
            this.simpleView = null;
        }

        super.onDestroy();
    }
}
