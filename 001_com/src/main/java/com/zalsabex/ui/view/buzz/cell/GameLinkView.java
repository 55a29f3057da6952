/*
 * Renders a shared game link. setData decodes the first media item's memo into a GameUrlShareItem,
 * and bind fills the title, description, preview image and click target from it. bind also resets
 * the game avatar and tags and starts an asynchronous game-info request. The result reaches the
 * holder through GameLinkDataCallback. setData must run before bind, because bind reads the
 * decoded link info.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.util.AppLog;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

/**
    * game link item view
    *
   */
final class GameLinkView extends BBDLBaseDailyItemView
{

	 /**
	  * Kept on the view so the play and ranking listeners can reach it through the callback.
	  */
	 GameAPI gameApi=new GameAPI();

	// information about the url.
	private GameUrlShareItem linkInfo = null;

	/**
	 * @param context context
	 */
	public GameLinkView(Context context,int viewType)
	{
		super(context,viewType);
		TextView gameLabel = (TextView) this.findViewById(R.id.game_txt);
		TextView titleView = (TextView) this.findViewById(R.id.item_title);
		TextView descriptionView = (TextView) this.findViewById(R.id.item_description);
		NetworkImageView avatarView = (NetworkImageView) this.findViewById(R.id.game_avatar);
		NetworkImageView previewImage = (NetworkImageView) this.findViewById(R.id.img_preview);				
		View rankTagView = this.findViewById(R.id.game_rank_tag);
		View infoTagView = this.findViewById(R.id.game_info_tag);		
		View smallLayout = this.findViewById(R.id.small_layout);
		// The holder is stored as the view tag and read back in bind, so the lookups run once per
		// view instead of on every bind.
		GameLinkHolder holder = new GameLinkHolder(gameLabel, avatarView, rankTagView, infoTagView, titleView, descriptionView, previewImage, smallLayout);
		this.setTag(holder);
		
		// The preview shows the web thumbnail while an image loads and when loading fails.
		holder.previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
		holder.previewImage.setErrorImageResId(R.drawable.web_thumbnail);		
	}

	/**
	 * set the item info.
	 * 
	 */
	@Override
	public final void setData(BBDailyLifeItemInfo model)
	{
		super.setData(model);

		// get the web data from BBDailyLifeItemInfo
		BBDailyMediaInfo info = null;
		// Only the first media item is read; the others are ignored.
		try
		{
			// Only a list that has an element reaches next().
			if (model.getReadonlyMediaList().iterator().hasNext())
			{
				info = model.getReadonlyMediaList().iterator().next();
			}
		}
		catch (IllegalStateException e)
		{
			// Returning here leaves linkInfo unchanged, so the view keeps the previous item's link
			// info, or null on first use.
			AppLog.logException(e);
			return;
		}
		// Note that info can be null!
		linkInfo = new GameUrlShareItem();
		if (info != null)
		{
			linkInfo.fromTransferString(info.getMemo());
		}

	}

	@Override
	public final void bind()
	{
		super.bind();
		
		String url, thumnailUrl, title, description;
		int position;
		int gameId;
		
		// get value from structurerd object
		if (linkInfo != null)
		{
			title     = linkInfo.getTitle();
			thumnailUrl = linkInfo.getThumbUrl();
			description   = linkInfo.getCaption();
			url         = linkInfo.getUrl();
			position    = linkInfo.getServiceId();
			// An item with no media leaves getGameInfo() null; its game id is then 0.
			gameId = linkInfo.getGameInfo() != null ? linkInfo.getGameInfo().getGameId() : 0;
		}
		
		// uh-oh, we didn't get an object. use defaults.
		else 
		{
			// Position -1 marks the case where no link info was decoded.
			title = description = url = thumnailUrl = "";
			position = -1;
			gameId = 0;
		}
		
		/**
		 * bind variables to views
		 */
		final GameLinkHolder holder = (GameLinkHolder) this.getTag();
		
		// The hidden game parts are shown again only by a successful callback.
		holder.smallLayout.setVisibility(View.VISIBLE);
		
		holder.gameLabelView.setText(R.string.label_zalsabex_game);
        holder.avatarView.setVisibility(View.GONE);
        holder.rankTagView.setVisibility(View.GONE);
        holder.infoTagView.setVisibility(View.GONE);
		
		// The holder is reset before the request. A result delivered during this call is therefore
		// not undone by the reset.
		gameApi.getGameInfo(gameId, new GameLinkDataCallback(this, gameId, holder));	
		
		// title
		if (UrlUtils.isValidTitle(title))
		{
			holder.titleView.setText(title);
		}
		else 
		{ 
			holder.titleView.setText(description);
		}    
		
		// description
		if (UrlUtils.isNotEmpty(url))
		{
			holder.descriptionView.setText(url);
		}
		else 
		{
			if (position == -1)
			{
				holder.descriptionView.setText(description);
			}
			else 
			{
				holder.descriptionView.setText("");
			}
		}
		
		// image
		if (UrlUtils.isWebUrl(thumnailUrl))
		{
			holder.previewImage.setImageUrl(thumnailUrl, ImageCache.getInstance().getImageLoader());
		}
		else
		{
			ViewHelper.loadImageUrl(holder.previewImage);
		}
		
		// set click listener
		holder.smallLayout.setOnClickListener(new GameLinkClickListener(this, url, title, position));

	}

}
