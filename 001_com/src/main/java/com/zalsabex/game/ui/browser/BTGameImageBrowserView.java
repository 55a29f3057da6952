/*
 * Shows a game's screenshots as full-screen pages on a black background, with the base class's
 * action bar hidden. The browser widget is built in code by _createContentView. onViewInit then
 * attaches an adapter that reads image URIs from a GameInfo made from the stored game id. Each
 * page is loaded with Picasso at the device screen size. setSelectedIndex uses mImageBrowser, so
 * it only works once _createContentView has run.
 */
package com.zalsabex.game.ui.browser;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.game.GameInfo;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.browser.MissionImageCallback;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BTGameImageBrowserView  extends BBBaseCloseActionView {

    private GImageBrowserView mImageBrowser;
    private final int mGameId;
    public BTGameImageBrowserView(Context context, int gameId) {
        super(context);
        mGameId = gameId;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        mImageBrowser = new GImageBrowserView(context);
        mImageBrowser.setBackgroundColor(Color.BLACK);
        return mImageBrowser;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setVisibility(View.GONE);
        // The adapter is attached here rather than in the constructor because mImageBrowser only
        // exists after _createContentView. reloadPages follows setAdapter so that the pages are
        // built from the new data source.
        mImageBrowser.setAdapter(new ImageBrowserHost(mGameId));
        mImageBrowser.reloadPages();
    }

    public void setSelectedIndex(int index) {
        mImageBrowser.setSelectedIndex(index);
    }

    static class ImageBrowserHost extends MissionImageCallback<String> {
        private IResourceAPI mResourceAPI = ApiManager.getInstance().getResourceAPI();
        private final GameInfo mGameInfo;

        /**
         * Only the game id is kept, as a new GameInfo. The URI list is read from that GameInfo
         * each time getDataSource is called.
         */
        public ImageBrowserHost(int gameId) {
            mGameInfo = new GameInfo(gameId);
        }

        @Override
        public List<String> getDataSource() {
            return mGameInfo.getImageUriList();
        }

        @Override
        public void onBindImage(GTouchImageLoadingView tralv, String s, int i) {
            // Every page is resized to the full screen width and height as reported by the
            // resource API, whatever the source image's size.
            Pair<Integer, Integer> screenSize = mResourceAPI.getScreenSize();
            Picasso.with(tralv.getContext())
                    .load(s)
                    .resize(screenSize.first, screenSize.second)
                    .e()
                    .into(tralv.getActualImageView());
        }
    }


}
