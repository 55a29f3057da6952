/*
 * Shows a BTBuddyFlipView as the whole screen. If the "uid" extra is present, the view is built
 * for that one user. FlipResultHandler is registered for request 257 so that results from screens
 * launched under that code reach the flip view. The tutorial overlay appears until the user closes
 * it with its checkbox ticked.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyFlipActivity extends BBBaseActionActivity
{
    BTBuddyFlipView flipView;
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        // -1 means no "uid" extra was sent, and the view is then built with its no-user
        // constructor.
        final int userId = getIntent().getIntExtra("uid", -1); 
        if (userId != -1)
        {
            flipView = new BTBuddyFlipView(this, userId);
        }
        else
        {
            flipView = new BTBuddyFlipView(this);
        }
        setContentView(flipView);
        
        registerActivityForResultCallback(257, new FlipResultHandler(this));

        // BTFlipTutorialView sets this flag when it is closed with its checkbox ticked.
        if (!UiPrefs.getInstance()._getBoolean("flip_like_tutorial", false))
        {
            ViewGroup decorView = (ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content);
            BTFlipTutorialView.showTutorial(decorView);
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // When the screen was opened as the default, back starts the home menu and finish()
        // removes this screen, instead of the usual back behaviour.
        boolean isFlipDefault = getIntent().getBooleanExtra("flip_default", false);

        if(isFlipDefault)
        {
            // go back to home page
            Intent intent = new Intent(this, BTHomeMenuActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        flipView = null;
    }
}
