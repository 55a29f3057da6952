/*
 * Tab content that shows a horizontal strip of game screenshots above the game description. The
 * image URI list is copied from the GameInfo into mImageList, and the adapter reads that list from
 * the host on every call. Replacing the list and reloading therefore changes the strip. Attaching
 * to a window registers the LoadWrapper and starts a refresh, posting a "LoadEvent" when the
 * refresh reports it started. onDataRefresh posts another when data returns. Tapping a screenshot
 * posts its position as a "DISPLAY_FULL_IMAGE" event.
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
import com.veltenex.event.bus.BannerAdapter;
import com.ixtefen.android.uikit.list.horizontal.GHorizontalListView;
import com.ixtefen.android.uikit.list.horizontal.HorizontalListAdapter;
import com.ixtefen.android.uikit.list.horizontal.OnItemClickListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameDetailTabView extends GBaseTabContentView implements DataRefreshListener<GameInfo>,OnItemClickListener {
    /**
     * Built during field initialization with a host whose constructor has not run yet. This works
     * because the adapter only stores the reference and reads mImageList later.
     */
    private HorizontalListAdapter mGameScreenAdapter = new GameScreenAdapter(this);
    private GHorizontalListView mGameScreensList;
    private TextView mDescription;
    private GameInfo mGameInfo;
    List<String> mImageList;
    private LoadWrapper mWrapper;

    public BTGameDetailTabView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        // mImageList must be set before initView, because updateUI there reloads the list through
        // the adapter, which reads mImageList.
        mImageList = gameInfo.getImageUriList();
        initView(context);
    }

    private void initView(Context context){
        View view = inflate(context, R.layout.bt_game_details_tab, null);
        addView(view);
        mGameScreensList = (GHorizontalListView)findViewById(R.id.game_screens);
        mGameScreensList.setCachedViewCount(2, 3);
        mGameScreensList.setItemClickListener(this);
        mGameScreensList.setAdapter(mGameScreenAdapter);
        mDescription = (TextView)findViewById(R.id.game_description);
        updateUI(mGameInfo);
        // The wrapper is created after the first updateUI. It listens only after
        // onAttachedToWindow registers it.
        mWrapper = new LoadWrapper((FrameLayout) findViewById(R.id.detail_load_wrapper), BTGameDetailTabView.class);

    }

    private void updateUI(GameInfo gameInfo){
        mGameScreensList.reloadItems();
        mDescription.setText(gameInfo.getDescription());
    }

    class GameScreenAdapter implements HorizontalListAdapter {
        final BTGameDetailTabView tabView;

        GameScreenAdapter(BTGameDetailTabView host){
            tabView = host;
        }
        @Override
        public int getItemCount() {
            return tabView.mImageList.size();
        }

        @Override
        public View getView(int index) {
            // Creates a blank screenshot view. onShow then fills it with the URL at the given
            // position.
            return new BTGameScreenImageView(tabView.getContext());
        }

        @Override
        public void onShow(View content, int position) {
            BTGameScreenImageView screenView = (BTGameScreenImageView)content;
            screenView.setImageUrl(tabView.mImageList.get(position));
        }

        @Override
        public void onHide(View content, int position) {

        }
    }

    @Override
    public void onItemClick(View item, int position) {
        // The int position is autoboxed to an Integer, which is the type BTGameDetailView.fire
        // casts the event value to.
        BannerAdapter.fireEvent("DISPLAY_FULL_IMAGE", position);
    }

    @Override
    public void onDataRefresh(GameInfo info, ResponseCode code) {
        if(code == ResponseCode.SUCCESS){
            mGameInfo = info;
            mImageList = mGameInfo.getImageUriList();
            updateUI(info);
        }
        // Posted whether or not the refresh succeeded, so the loading state is closed on failure
        // too.
        BannerAdapter.fireEvent("LoadEvent", new LoadingEvent(0, BTGameDetailTabView.class));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWrapper.register();
        // The start event is posted only when refreshInfo returns true.
        if( mGameInfo.refreshInfo(this)){
            BannerAdapter.fireEvent("LoadEvent", new LoadingEvent(1, BTGameDetailTabView.class));
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering balances the register call in onAttachedToWindow, so a detached tab no
        // longer receives load events.
        mWrapper.unregister();
        super.onDetachedFromWindow();
    }
}
