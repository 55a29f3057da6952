/*
 * Implements the game API: fetching one game's info and the game count, opening an installed game
 * or its in-app detail screen, showing the listing and ranking screens, and creating two command
 * processors. Both fetch methods can answer twice, once at once from data the model object already
 * holds and again when its refresh listener fires. The navigation methods that take a bundle or a
 * sharing request first look up the game's package name; if that app is installed it is launched,
 * otherwise the detail screen opens.
 */
package com.zalsabex.gameapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.DataMapper;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.logic.processors.game.LinkedGameListProcessor;
import com.zalsabex.game.logic.processors.score.BuddyScoreListProcessor;
import com.zalsabex.game.ui.BTGameListingActivity;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.veltenex.protocol.CommandHandler;

public class GameAPI implements IGameAPI {

    /**
     * Each call to the matching fetch method replaces the listener stored here, so the field holds
     * only the latest one.
     */
    private DataRefreshListener<GameInfo> mOnInfoRefresh;
    private DataRefreshListener<GamesList> mOnListRefresh;

    @Override
    public void getGameInfo(int gameId, final DataCallback callback) {
        final GameInfo gameInfo = new GameInfo(gameId);
        mOnInfoRefresh = new DataRefreshListener<GameInfo>() {
            @Override
            public void onDataRefresh(GameInfo info, ResponseCode code) {
                if (callback != null) {
                    // Maps the captured gameInfo rather than the info argument, and passes the
                    // response code through unchanged, including non-success codes.
                    callback.onFinish(DataMapper.map(gameInfo), code);
                }
            }
        };

        gameInfo.refreshInfo(mOnInfoRefresh);
        // A version above zero is taken to mean data is already present, so the caller gets an
        // immediate SUCCESS and may be called again when the refresh completes.
        if (gameInfo.getVersion() > 0) {
            callback.onFinish(DataMapper.map(gameInfo), ResponseCode.SUCCESS);
        }
    }

        @Override
    public void navigateToGame(Context context, int gameId, Bundle bundle) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        if (PackageHelper.isAppInstalled(packageName)) {
            PackageHelper.launch(context, packageName, bundle);
        } else {
            BTGameDetailActivity.showDetail(context, gameId);
        }
    }

    @Override
    public void navigateToGame(Context context, int gameId, String message, Bundle bundle) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        if (PackageHelper.isAppInstalled(packageName)) {
            PackageHelper.launch(context, packageName, bundle);
        } else {
            // The message is passed on only when the detail screen is shown; a launched app
            // receives just the bundle.
            BTGameDetailActivity.showDetailWithMessage(context, gameId, message);
        }
    }

        @Override
    public void goToGameFromUrlSharing(Context context, int gameId) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        if (PackageHelper.isAppInstalled(packageName)) {
            // Launches without extras, unlike the bundle overloads.
            PackageHelper.launch(context, packageName);
        } else {
            BTGameDetailActivity.showDetail(context, gameId);
        }
    }

    @Override
    public void navigateToGame(Context context, int gameId) {
        // Skips the install check and always opens the in-app detail screen.
        BTGameDetailActivity.showDetail(context, gameId);
    }

    @Override
    public void navigateToGameListing(Context context) {
        Intent intent = new Intent(context, BTGameListingActivity.class);
        // CLEAR_TOP reuses an existing listing activity in the task and finishes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void navigateToRanking(Context context, int gameId) {
        BTGameDetailActivity.showRanking(context, gameId);
    }

    @Override
    public void getGameListSize(final DataCallback<Integer> callback) {
        GamesList gameList = new GamesList();
        mOnListRefresh = new DataRefreshListener<GamesList>() {
            @Override
            public void onDataRefresh(GamesList list, ResponseCode code) {
                // Only successful refreshes with a list are reported; failures send nothing
                // through this listener.
                if (code == ResponseCode.SUCCESS && list != null && callback != null) {
                    callback.onFinish(list.getNewGames().size() + list.getInstalledGames().size(), code);
                }
            }
        };

        gameList.refreshList(mOnListRefresh);
        // The immediate answer counts what the list already holds, for example 3 new plus 5
        // installed gives 8, always reported as SUCCESS.
        int size = gameList.getNewGames().size();
        size += gameList.getInstalledGames().size();
        callback.onFinish(size, ResponseCode.SUCCESS);
    }

	@Override
	public CommandHandler getLinkedGameListProcessor()
	{
		// A new processor instance is created on every call.
		return new LinkedGameListProcessor();
	}

    @Override
    public CommandHandler getBuddyScoreListProcessor() {
        return new BuddyScoreListProcessor();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
