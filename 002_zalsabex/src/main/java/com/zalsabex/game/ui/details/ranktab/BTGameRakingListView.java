/*
 * Shows a game's friend score ranking as a list. The constructor binds the friend scores that
 * ScoreInfo already has for the game, and each attach to a window asks ScoreInfo to refresh them,
 * with onDataRefresh swapping in the new list. Each row fetches its user's name and avatar
 * asynchronously, and the row's tag holds the user id so that a late reply for a recycled row is
 * ignored.
 */
package com.zalsabex.game.ui.details.ranktab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.score.ScoreInfo;
import com.veltenex.bean.BBUserInfo;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameRakingListView extends GBaseTabContentView implements DataRefreshListener<ScoreInfo>{
    final IUserInfoAPI mUserAPI;
    private final GameInfo mGameInfo;
    final ScoreInfo mScoreInfo;
    /**
     * The adapter reads this field directly and getCount calls size() on it, so it must never be
     * null; each successful refresh replaces it rather than changing it in place.
     */
    List<ScoreInfo> mScoreData;
    
    private BaseAdapter mRankAdapter = new BaseAdapter(){

        @Override
        public int getCount() {
            return mScoreData.size();
        }

        @Override
        public ScoreInfo getItem(int position) {
            return mScoreData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mScoreInfo.getUserId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final BTGameRankingListItemView view;
            // Reuses a recycled row when the ListView offers one, so only the bound text changes.
            if(convertView == null) {
                view = new BTGameRankingListItemView(parent.getContext());
            }else{
                view = (BTGameRankingListItemView)convertView;
            }
            
            ScoreInfo scoreInfo = getItem(position);
            // The tag records which user this row now shows, so the name callback can tell whether
            // the row was rebound before its reply arrived.
            view.setTag(scoreInfo.getUserId());
            // Rank is the 1-based list position: position 0 shows "1", position 4 shows "5".
            view.setRanking(String.valueOf(position+1));
            view.setScore(String.valueOf(scoreInfo.getScore()));
            
            //get username
            DataCallback<BBUserInfo> callback = getOnInfoCallback(view);
			// The lookup is requested on every bind, including rebinds of a reused row, and the
			// name and avatar fill in only when the callback runs.
			mUserAPI.getUserInfo(scoreInfo.getUserId(),callback);
            
            return view;
        }
    };
    
    public BTGameRakingListView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        mScoreInfo = new ScoreInfo();
        mScoreData = mScoreInfo.getFriendScores(mGameInfo.getGameId());
        mUserAPI = ApiManager.getInstance().getUserAPI();
        initView(context);
    }
    
    private void initView(Context context) {
        inflate(context, R.layout.bt_game_ranking_view, this);
        ListView listView = (ListView)findViewById(R.id.listView); 
        
        // A transparent selector hides the press highlight on rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The ListView shows this empty view while the adapter count is zero.
        listView.setEmptyView(findViewById(R.id.empty_item_view));
        listView.setAdapter(mRankAdapter);

    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes on every attach and passes this view as the listener for the result.
        mScoreInfo.refreshScoreList(mGameInfo.getGameId(),this);
    }

	@Override
	public void onDataRefresh(ScoreInfo data, ResponseCode state) {
		// Any other state leaves the current list on screen.
		if(state == ResponseCode.SUCCESS){
			mScoreData = data.getFriendScores(mGameInfo.getGameId());
			mRankAdapter.notifyDataSetChanged();
		}
	}
	
	private DataCallback<BBUserInfo> getOnInfoCallback(final BTGameRankingListItemView view) {
		return new DataCallback<BBUserInfo>(){

			@Override
			public void onFinish(BBUserInfo data,
					ResponseCode state) {
				// Drops the reply unless the row still shows this user.
				if(data.getUserId().equals(view.getTag()) ) {
				    view.setUserName(data.getDisplayName());
				    view.setAvatar(data.getAvatar());
				}
			}
		};
	}
}
