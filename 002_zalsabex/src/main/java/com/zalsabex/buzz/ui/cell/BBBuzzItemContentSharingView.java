/*
 * Feed row for a shared link that works in one of two modes, fixed by the view type at
 * construction. In link mode the views sit in fields; setData parses the first media memo as a
 * LinkItem into the m-fields, and bindData fills the card and opens the URL in the web view on
 * tap. In game mode the views sit in a ViewHolder stored as the view's tag, and setData parses the
 * memo as a GameUrlShareItem. bindData then also starts an asynchronous request for the game's
 * details to fill the banner. In both modes setData must run before bindData.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.NoSuchElementException;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.util.ExceptionLogger;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.media.ImageCache;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ViewHelper;

/**
 * Row view for a shared link card with title, description, preview image and, for a shared game
 * URL (view type 9, BBBuzzItemGameUrlSharingHost), a game banner.
 */
class BBBuzzItemContentSharingView extends BBBuzzBaseItemView {
    /**
     * Link-mode views. The game-mode init leaves them null, so only the link path may touch them.
     */
    TextView itemTitle;
    TextView itemDesc;
    NetworkImageView imgPreview;    
    ViewGroup smallLayout;
    ImageView play_icon;
    
    /**
     * Values parsed by the link-mode setData. The strings start empty, so setInfo has text to show
     * even before any memo is parsed.
     */
    String mTitle = "";
    String mThumbUrl = "";
    String mUrl = "";
    String mCaption = "";
    boolean isVideo = false;
    /**
     * -1 makes setInfo fall back to the URL as the description; any other value leaves the
     * description empty when the caption is blank.
     */
    int mServiceID = -1;
    Context mContext;

    /**
     * Each row owns its own GameAPI, used for the game lookup and for the banner's click actions.
     */
    GameAPI api = new GameAPI();

    /**
     * App id of the game lookup this view started most recently; the lookup callback compares its
     * own id against it.
     */
    private int mBoundAppId = 0;

    public BBBuzzItemContentSharingView(Context context, int viewType) {
        super(context, viewType);
        // The view type never changes after construction, so the layout path chosen here holds for
        // every later setData and bindData.
        if (isGameSharing()) {
            init();
        } else {
            init(context);
        }
    }

    /** The game URL sharing host (view type 9) shows the card with the game banner. */
    private boolean isGameSharing() {
        return viewType == BBBuzzItemGameUrlSharingHost.ITEM_VIEW_TYPE;
    }

    /**
     * Game-mode data from the latest setData; each call that gets past the media read replaces it
     * with a fresh object.
     */
    private GameUrlShareItem mGameSharingItemInfo = null;

    private void init() {
        TextView tvGame = (TextView) findViewById(R.id.game_txt);
        TextView itemTitle = (TextView) findViewById(R.id.item_title);
        TextView itemDesc = (TextView) findViewById(R.id.item_description);
        NetworkImageView ivGameAvatar = (NetworkImageView) findViewById(R.id.game_avatar);
        NetworkImageView imgPreview = (NetworkImageView) findViewById(R.id.img_preview);

        View vGameRankTag = findViewById(R.id.game_rank_tag);
        View vGameInfoTag = findViewById(R.id.game_info_tag);

        View smallLayout = findViewById(R.id.dl_content_share_panel);
        // The holder is kept as the view's tag, which is where the game path of bindData looks it
        // up.
        ViewHolder holder = new ViewHolder(tvGame, ivGameAvatar, vGameRankTag, vGameInfoTag, itemTitle, itemDesc,
                imgPreview, smallLayout);
        setTag(holder);

        // The bundled web thumbnail shows while a preview loads and when loading fails.
        holder.imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        holder.imgPreview.setErrorImageResId(R.drawable.web_thumbnail);
    }

    private void init(Context c){ 
        smallLayout = (ViewGroup) findViewById(R.id.dl_content_share_panel);
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemDesc = (TextView) findViewById(R.id.item_description);
        imgPreview = (NetworkImageView) findViewById(R.id.img_preview);
        imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        imgPreview.setErrorImageResId(R.drawable.web_thumbnail);
        play_icon = (ImageView) findViewById(R.id.play_icon);
        mContext = c;
    }
 
