/*
 * Opens a browser over the images of one post. The static starter packs a post key and a starting
 * image index into an intent. The UI build step reads both back and finishes the activity at once
 * when the key is missing or empty. Otherwise it installs a browser view for that post and moves
 * it to the index.
 */
package com.zalsabex.club.ui.buzz.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.game.ui.BTBaseGameActivity;

public class BTClubBuzzImageBrowserActivity extends BTBaseGameActivity
{
    /**
     * These extra keys link startBrowser to _onUIBuild, so a renamed key must match on both sides.
     */
    private static final String POST_KEY = "POST_KEY";
    private static final String SELECTED_INDEX = "SELECTED_INDEX";
    
    public static void startBrowser(final Context context, final String postKey, final int selectedIndex)
    {
        Intent browserIntent = new Intent(context, BTClubBuzzImageBrowserActivity.class);
        browserIntent.putExtra(POST_KEY, postKey);
        browserIntent.putExtra(SELECTED_INDEX, selectedIndex);
        context.startActivity(browserIntent);
    }
    
    @Override
    protected void _onUIBuild(final Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        
        Intent intent = getIntent();
        String postKey = intent.getStringExtra(POST_KEY);
        if (TextUtils.isEmpty(postKey))
        {
            finish();
        }
        else
        {
            BTClubBuzzImageBrowserView view = new BTClubBuzzImageBrowserView(this, postKey);
            this.setContentView(view);
            // The selection is applied after the view becomes the content view, and falls back to
            // index 0 when no index extra was sent.
            view.setSelectedIndex(intent.getIntExtra(SELECTED_INDEX, 0));
        }
    }
}
