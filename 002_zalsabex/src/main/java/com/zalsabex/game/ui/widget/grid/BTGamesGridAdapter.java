/*
 * Supplies a grid widget with one item view per installed game. The constructor fetches the
 * installed-games list once, getCount sizes the grid from that list, and getView and getItem both
 * look up a game by its position in the same list.
 */
package com.zalsabex.game.ui.widget.grid;

import android.content.Context;
import android.view.View;

import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.ixtefen.android.uikit.grid.GridAdapter;

import java.util.ArrayList;
import java.util.List;

public class BTGamesGridAdapter implements GridAdapter
{
	private List<GameInfo> myGamesList = new ArrayList<GameInfo>();
	private final GamesList myGames;
	
	public BTGamesGridAdapter()
	{
		myGames = new GamesList();
		queryDB();
	}
	
	/**
	 * Replaces the whole list, so counts and views reflect whatever was last fetched.
	 */
	public void queryDB()
	{
		// set my games list to the installed games list
		myGamesList = myGames.getInstalledGames(); 
	}
	
	@Override
	public int getCount()
	{
		return myGamesList.size();
	}

	@Override
	public View getView(Context context, int row, int col, int index)
	{
		GameInfo gameInfo = myGamesList.get(index);
		BTGamesGridItemView itemView = new BTGamesGridItemView(context);
		itemView.setGameTitle(gameInfo.getName());
		itemView.setGameIcon(gameInfo.getIcon());
		return itemView;
	}
	
	public GameInfo getItem(int index)
	{
		return  this.myGamesList.get(index);
	}
	
}
