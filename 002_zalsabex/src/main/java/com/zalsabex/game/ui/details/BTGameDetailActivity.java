/*
 * Opens one game's detail screen on a chosen tab. Each of the three static launchers puts the game
 * id and a tab number into an Intent, detail as 0 or ranking as 1. showDetailWithMessage also adds
 * a text message. _onUIBuild reads these back and closes when the id is missing. Otherwise it
 * builds a BTGameDetailView from the id and message, then selects the tab.
 */
package com.zalsabex.game.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.game.ui.BTBaseGameActivity;

public class BTGameDetailActivity extends BTBaseGameActivity
{    
    /**
     * These keys are public, so other code can fill this Intent directly instead of calling the
     * launchers.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_TAB = "game_tab";
    public static final String GAME_MESSAGE = "game_message";
    
    /**
     * Tab numbers that _onUIBuild passes on to BTGameDetailView.setSelectedTab.
     */
    private static final int TAB_DETAIL = 0;
    private static final int TAB_RANKING = 1;
    
    public static void showDetail(Context context, int gameId) {
        Intent intent = new Intent(context, BTGameDetailActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_TAB, TAB_DETAIL);
        context.startActivity(intent);        
    }
    
    public static void showRanking(Context context, int gameId) {
        Intent intent = new Intent(context, BTGameDetailActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_TAB, TAB_RANKING);
        context.startActivity(intent);        
    }
    
    public static void showDetailWithMessage(Context context, int gameId, String message) {
        Intent intent = new Intent(context, BTGameDetailActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_TAB, TAB_DETAIL);
        intent.putExtra(GAME_MESSAGE, message);
        context.startActivity(intent);        
    }
            
    @Override
    protected void _onUIBuild( Bundle savedInstanceState )
    {
        super._onUIBuild( savedInstanceState );
        
        Intent intent = getIntent();
        int gameId = intent.getIntExtra(GAME_ID, -1);
        // This is null when no GAME_MESSAGE extra was set, as with showDetail and showRanking. It
        // is passed to the view unchanged.
        String message = intent.getStringExtra(GAME_MESSAGE);
        if(gameId == -1)
        {
            //invalid extras
            finish();
        }
        else
        {
            BTGameDetailView view = new BTGameDetailView(this, gameId, message);
            setContentView(view);
            // An Intent without GAME_TAB opens on the detail tab.
            view.setSelectedTab(intent.getIntExtra(GAME_TAB, TAB_DETAIL));
        }
    }
}
