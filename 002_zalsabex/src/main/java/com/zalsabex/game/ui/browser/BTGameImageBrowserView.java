/*
 * Wraps an image browser on a black background in a close-action container and feeds it one game's
 * images. The constructor only stores the game id. The browser itself is made in
 * _createContentView, and onViewInit then attaches an ImageBrowserHost for that id and reloads.
 * setSelectedIndex calls straight into mImageBrowser, so it relies on that view already existing.
 */
package com.zalsabex.game.ui.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

public class BTGameImageBrowserView extends BBBaseCloseActionView
{
    private final int mGameId;
    private GImageBrowserView mImageBrowser;
    
    public BTGameImageBrowserView(Context context, int gameId)
    {
        super(context);
        mGameId = gameId;
    }

    @Override
    protected View _createContentView(Context context)
    {
        mImageBrowser = new GImageBrowserView(context);
        mImageBrowser.setBackgroundColor(Color.BLACK);
        return mImageBrowser;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        // Hides the container's action bar so only the image browser shows.
        m_actionBar.setVisibility(View.GONE);
        
        // The adapter is attached before reload, so the reload works from this game's image list.
        mImageBrowser.setAdapter(new ImageBrowserHost(mGameId));
        mImageBrowser.reload();
    }
    
    public void setSelectedIndex(int index)
    {
        mImageBrowser.setSelectedIndex(index);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

}