    @Override
    public void setData(BBBuzzItemInfo data) {
        super.setData(data);
        if (isGameSharing()) {
            BBBuzzMediaInfo mediaInfo = null;
            try{
                // Game mode checks hasNext first, so an empty media list leaves mediaInfo null
                // instead of throwing.
                if (data.getReadonlyMediaList().iterator().hasNext()) {
                    mediaInfo = data.getReadonlyMediaList().iterator().next();
                }
            }catch(IllegalStateException ex){
                ExceptionLogger.log(ex);
                return;
            }
            // A new item is built even without media, so bindData never shows the previous row's
            // game; only the IllegalStateException return above keeps the old one.
            mGameSharingItemInfo = new GameUrlShareItem();
            if (mediaInfo != null) {
                mGameSharingItemInfo.fromTransferString(mediaInfo.getMemo());
            }
            return;
        }
        BBBuzzMediaInfo mediaInfo = null;  
        try{
            // With no size check, an empty media list makes next() throw NoSuchElementException,
            // which this catch handles.
            mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }catch (IllegalStateException | NoSuchElementException e) {
            Logger.logException(e);
            return;
        }
        LinkItem linkItem = new LinkItem();
        if(mediaInfo!=null){
            String memo = mediaInfo.getMemo();
            linkItem.fromTransferString(memo);
            mTitle = linkItem.getTitle();
            mThumbUrl = linkItem.getThumbUrl();
            mCaption = linkItem.getCaption();            
            mUrl = linkItem.getUrl();
            mServiceID = linkItem.getServiceId();
            
            // isVideo is reset before the check, so a recycled row loses an earlier video's play
            // icon unless this link's sub tag is also "video".
            isVideo = false;
            if(mediaInfo.getSubMetaTag()!=null && mediaInfo.getSubMetaTag().equals("video"))
                isVideo = true;              
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        if (isGameSharing()) {
            // Defaults for a missing game item: empty strings, app id 0 and service id -1.
            String title = "";
            String thumbUrl = "";
            String genUrl = "";
            String desc = "";
            int appId = 0;
            int serviceId = -1;
            if (mGameSharingItemInfo != null) {
                title = mGameSharingItemInfo.getTitle();
                thumbUrl = mGameSharingItemInfo.getThumbUrl();
                desc = mGameSharingItemInfo.getCaption();
                genUrl = mGameSharingItemInfo.getUrl();
                serviceId = mGameSharingItemInfo.getServiceId();
                appId = mGameSharingItemInfo.getGameInfo().getGameId();
            }
            ViewHolder tag = (ViewHolder) getTag();
            this.setInfo(tag,
                    title,
                    thumbUrl,
                    genUrl,
                    desc,
                    appId,
                    serviceId);

            // Final copies let the anonymous listener capture this bind's values.
            final String strUrl = genUrl;
            final String strTitle = title;
            final int nServiceId = serviceId;
            // The game path sets the listener on the holder's panel, because the smallLayout field
            // is null in this mode.
            tag.smallLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BTWebViewActivity.startWithPaid(getContext(), strUrl, strTitle,
                            nServiceId);
                }
            });
            return;
        }
        // Link path: setInfo writes the m-fields to the views. The listener reads mUrl, mTitle and
        // mServiceID only when tapped, so it uses the latest setData.
        setInfo();
        smallLayout.setOnClickListener(new View.OnClickListener() {              
            public void onClick(View v) {
                BTWebViewActivity.startWithPaid(mContext, mUrl, mTitle, mServiceID);
            }
        });
    }

    private void setInfo() {
        smallLayout.setVisibility(View.VISIBLE);
      
        // An empty title falls back to the URL.
        if(StringUtils.isNotEmpty(mTitle))
            itemTitle.setText(mTitle);
        else
            itemTitle.setText(mUrl);
        
        // The description prefers a non-blank caption, then the URL when mServiceID is -1, else
        // nothing. Example: a blank caption with mServiceID 3 gives an empty description; with -1
        // it shows mUrl.
        if(StringUtils.isNotBlank(mCaption)){
            itemDesc.setText(mCaption);
        }
        else {
            if(mServiceID==-1) {
                itemDesc.setText(mUrl);
            }
            else {
                itemDesc.setText("");
            }
        }
        
        // A thumbnail URL with content is loaded through the shared image loader. Otherwise the
        // preview is reset, so the row does not keep an earlier image.
        if(StringUtils.hasContent(mThumbUrl))
            imgPreview.setImageUrl(mThumbUrl, ImageCache.getInstance().getImageLoader());
        else
            ViewHelper.resetImage(imgPreview);

        if(isVideo)
            play_icon.setVisibility(View.VISIBLE);
        else
            play_icon.setVisibility(View.GONE);
    }

    private void setInfo(final ViewHolder holder, String title, String thumbUrl, String genUrl, String desc, final int appId, int serviceId) {
        // The banner starts in its generic state: the game label shows, and the avatar, info and
        // rank tags are hidden. It changes only if the lookup below succeeds for the still-bound
        // app id.
        holder.smallLayout.setVisibility(VISIBLE);
        holder.tvGame.setText(R.string.label_zalsabex_game);
        holder.ivGameAvatar.setVisibility(GONE);
        holder.vGameRankTag.setVisibility(GONE);
        holder.vGameInfoTag.setVisibility(GONE);

        mBoundAppId = appId;
        // The lookup is asynchronous, so the texts and preview below are set before its reply
        // arrives. Example: a row bound to game 5 is rebound to game 7, making mBoundAppId 7. When
        // the reply for 5 arrives, 5 differs from 7, so the reply is dropped.
        api.getGameInfo(appId, new DataCallback<GameData>() {
            @Override
            public void onFinish(final GameData data, ResponseCode responseCode) {
                // Responses whose game id no longer matches appId, or whose appId is no longer
                // the row's bound game, are dropped.
                if (responseCode == ResponseCode.SUCCESS && appId == data.getGameId()
                        && appId == mBoundAppId) {
                    // The rank tag and its click action are offered only when the game's package
                    // is not installed. The info tag shows either way.
                    boolean isInstalled = PackageHelper.isAppInstalled(data.getPackageName());
                    holder.ivGameAvatar.setVisibility(VISIBLE);
                    holder.vGameInfoTag.setVisibility(VISIBLE);
                    if (!isInstalled) {
                        holder.vGameRankTag.setVisibility(VISIBLE);
                    }
                    holder.ivGameAvatar.setImageUrl(data.getIconUri(), ImageCache.getInstance().getImageLoader());
                    holder.tvGame.setText(data.getName());
                    holder.vGameInfoTag.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            api.goToGameFromUrlSharing(getContext(), data.getGameId());
                        }
                    });
                    if (!isInstalled) {
                        holder.vGameRankTag.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                api.navigateToRanking(getContext(), data.getGameId());
                            }
                        });
                    }
                }
            }
        });

        // Game mode falls back to the caption for an empty title. Its description prefers the URL,
        // then the caption when serviceId is -1, else nothing, which is the reverse of link mode's
        // caption-then-URL order.
        if (StringUtils.isNotEmpty(title)) {
            holder.itemTitle.setText(title);
        } else {
            holder.itemTitle.setText(desc);
        }

        if (StringUtils.isNotBlank(genUrl)) {
            holder.itemDesc.setText(genUrl);
        } else if (serviceId == -1) {
            holder.itemDesc.setText(desc);
        } else {
            holder.itemDesc.setText("");
        }

        // The thumbnail must pass isUsableUrl; otherwise the preview is cleared.
        if (StringUtils.isUsableUrl(thumbUrl)) {
            holder.imgPreview.setImageUrl(thumbUrl, ImageCache.getInstance().getImageLoader());
        } else {
            ViewHelper.clearImage(holder.imgPreview);
        }
    }

    /**
     * Holds the game-layout views, built once in init() and read back from the tag on each bind.
     */
    static class ViewHolder {
        public final TextView tvGame;
        public final NetworkImageView ivGameAvatar;
        public final View vGameRankTag;
        public final View vGameInfoTag;
        public final TextView itemTitle;
        public final TextView itemDesc;
        public final NetworkImageView imgPreview;
        public final View smallLayout;

        public ViewHolder(TextView tvGame,
                          NetworkImageView ivGameAvatar,
                          View vGameRankTag,
                          View vGameInfoTag,
                          TextView itemTitle,
                          TextView itemDesc,
                          NetworkImageView imgPreview,
                          View smallLayout) {
            this.tvGame = tvGame;
            this.ivGameAvatar = ivGameAvatar;
            this.vGameRankTag = vGameRankTag;
            this.vGameInfoTag = vGameInfoTag;
            this.itemTitle = itemTitle;
            this.itemDesc = itemDesc;
            this.imgPreview = imgPreview;
            this.smallLayout = smallLayout;
        }
    }
}
