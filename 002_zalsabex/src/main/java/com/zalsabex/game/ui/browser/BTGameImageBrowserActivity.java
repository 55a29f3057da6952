/*
 * Opens a full-screen viewer for one game's images. startBrowser puts the game id and a starting
 * image index into an Intent. _onUIBuild reads them back and closes the screen when no id is
 * present. Otherwise it shows a BTGameImageBrowserView for that game and jumps to the chosen
 * image.
 */
package com.zalsabex.game.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.game.ui.BTBaseGameActivity;

public class BTGameImageBrowserActivity extends BTBaseGameActivity
{
    private static final String GAME_ID = "GAME_ID";
    private static final String SELECTED_INDEX = "SELECTED_INDEX";
    
    public static void startBrowser(Context context, int gameId, int selectedIndex) {
        Intent intent = new Intent(context, BTGameImageBrowserActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(SELECTED_INDEX, selectedIndex);
        
        context.startActivity(intent);
    }
            
    @Override
    protected void _onUIBuild( Bundle savedInstanceState )
    {
        super._onUIBuild( savedInstanceState );
        
        Intent intent = getIntent();
        // When GAME_ID is absent this returns -1, which the next check treats as invalid extras.
        int gameId = intent.getIntExtra(GAME_ID, -1);
        if(gameId == -1)
        {
            //invalid extras
            finish();
        }
        else
        {
            BTGameImageBrowserView view = new BTGameImageBrowserView(this, gameId);
            setContentView(view);
            // A missing SELECTED_INDEX starts the browser at the first image, index 0.
            view.setSelectedIndex(intent.getIntExtra(SELECTED_INDEX, 0));
        }
    }
}
