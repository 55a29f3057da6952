/*
 * Shares a game link as a buzz post. onViewInit parses a transfer string from the launching intent
 * into a GameUrlShareItem and copies its title, thumbnail, caption, url and service id into
 * fields. It then posts updateUI to LoopHandler, which fills the preview from those fields.
 * postItem builds a type 6 item whose single media memo is a rebuilt transfer string, and hands a
 * separate type 5 item to the Facebook control. It then saves, notifies, queues and finishes. The
 * four string fields survive through onSaveState and onRestore, and onDestroy cancels the pending
 * preview update and drops view references.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.BBFBBuzzUIControl;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.StringUtils;
import com.veltenex.loop.LoopHandler;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.manager.AccountManager;
import com.veltenex.ui.control.CameraHelper;
import com.squareup.picasso.Picasso;

public class BTBuzzPostGameUrlSharingView extends BBBuzzPostView
{
    /**
     * Intent extra key whose value GameUrlShareItem.fromTransferString parses.
     */
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";
    /**
     * These keys name the four string fields in the saved-state bundle.
     */
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_CAPTION = "caption";
    public static final String BUNDLE_KEY_THUMB = "thumb";
    public static final String BUNDLE_KEY_URL = "url";
    public static final String BUNDLE_KEY_SEND_STATUS = "status";

    private String mTitle = "";
    private String mThumbUrl = "";
    private String mCaption = "";
    private String mUrl = "";
    /**
     * Stays -1 when no transfer string was parsed. updateUI uses -1 to choose the url as the
     * description fallback.
     */
    private int mUserId = -1;

    private EditText editText;
    private LinearLayout contentSharing;
    private RelativeLayout smallLayout;
    private ImageView networkImageView;
    private TextView caption;
    private TextView description;

    private GameUrlShareItem info;
    private BBFBBuzzUIControl fbControl;
    private String contentSharingMsg;

    public BTBuzzPostGameUrlSharingView(Context context)
    {
        super(context);
    }

    public BTBuzzPostGameUrlSharingView(Context context, int buzzShareMode)
    {
        super(context, 8, buzzShareMode);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_content_sharing;
    }

    /**
     * Kept in a field so onDestroy can remove the same instance from LoopHandler if it has not run
     * yet.
     */
    private Runnable updateUITask = new Runnable()
    {
        @Override
        public void run()
        {
            updateUI();
        }
    };

    /**
     * The preview refresh is posted to LoopHandler rather than run inline, so it happens on that
     * loop after onViewInit returns.
     */
    public void switchToSendMode()
    {
        LoopHandler.getInstance().post(this.updateUITask);
    }

    /**
     * The thumbnail loads through Picasso only for a valid url and otherwise shows web_thumbnail.
     * The title falls back to the url. The description uses the caption; with no caption it shows
     * the url when mUserId is -1 and is blank otherwise. For example, with no caption and service
     * id 5 the description is empty. Each view is null-checked because onDestroy clears them.
     */
    final void updateUI()
    {
        if (this.networkImageView != null)
        {
            if (StringUtils.isValidUrl(this.mThumbUrl))
            {
                Picasso.with(this.getContext()).load(this.mThumbUrl).placeholder(R.drawable.web_thumbnail).into(this.networkImageView);
            }
            else
            {
                this.networkImageView.setImageResource(R.drawable.web_thumbnail);
            }
        }

        if (this.caption != null)
        {
            if (StringUtils.hasText(this.mTitle))
            {
                this.caption.setText(this.mTitle);
            }
            else
            {
                this.caption.setText(this.mUrl);
            }
        }

        if (this.description != null)
        {
            if (StringUtils.isNotEmpty(this.mCaption))
            {
                this.description.setText(this.mCaption);
            }
            else if (this.mUserId == -1)
            {
                this.description.setText(this.mUrl);
            }
            else
            {
                this.description.setText("");
            }
        }
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        this.contentSharingMsg = this.getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);
        this.editText = (EditText)this.findViewById(R.id.label_web_address);
        this.contentSharing = (LinearLayout)this.findViewById(R.id.content_sharing);
        this.smallLayout = (RelativeLayout)this.findViewById(R.id.small_layout);
        this.caption = (TextView)this.findViewById(R.id.item_title);
        this.description = (TextView)this.findViewById(R.id.item_description);
        this.networkImageView = (ImageView)this.findViewById(R.id.img_preview);
        // Always created, so postItem can read its getters even when no transfer string arrived.
        // In that case the fields keep their empty defaults and the preview shows the placeholder
        // and empty text.
        this.info = new GameUrlShareItem();
        // Only the small preview layout is shown for this kind of post.
        this.contentSharing.setVisibility(View.GONE);
        this.smallLayout.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(this.contentSharingMsg))
        {
            // This local shares the field's object, so parsing fills this.info, which postItem
            // later reads.
            GameUrlShareItem info = this.info;
            info.fromTransferString(this.contentSharingMsg);
            this.mTitle = info.getTitle();
            this.mThumbUrl = info.getThumbUrl();
            this.mCaption = info.getCaption();
            this.mUrl = info.getUrl();
            // The parsed service id is what mUserId holds and what updateUI tests against -1.
            this.mUserId = info.getServiceId();
            editText.setText(this.mUrl);
        }

        switchToSendMode();
        // The control is built after the preview is scheduled. postItem and onDestroy depend on it
        // existing.
        fbControl = new BBFBBuzzUIControl(this.getActivity(), R.id.facebook_share, this, R.id.facebook_control);

    }

    @Override
    protected void postItem()
    {
        super.postItem();

        CameraHelper.hideSoftInput(this.messageInput);
        String message;
        {
            message = this.messageInput.getText().toString().trim();
            if (message.length() > 1000)
            {
                message = message.substring(0, 1000);
            }
        }

        {
            RequestId reqId = new RequestId();
            long requestId = reqId.getValue();

            Logger.d("Post Item Content Sharing:%s", reqId);

            BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId);
            itemInfo.setItemId(requestId);
            itemInfo.setMemo(message);
            itemInfo.setTimeStamp(TimeUtil.getTimestamp());
            itemInfo.setItemState(1);
            itemInfo.setUserId(AccountManager.getInstance().getUserId());
            itemInfo.setShareMode(this.buzzShareMode);
            if (this.mentionFriends != null && this.mentionFriends.size() > 0)
            {
                itemInfo.setMentionUserIds(this.mentionFriends);
            }

            if (this.buzzShareMode == 2)
            {
                if (this.mCircles != null)
                {
                    // save shared circles to database
                    for (Integer circleId : this.mCircles)
                    {
                        BBBuzzItemCircleInfo itemCircle = new BBBuzzItemCircleInfo();
                        itemCircle.setItem(itemInfo);
                        itemCircle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circleId));
                        DatabaseManager.getInstance().dailyItemCircleDao.justCreate(itemCircle);
                    }

                    itemInfo.setCircleIds(this.mCircles);  // set working items_circle id.

                    DailyLifeConfig.getInstance()._setString("circle", itemInfo.getStringCircleIds());
                }
                else
                {
                    itemInfo.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
                }
            }

            // Type 6 marks the game link item. Its media entry gets only a memo and the "game.url"
            // meta tag, with no file id.
            itemInfo.setItemType(6);
            BBBuzzMediaInfo media = new BBBuzzMediaInfo();
            {
                // The item is rebuilt from the parsed one's getters, including its game info, and
                // its transfer string becomes the media memo.
                GameUrlShareItem info = new GameUrlShareItem(this.info.getTitle(), this.info.getThumbUrl(), this.info.getCaption(), this.info.getUrl(), this.info.getServiceId(), this.info.getGameInfo());
                media.setMemo(info.toTransferString());
            }
            media.setMetaTag("game.url");
            media.setItemInfo(itemInfo);
            itemInfo.addMediaInfo(media);

            BBBuzzItemManager.getInstance().refresh(itemInfo);

            if (this.mCurrentLocation != null && !this.isLocationOff)
            {
                itemInfo.setLocationInfo(this.mCurrentLocation);
            }

            // This is a separate item for the Facebook share. It has type 5, the url as memo, the
            // trimmed message as option, and the same item id. It is only passed to the control
            // here, not saved or queued.
            BBBuzzItemInfo fb = new BBBuzzItemInfo();
            fb.setItemType(5);
            fb.setMemo(this.mUrl);
            fb.setItemId(requestId);
            fb.setOption(message);

            fbControl.checkForPost(fb); // check for sharing

            // The last known location, when there is one, goes with the item; then it is saved,
            // announced, queued and the share mode stored.
            {
                Location currentLoc = DeviceLocator.getInstance().getLastLocation();
                if (currentLoc != null)
                {
                    itemInfo.setLongitude(currentLoc.getLongitude());
                    itemInfo.setLatitude(currentLoc.getLatitude());
                }

                // save item to the db.
                BBBuzzItemManager.getInstance().save(itemInfo);

                // notify that the item is being posted
                BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());

                BBBuzzSendingQueue.getInstance().push(reqId, itemInfo);

                DailyLifeConfig.getInstance()._setInt("share_mode", this.buzzShareMode);
            }

            this.finishActivity();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Null only when onViewInit never ran.
        if (fbControl != null)
        {
            fbControl.onDestroy();
        }

        // Cancels a preview refresh that is still pending so it does not run after teardown.
        LoopHandler.getInstance().remove(this.updateUITask);

        // The view fields are cleared; updateUI null-checks each one.
        this.editText = null;
        this.contentSharing = null;
        this.smallLayout = null;
        this.networkImageView = null;
        this.caption = null;
        this.description = null;
    }

    @Override
    protected boolean hasContent()
    {
        // A link alone counts as content, even with an empty message.
        return !TextUtils.isEmpty(this.mUrl) || super.hasContent();
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        super.onSaveState(outState);
        // Only the four strings are saved. mUserId and info are not, so they come only from the
        // parse in onViewInit.
        outState.putString(BUNDLE_KEY_URL, this.mUrl);
        outState.putString(BUNDLE_KEY_CAPTION, this.mCaption);
        outState.putString(BUNDLE_KEY_THUMB, this.mThumbUrl);
        outState.putString(BUNDLE_KEY_TITLE, this.mTitle);
    }

    @Override
    protected void onRestore(Bundle savedInstanceState)
    {
        super.onRestore(savedInstanceState);
        // getString returns null for an absent key, so mUrl can become null. hasContent tolerates
        // that through TextUtils.isEmpty.
        this.mUrl = savedInstanceState.getString(BUNDLE_KEY_URL);
        this.mCaption = savedInstanceState.getString(BUNDLE_KEY_CAPTION);
        this.mThumbUrl = savedInstanceState.getString(BUNDLE_KEY_THUMB);
        this.mTitle = savedInstanceState.getString(BUNDLE_KEY_TITLE);
    }
}
