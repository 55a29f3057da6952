/*
 * Backs a list of new games. It starts empty, and queryDB replaces the list with
 * GamesList.getNewGames. refreshFromServer delegates a server refresh to GamesList with the
 * caller's listener. Neither method notifies the list view, so callers must call
 * notifyDataSetChanged and re-query after a refresh. Each row click fires an event carrying the
 * clicked game's id.
 */
package com.zalsabex.game.ui.widget.list;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.veltenex.event.bus.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BTNewGamesAdapter extends BaseAdapter implements View.OnClickListener
{

    private final GamesList mNewGames;
    private List<GameInfo> mNewGameList;
    public static final String ON_GAMES_LIST_ITEM_CLICK = "onGamesListItemClick";

    public BTNewGamesAdapter()
    {
        mNewGames = new GamesList();

        mNewGameList =  new ArrayList<GameInfo>();
    }

    public void queryDB()
    {
        // Swaps in a new list reference without notifying observers.
        mNewGameList = mNewGames.getNewGames();

    }

    public boolean refreshFromServer(DataRefreshListener<GamesList> listener)
    {
        // Returns whatever refreshList reports. It does not itself re-read the list into this
        // adapter.
        return mNewGames.refreshList(listener);
    }

    @Override
    public int getCount()
    {
        return mNewGameList.size();
    }

    @Override
    public GameInfo getItem(int position)
    {
        return mNewGameList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the game id as the row id.
        return mNewGameList.get(position).getGameId();
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BTNewGamesListItemView view;
        if (convertView == null)
        {
            view = new BTNewGamesListItemView(parent.getContext());
        } else
        {
            // The cast assumes this list only ever recycles BTNewGamesListItemView rows.
            view = (BTNewGamesListItemView) convertView;
        }

        GameInfo gameInfo = getItem(position);
        view.setGameTitle(gameInfo.getName());
        view.setIconUrl(gameInfo.getIcon());
        view.setOnClickListener(this);
        // Stores the position so onClick can find the game behind the tapped row.
        view.setTag(position);

        return view;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the position stored by getView.
        int position = ((int) v.getTag());
        long gameId = getItem(position).getGameId();

        // Narrows the long game id to int, so ids above Integer.MAX_VALUE would wrap around.
        BannerAdapter.fireEvent(ON_GAMES_LIST_ITEM_CLICK, (int)gameId);
    }
}
