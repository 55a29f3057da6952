/*
 * Shows a game's screenshot strip and description inside a tab. The adapter reads mImageList on
 * demand: each visible cell gets its URL on show and drops it on hide. Attaching to the window
 * registers a LoadWrapper and asks the GameInfo to refresh; if that call returns true,
 * LoadingEvent 1 is posted. onDataRefresh takes in new data on success and always posts
 * LoadingEvent 0. Tapping a screenshot posts "DISPLAY_FULL_IMAGE" with its index, which
 * BTGameDetailView handles.
 */
package com.zalsabex.game.ui.details.infotab;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.widget.BTGameScreenImageView;
import com.zalsabex.game.ui.widget.load.LoadWrapper;
import com.zalsabex.game.ui.widget.load.LoadingEvent;
import com.veltenex.notification.bus.EventBus2;
import com.ixtefen.android.uikit.list.horizontal.GHorizontalListView;
import com.ixtefen.android.uikit.list.horizontal.HorizontalListAdapter;
import com.ixtefen.android.uikit.list.horizontal.ItemClickListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameDetailTabView extends GBaseTabContentView implements DataRefreshListener<GameInfo>, ItemClickListener {
    private GHorizontalListView mGameScreensList;
    private TextView mDescription;
    private LoadWrapper mWrapper;
    private GameInfo mGameInfo;

    /**
     * The adapter counts and indexes this list; a successful refresh replaces it.
     */
    List<String> mImageList;

    public BTGameDetailTabView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        // Must be set before initView, because initView reaches reloadData and then getItemCount;
        // the adapter field already exists, since field initializers run before the constructor
        // body.
        mImageList = mGameInfo.getImageUriList();
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.bt_game_details_tab, null);
        addView(view);
        mGameScreensList = (GHorizontalListView) findViewById(R.id.game_screens);
        mGameScreensList.setCachedViewCount(2, 3);
        mGameScreensList.setItemClickListener(this);
        mGameScreensList.setAdapter(mGameScreenAdapter);
        mDescription = (TextView) findViewById(R.id.game_description);
        updateUI(mGameInfo);
        // Created after updateUI; the same class object is passed in every LoadingEvent this view
        // posts.
        mWrapper = new LoadWrapper((FrameLayout) findViewById(R.id.detail_load_wrapper), BTGameDetailTabView.class);
    }

    private void updateUI(GameInfo info) {
        mGameScreensList.reloadData();
        mDescription.setText(info.getDescription());
    }

    // GhorizontalListView Adapter
    private HorizontalListAdapter mGameScreenAdapter = new HorizontalListAdapter() {

        @Override
        public int getItemCount() {
            return mImageList.size();
        }

        @Override
        public View getView(int position) {
            // A fresh cell is made on each call; its image comes later, from onShow.
            BTGameScreenImageView imageView = new BTGameScreenImageView(getContext());
            return imageView;
        }

        @Override
        public void onShow(View view, int position) {
            ((BTGameScreenImageView) view).setImageUrl(mImageList.get(position));
        }

        // A hidden cell drops its URL, and onShow sets it again from the current list when the
        // cell returns.
        @Override
        public void onHide(View view, int position) {
            ((BTGameScreenImageView) view).setImageUrl(null);
        }
    };

    public void onItemClick(View view, int pos) {
        // The index is boxed to Integer, which matches the cast in BTGameDetailView.fire.
        EventBus2.post("DISPLAY_FULL_IMAGE", pos);
    }

    public void onDataRefresh(GameInfo gameInfo, ResponseCode code) {
        if (code == ResponseCode.SUCCESS) {
            mGameInfo = gameInfo;
            // update GhorizontalListview
            mImageList = mGameInfo.getImageUriList();
            updateUI(gameInfo);
        }
        // Posted whatever the response code is, so every refresh result is followed by a 0 event.
        EventBus2.post("LoadEvent", new LoadingEvent(0, BTGameDetailTabView.class));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWrapper.register();
        // The 1 event is posted only when refreshInfo returns true.
        if (mGameInfo.refreshInfo(this)) {
            EventBus2.post("LoadEvent", new LoadingEvent(1, BTGameDetailTabView.class));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the super call, the reverse of the order in onAttachedToWindow.
        mWrapper.unregister();
        super.onDetachedFromWindow();
    }
}
