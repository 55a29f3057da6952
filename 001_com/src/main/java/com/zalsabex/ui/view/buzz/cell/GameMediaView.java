/*
 * Renders a game image post. The constructor collects the child views into a holder stored as the
 * view tag. bind shows all media images and decodes the first item's memo into a GameImageItem. It
 * records that item's game id and requests game info, which GameMediaDataCallback applies. Replies
 * are matched against the gameId field, so only the latest bind's game is shown.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat.item.GameImageItem;

import java.util.Collection;
import java.util.Iterator;

/**
 * game media item view
 *
 */
final class GameMediaView extends BBDLBaseDailyItemView 
    {
	/**
	 * game id
	 */
	int          gameId   = 0;

	/**
	 * game api
	 */
	IGameAPI     gameApi  = new GameAPI();

	/**
	 * @param context context
	 */
	public GameMediaView(Context context, int viewType)
	{
		super(context, viewType);
		
		BBBuzzItemSingleImageDisplayView dlItemPic = (BBBuzzItemSingleImageDisplayView) this.findViewById(R.id.dl_item_pic);           
		TextView gameNameView = (TextView) this.findViewById(R.id.game_txt);
		NetworkImageView avatarView = (NetworkImageView) this.findViewById(R.id.game_avatar);
		View rankTagView = this.findViewById(R.id.game_rank_tag);
		View infoTagView = this.findViewById(R.id.game_info_tag);
		
		// The holder is kept as the tag so bind does not repeat the lookups.
		this.setTag(new GameMediaHolder(gameNameView, avatarView, dlItemPic, rankTagView, infoTagView));
	}

	/**
	 * shows the images and loads the game info of the first media item
	 */
	@Override
	public final void bind()
	{
		super.bind();
		
		// itemInfo is set by the base class's setData, which the adapter calls before bind.
		Collection<BBDailyMediaInfo> mediaInfoList = this.itemInfo.getReadonlyMediaList();
        GameMediaHolder holder = (GameMediaHolder) this.getTag();
        
        // Every media item is given to the image view, but only the first one drives the game
        // info.
        holder.mediaView.setPhotoInfo(mediaInfoList);
        
        Iterator<BBDailyMediaInfo> mediaListIterator = mediaInfoList.iterator();

        // The loop exits after its first pass. An empty list leaves gameId and the holder as the
        // previous bind left them.
        while (mediaListIterator.hasNext()) 
        {
            BBDailyMediaInfo mediaInfo = mediaListIterator.next();
            GameImageItem transferInfo = new GameImageItem(); 
            transferInfo.fromTransferString(mediaInfo.getMemo());
            
            // gameId is updated before the request, so the callback's id check compares the reply
            // against this bind.
            this.gameId = transferInfo.getGameId();
            holder.gameNameView.setText(R.string.label_zalsabex_game);
            holder.avatarView.setVisibility(View.GONE);
            holder.rankTagView.setVisibility(View.GONE);
            holder.infoTagView.setVisibility(View.GONE);
            
            gameApi.getGameInfo(this.gameId, new GameMediaDataCallback(this, holder, transferInfo));
            break;
        }
	}
    }
