/*
 * Screen listing the user's linked games. onViewInit binds a BTManageGamesAdapter to the list,
 * onShowView registers the onItemClick bus callback and asks the adapter to refresh from the
 * server, and onHideView unregisters it. Tapping a row fires the "onItemClick" event through
 * BannerAdapter, which this view answers by opening BTGameSettingsActivity. The adapter swaps in
 * the new list only when a refresh succeeds.
 */
package com.zalsabex.game.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.game.R;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.ui.widget.list.BTNewGamesListItemView;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.List;

public class BTGameManageView extends BBBaseCloseActionView {

	
	private BTManageGamesAdapter mAdapter;
	private ListView mListView;
	
	/**
	 * The tapped GameInfo arrives as data but goes unused, so every tap opens the same settings
	 * activity.
	 */
	private BusEventCallback onItemClick = new BusEventCallback(){
		@Override
		public void fire(Object data) {
            startActivity(BTGameSettingsActivity.class);
		}
	};
	
	public BTGameManageView(Context context) {
		super(context);
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle("Manage Games");
		mListView = (ListView)findViewById(R.id.listView);
		mAdapter = new BTManageGamesAdapter();
		mListView.setAdapter(mAdapter);
	}
	
	@Override
	public void onShowView() {
		super.onShowView();
		// Registered only while the view is shown, so taps fired while it is hidden reach no
		// callback here.
		BannerAdapter.register("onItemClick", this.onItemClick);
		this.mAdapter.refreshFromServer();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		BannerAdapter.unregister("onItemClick", this.onItemClick);
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_game_manage_view;
	}

	static class BTManageGamesAdapter extends BaseAdapter implements DataRefreshListener<GamesList> {

		private GamesList myGames;
		private List<GameInfo> myGamesList;	
		
		public BTManageGamesAdapter() {
			super();
			// Starts from whatever getLinkedGames returns, so rows can show before the server
			// answers.
			this.myGames = new GamesList();
			this.myGamesList = this.myGames.getLinkedGames();
		}
		
		public void refreshFromServer(){
			myGames.refreshLinkedGames(this);
		}
		
		@Override
		public int getCount() {
			return this.myGamesList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.myGamesList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The game id serves as the row id.
			return this.myGamesList.get(position).getGameId();
		}

		@Override
		@Nullable
		public View getView(int position, View convertView, ViewGroup parent) {
	        final GameInfo data = (GameInfo)getItem(position);
	        
	        BTNewGamesListItemView itemView = null;
	        // Recycled rows are reused as they are; the cast assumes this adapter only ever
	        // produced BTNewGamesListItemView rows.
	        if(convertView!=null){
	            itemView = (BTNewGamesListItemView)convertView;
	        }else{
	            itemView = new BTNewGamesListItemView(parent.getContext());
	        }
	        
	        itemView.setGameTitle(data.getName());
	        itemView.setIconUrl(data.getIcon());
	        // A tap goes to the view's onItemClick, which opens the game settings.
	        itemView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // The listener is replaced on each bind, so a recycled row reports its current
	                // game and not the one it first showed.
	                BannerAdapter.fireEvent("onItemClick", data);
	            }
	        });
	        
	        return itemView;
		}
		
		@Override
		public void onDataRefresh(GamesList data, ResponseCode responseCode) {
	        // Any other response code keeps the current list on screen.
	        if (responseCode == ResponseCode.SUCCESS) {
	        	this.myGamesList = data.getLinkedGames();
	            this.notifyDataSetChanged();
	        }
		}
	}

}
