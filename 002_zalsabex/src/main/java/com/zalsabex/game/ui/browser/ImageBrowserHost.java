/*
 * Feeds a game's image URIs to the image browser and loads each image asynchronously at screen
 * size. getDataSource returns the URI list from a GameInfo built for the game id. onBindImage
 * gives each cell a NetworkImageLoadingTask, whose ImageLoader decodes that URI within the current
 * screen dimensions.
 */
package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;
import android.util.Pair;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.helper.ImageHelper;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.loader.ImageLoader;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.List;

class ImageBrowserHost extends ImageBrowserAdapter<String>
{
    private final GameInfo mGameInfo;
    /**
     * Fetched once per host from the ApiManager singleton and used for the screen size on every
     * bind.
     */
    private IResourceAPI mResourceAPI = ApiManager.getInstance().getResourceAPI();
    
    public ImageBrowserHost(int gameId)
    {
        mGameInfo = new GameInfo(gameId);
    }
    
    @Override
    public List<String> getDataSource()
    {
        return mGameInfo.getImageUriList();
    }

    @Override
    public void onBindImage(GTouchImageLoadingView imageView, final String t, int position)
    {
        // Declared final so the anonymous loader below can capture it. The same two dimensions
        // also go to the loading task.
        final Pair<Integer, Integer> screenSize = mResourceAPI.getScreenSize();
        imageView.setImageAsync(new NetworkImageLoadingTask(
                imageView, new ImageLoader()
                {
                    @Override
                    public Bitmap loadBitmap()
                    {
                        // t is the URI for this position, and ImageHelper decodes it within the
                        // captured screen width and height.
                        return ImageHelper.loadBitmap(t, screenSize.first, screenSize.second);
                    }
                }, t, screenSize.first, screenSize.second));
    }
}
