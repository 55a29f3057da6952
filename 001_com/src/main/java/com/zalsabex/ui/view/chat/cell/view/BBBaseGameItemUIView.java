/*
 * Abstract chat item view that adds a game tag under the message bubble, showing a game's icon and
 * name plus info and rank sub-views. Every constructor creates a GameAPI. loadGameInfo tags the
 * view with the game id, then requests data with a GameDataCallback bound to this view and the
 * given bundle. The setters work only after createTagView has found their child views.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.media.ImageCache;
import com.veltenex.util.DimensionConstants;

public abstract class BBBaseGameItemUIView extends BBBaseWithTagItemUIView {
    private NetworkImageView gameIconView;
    private TextView gameNameView;
    protected View gameInfoTag;
    View gameRankTag;
    protected IGameAPI gameApi;

    public BBBaseGameItemUIView(Context context) {
        super(context);
        gameApi = new GameAPI();
    }

    public BBBaseGameItemUIView(Context context, int alignment) {
        super(context, alignment);
        gameApi = new GameAPI();
    }

    public BBBaseGameItemUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gameApi = new GameAPI();
    }

    @Override
    protected final View createTagView(Context context) {

        // Inflated without a parent; the RelativeLayout params set below place it relative to the
        // bubble.
        View view = inflate(context, R.layout.bt_game_chat_item_tag, null);
        view.setPadding(DimensionConstants.sizeTwo, 0, DimensionConstants.sizeTwo, 0);
        gameIconView = (NetworkImageView)view.findViewById(R.id.game_avatar);
        gameNameView = (TextView)view.findViewById(R.id.game_txt);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Below the bubble and aligned to its left edge, with a top gap of sizeTwo.
        lp.addRule(RelativeLayout.BELOW, R.id.chatview_bubble_layout);
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.chatview_bubble_layout);
        // LEFT gets an extra left margin of sizeTen; other alignments sit flush with the bubble
        // edge.
        if (alignment == Gravity.LEFT) {
            lp.leftMargin = DimensionConstants.sizeTen;
        }
        lp.topMargin = DimensionConstants.sizeTwo;

        view.setLayoutParams(lp);

        // Stored so subclasses (gameInfoTag) and package code (gameRankTag) can reach them; both
        // stay null until this method runs.
        gameInfoTag = view.findViewById(R.id.game_info_tag);
        gameRankTag = view.findViewById(R.id.game_rank_tag);

        return view;
    }

    @Override
    public View getClickableView() {
        return this;
    }

    public void setGameName(String name) {
        gameNameView.setText(name);
    }

    public void setGameIcon(String iconUrl) {
        ImageCache imgCache = ImageCache.getInstance();
        gameIconView.setImageUrl(iconUrl, imgCache.getImageLoader());
    }

    public final void loadGameInfo(int gameId, Bundle gameInfo) {
        // The tag becomes the boxed game id, replacing any earlier tag, and it is set before the
        // request is issued.
        setTag(gameId);
        gameApi.getGameInfo(gameId, new GameDataCallback(this, gameInfo));
    }
}
