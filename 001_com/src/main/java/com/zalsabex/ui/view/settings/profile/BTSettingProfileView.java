/*
 * Builds and runs the signed-in user's own profile settings screen: it loads stored account data
 * into views, opens popups to edit each field, and sends avatar and profile changes. onViewInit
 * wires the gender spinner, the click listeners and the recent-post (buzz) row; refreshProfile
 * then fills the views from AccountPrefs and the user database, and loadBuzz draws the newest
 * daily-life item according to its type. Edits go through popups whose callbacks are companion
 * classes, and saves call startSyncTimeout, which keeps at most one pending ProfileStartTask and
 * shows a wait indicator. hasProfileChanges fills extraInfo, which submitAvatars sends, so it must
 * run first; initDefaults keeps that order when it imports Facebook data.
 */
package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.bars.ui.widgets.BTBarProfileItemHost;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.fbshare.AvatarIdProvider;
import com.zalsabex.fbshare.ProfileDefaults;
import com.zalsabex.ui.view.profile.refactored.BBUserProfileImageControl;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.model.TimestampFlag;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PopupPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BirthdayPicker;
import com.veltenex.ui.control.BirthdayPickerListener;
import com.veltenex.ui.control.CompleteProfileReminder;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.ui.control.ListPopupControl;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.ui.control.profile.image.OnImageListChangedListener;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class BTSettingProfileView extends BBBaseCloseActionView
{
    /**
     * Edge length in pixels (48dp) used for every thumbnail that the buzz row adds to its image
     * container.
     */
    private static final int thumbSize;
    /**
     * Gender code from the stored profile: 0 and 1 are also spinner positions (male, female, in
     * the order they are added), and 2 shows the "not set" text instead of a selection.
     */
    int gender;
    /**
     * Relationship code, used both as the key into RelationshipLabels.labels and as the popup's
     * selected position; forced to 0 wherever the country rule hides the stored value.
     */
    int relationship;
    /**
     * Set by refreshProfile from the stored profile; loadBuzz, hasProfileChanges and initDefaults
     * read it, so they depend on refreshProfile having run first.
     */
    int userId;
    /**
     * True when the first image in the control differs from the current avatar id; submitAvatars
     * sends that image as the new avatar only in that case.
     */
    boolean avatarChanged;
    BBUserProfileImageControl profileImageControl;
    /**
     * The single pending sync timeout; startSyncTimeout replaces it, and cancelStartTask and
     * onDestroy clear it.
     */
    ProfileStartTask startTask;
    /**
     * Lets onAvatarUploadFailed act only once per upload: uploadAvatars sets it and the failure
     * path clears it.
     */
    boolean uploadPending = true;
    private LinearLayout buzzContainer;
    private ProfileViewHolder buzzHolder;
    private BTBarProfileItemHost userBarHost;
    private BBMyInfo myInfo;
    private LocalUserExtraInfo extraInfo;
    private String customId;
    /**
     * Id of the newest daily-life item shown in the buzz row; it stays 0 when no item has been
     * loaded.
     */
    private long itemId = 0;
    private BBSpinnerControl genderSpinner;
    private MainThreadSubscriber myInfoChangedSubscriber = new ProfileUpdatedListener(this);
    private ItemSelectListener genderSelectListener = new NetworkItemSelectListener(this);
    private NameSaveCallback nameCallback;
    private DescriptionCallback descriptionCallback;
    private FieldSaveCallback fieldCallback;
    ItemSelectListener itemSelectListener = new NetworkCheckListener(this);
    private OnImageListChangedListener imageChangeListener = new ImageListChangeListener(this);
    private BirthdayPickerListener birthdayListener = new NumericValueListener(this);
    private PopupBaseCallback facebookPopupCallback = new ProfileDialogCallback(this);
    Runnable avatarTimeoutRunnable = new RefreshRunnable(this);

    static
    {
        DisplayUtil.getInstance();
        thumbSize = DisplayUtil.dpToPx(48);
    }

    public BTSettingProfileView(Context context)
    {
        super(context);
    }

    protected int _getContentViewId()
    {
        return R.layout.bt_setting_profile;
    }

    /**
     * Creation order matters here: refreshProfile uses profileImageControl and genderSpinner, and
     * loadBuzz uses buzzContainer, buzzHolder and the userId that refreshProfile sets, so each is
     * built before the call that reads it.
     */
    @Override
    public void onViewInit()
    {
        super.onViewInit();

        profileImageControl = (BBUserProfileImageControl) findViewById(R.id.profile_image_control);
        // The listener is attached before onRestore so that any image list the control restores is
        // reported to this view.
        profileImageControl.setImageChangeListener(imageChangeListener);
        profileImageControl.onRestore();
        profileImageControl.setEditable(true);

        String[] genderOptions = {
                ResourceHelper.getString(R.string.label_male),
                ResourceHelper.getString(R.string.label_female) };

        genderSpinner = new BBSpinnerControl(getContext());
        // Adding male then female makes spinner positions 0 and 1 match the stored gender codes,
        // so refreshProfile can pass the gender straight to setSelection.
        genderSpinner.addItem(genderOptions[0]);
        genderSpinner.addItem(genderOptions[1]);
        genderSpinner.refreshDropDown();
        genderSpinner.setTextSize(16);
        genderSpinner.setOnItemSelectedListener(genderSelectListener);
        genderSpinner.setTextStyle(R.style.setting_section_content);
        genderSpinner.setEnabled(true);
        genderSpinner.setTextBackground(ResourceHelper.getDrawable(R.drawable.zalsabex_default_spinner_bg));
        genderSpinner.setTextColor(ResourceHelper.getColor(R.color.zalsabex_spinner_color_activate));

        ((LinearLayout) findViewById(R.id.gender_row)).addView(genderSpinner);

        setCaption(ResourceHelper.getString(R.string.title_my_profile));
        ViewHelper.setOnClick(this, R.id.profile_signature, new ProfileViewClickListener(this));
        ViewHelper.setOnClick(this, R.id.age_row, new ProfileFieldClickListener(this));
        ViewHelper.setOnClick(this, R.id.userNameUI, new ToggleClickListener(this));
        ViewHelper.setOnClick(this, R.id.profile_school, new FieldClickListener(this));
        ViewHelper.setOnClick(this, R.id.profile_company, new IdClickListener(this));
        ViewHelper.setOnClick(this, R.id.profile_region, new ActionClickListener(this));
        ViewHelper.setOnClick(this, R.id.profile_hobbies, new SectionClickListener(this));
        ViewHelper.setOnClick(this, R.id.profile_relation, new RelationClickListener(this));
        ViewHelper.setOnClick(this, R.id.user_setting_qr, new QrClickListener(this));

        // Must come after the spinner and image control exist, because it writes into both.
        refreshProfile();

        buzzContainer = (LinearLayout) findViewById(R.id.profile_buzz);

        // The holder caches the buzz row's views so the bind methods can fill them without
        // repeated lookups.
        ProfileViewHolder holder = new ProfileViewHolder((byte) 0);
        holder.titleView = (TextView) findViewById(R.id.label);
        holder.subtitleView = (TextView) findViewById(R.id.bt_text_content);
        holder.valueView = (TextView) findViewById(R.id.time);
        holder.hintView = (TextView) findViewById(R.id.title);
        holder.rowContainer = (LinearLayout) findViewById(R.id.image_container);
        buzzHolder = holder;

        buzzContainer.setOnClickListener(new ProfileBackClickListener(this));
        loadBuzz();

        // The bar host registers for notifications here, and onFreeBBNotification releases them
        // when the view is freed.
        userBarHost = new BTBarProfileItemHost(getContext(), AppConfig.sessionId);
        userBarHost.onInstallNotification();
        ((LinearLayout) findViewById(R.id.user_bar)).addView(userBarHost.getItemView(getContext()));
    }

    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        if (userBarHost != null)
        {
            userBarHost.onFreeNotification();
        }
    }

    /**
     * Builds the relationship list from RelationshipLabels, looping over indexes 0 to size minus 1
     * and reading labels.get(i), so it relies on the map's keys being those consecutive indexes. A
     * stored value that the country rule hides is reset to 0 before it is preselected, matching
     * what refreshProfile shows.
     */
    final void showRelationshipPicker()
    {
        List<String> labels = new ArrayList<String>();
        MyUserInfoManager.getInstance();
        String countryCode = MyUserInfoManager.getCountryCode();
        for (int i = 0; i < RelationshipLabels.labels.keySet().size(); i++)
        {
            // some relationship options are not offered in this region
            if (!countryCode.equals("IR") || !MyUserInfoManager.isPrivateRelationship(i))
            {
                labels.add(RelationshipLabels.labels.get(i));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.bb_listview_popup_cell, labels);
        ListPopupControl popup = new ListPopupControl(getContext());
        popup.setAdapter(adapter);
        popup.setListener(itemSelectListener);
        popup.show(this);
        if (countryCode.equals("IR") && MyUserInfoManager.isPrivateRelationship(relationship))
        {
            relationship = 0;
        }
        popup.setSelectedItem(relationship);
    }

    /**
     * Stops the pending sync timeout and removes the wait indicator; when no task is pending it
     * does nothing, so the indicator stays as it is.
     */
    final void cancelStartTask()
    {
        if (startTask != null)
        {
            _hideOp();
            MainThread.getInstance().cancel(startTask);
            startTask = null;
        }
    }

    /** True while the Facebook import hint may still be offered on this screen. */
    final boolean needsImport()
    {
        // Reads the same preference key that onShowView checks; when the key is missing it
        // defaults to true, so the hint is offered until something turns it off.
        return PopupPrefs.getInstance()._getBoolean("profile_view_facebook_hint", true);
    }

    /** Hiding the hint turns it off for good; showing it is left to the launching intent. */
    final void _showImportFb(boolean show)
    {
        if (!show)
        {
            PopupPrefs.getInstance().hideFacebookHint(false);
        }
    }

    /**
     * Collects the timestamps of images flagged as new and asks AvatarManager to upload them, with
     * one callback for success and one for failure. A 40-second delayed runnable is posted first,
     * and uploadPending is set, so the failure handling runs only once.
     */
    final void uploadAvatars()
    {
        uploadPending = true;
        ArrayList<TimestampFlag> avatarImages = profileImageControl.getAvatarImages();
        ArrayList<Long> newAvatarIds = new ArrayList<Long>();
        for (TimestampFlag image : avatarImages)
        {
            if (image.isNew)
            {
                newAvatarIds.add(image.timestamp);
            }
        }
        MainThread.getInstance().postDelayed(avatarTimeoutRunnable, 40000);
        // Reads the first image without a size check, so the control must hold at least one image
        // here; the result tells submitAvatars whether to send a new avatar id.
        avatarChanged = avatarImages.get(0).timestamp != MyUserInfoManager.getInstance().getAvatarId();
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        AvatarManager.getInstance().loadAvatars(newAvatarIds, new AvatarUploadCallback(this),
                new AvatarUploadFailedCallback(this));
    }

    /**
     * Fills the buzz row only when userId is the signed-in user's id and a latest item exists;
     * otherwise it hides the whole row. The container is cleared before the item's type is
     * checked, so a reload never stacks thumbnails from an earlier call.
     */
    private void loadBuzz()
    {

        if (userId == MyUserInfoManager.getInstance().getUserId())
        {
            BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().dailyLifeItemDao.getLatestItem(userId);
            if (itemInfo == null)
            {
                buzzContainer.setVisibility(View.GONE);
            }
            else
            {
                itemId = itemInfo.getItemId();
                // Widens to long before multiplying, because a seconds timestamp around
                // 1,700,000,000 times 1000 would overflow an int.
                String timeText = TimeUtils.formatTime((long) itemInfo.getTimeStamp() * 1000);
                ProfileViewHolder holder = buzzHolder;
                holder.valueView.setText(timeText);
                LinearLayout container = buzzHolder.rowContainer;
                container.removeAllViews();
                // Item types: 0 text only, 1 and 4 photos, 2 voice note (a fixed icon), 3 shared
                // image, 5 link, 6 game link, 7 avatar, 8 forum post; any other type gets an
                // "unsupported" subtitle and no image row.
                switch (itemInfo.getItemType())
                {

                case 1:
                    bindPhotoItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 0:
                    buzzHolder.titleView.setText(R.string.label_post_words);
                    buzzHolder.subtitleView.setText(itemInfo.getMemo());
                    buzzHolder.rowContainer.setVisibility(View.GONE);
                    return;
                case 2:
                    ProfileViewHolder holder2 = buzzHolder;
                    holder2.titleView.setText(R.string.label_post_voice_note);
                    ImageView audioIcon = new ImageView(getContext());
                    audioIcon.setImageResource(R.drawable.club_buzz_voice_icon);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                    layoutParams1.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                    container.addView(audioIcon, layoutParams1);
                    buzzHolder.subtitleView.setText(itemInfo.getMemo());
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 5:
                    bindLinkItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 6:
                    bindGameItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 7:
                    bindAvatarItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 8:
                    bindForumItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 4:
                    bindPhotoItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                case 3:
                    bindImageItem(itemInfo);
                    buzzHolder.rowContainer.setVisibility(View.VISIBLE);
                    return;
                default:
                    ProfileViewHolder holder3 = buzzHolder;
                    ProfileViewHolder profileViewHolder = buzzHolder;
                    holder3.titleView.setText(R.string.label_post_words);
                    profileViewHolder.subtitleView.setText(R.string.label_buzz_media_item_unsupported);
                    buzzHolder.rowContainer.setVisibility(View.GONE);
                    break;
                }
            }
        }
        else
        {
            buzzContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only an item with exactly one media entry gets a thumbnail: the entry's memo is parsed as a
     * ShareMessage and its image URL is loaded through the shared Volley image loader, so the loop
     * body runs once.
     */
    private void bindImageItem(BBDailyLifeItemInfo itemInfo)
    {
        buzzHolder.titleView.setText(R.string.label_post_words);
        buzzHolder.subtitleView.setText(itemInfo.getMemo());
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() == 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                LinearLayout container = buzzHolder.rowContainer;
                ShareMessage shareItem = new ShareMessage(mediaInfo.getMemo());
                NetworkImageView iv = new NetworkImageView(getContext());
                iv.setImageUrl(shareItem.getImageUrl(), ImageCache.getInstance().getImageLoader());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(iv, lp);
            }
        }
    }

    /**
     * Parses the single media entry's memo as a TransferableItem and shows its timestamp as an
     * avatar; an item with zero or several media entries keeps only the title and memo.
     */
    private void bindAvatarItem(BBDailyLifeItemInfo itemInfo)
    {
        buzzHolder.titleView.setText(R.string.label_post_words);
        buzzHolder.subtitleView.setText(itemInfo.getMemo());
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() == 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                LinearLayout container = buzzHolder.rowContainer;
                TransferableItem transferableItem = new TransferableItem();
                transferableItem.fromTransferString(mediaInfo.getMemo());
                BBAvatarControl2 avatarControl = new BBAvatarControl2(getContext());
                avatarControl.setAvatarId(transferableItem.getTimestamp());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(avatarControl, lp);
            }
        }
    }

    /**
     * Besides the thumbnail, a single forum entry replaces the subtitle with the post content and
     * shows the post title in the hint view, which the other item types do not change.
     */
    private void bindForumItem(BBDailyLifeItemInfo itemInfo)
    {
        buzzHolder.titleView.setText(R.string.label_shared_a_forum_post);
        buzzHolder.subtitleView.setText(itemInfo.getMemo());
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() == 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                ForumShareInfo forumItem = new ForumShareInfo();
                forumItem.fromTransferString(mediaInfo.getMemo());
                LinearLayout container = buzzHolder.rowContainer;
                BTBarThreadExternalImageView iv = new BTBarThreadExternalImageView(getContext());
                iv.setImageWithWithForumShareInfo(forumItem);

                ProfileViewHolder holder = buzzHolder;
                holder.hintView.setText(forumItem.getTitle());
                holder.hintView.setVisibility(View.VISIBLE);
                holder.subtitleView.setText(forumItem.getContent());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(iv, lp);
            }
        }
    }

    /**
     * Link thumbnails fall back to the web placeholder both while loading and on error; only a URL
     * that UrlUtils accepts as a web URL is fetched directly, and any other URL goes to
     * ViewHelper.loadImageUrl.
     */
    private void bindLinkItem(BBDailyLifeItemInfo itemInfo)
    {
        buzzHolder.titleView.setText(R.string.label_post_words);
        buzzHolder.subtitleView.setText(itemInfo.getMemo());
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() == 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                LinkItem linkItem = new LinkItem();
                linkItem.fromTransferString(mediaInfo.getMemo());
                LinearLayout container = buzzHolder.rowContainer;
                NetworkImageView iv = new NetworkImageView(getContext());
                iv.setDefaultImageResId(R.drawable.web_thumbnail);
                iv.setErrorImageResId(R.drawable.web_thumbnail);
                if (UrlUtils.isWebUrl(linkItem.getThumbUrl()))
                {
                    iv.setImageUrl(linkItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                }
                else
                {
                    ViewHelper.loadImageUrl(iv);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(iv, lp);
            }
        }
    }

    /**
     * Same layout rules as the link case, with the game item's thumbnail URL.
     */
    private void bindGameItem(BBDailyLifeItemInfo itemInfo)
    {
        buzzHolder.titleView.setText(R.string.label_post_words);
        buzzHolder.subtitleView.setText(itemInfo.getMemo());
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() == 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                GameUrlShareItem gameItem = new GameUrlShareItem();
                gameItem.fromTransferString(mediaInfo.getMemo());
                LinearLayout container = buzzHolder.rowContainer;
                NetworkImageView iv = new NetworkImageView(getContext());
                iv.setDefaultImageResId(R.drawable.web_thumbnail);
                iv.setErrorImageResId(R.drawable.web_thumbnail);
                if (UrlUtils.isWebUrl(gameItem.getThumbUrl()))
                {
                    iv.setImageUrl(gameItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                }
                else
                {
                    ViewHelper.loadImageUrl(iv);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(iv, lp);
            }
        }
    }

    /**
     * With a media count other than one, up to three thumbnails are added (the loop stops when the
     * container, cleared earlier by loadBuzz, holds three children), and the title shows the full
     * count: five photos give three thumbnails and a count of 5. An empty list adds no thumbnails
     * and formats a count of 0. A single photo instead gets the doodle or photo title from its
     * sub-meta tag, plus the item memo as subtitle.
     */
    private void bindPhotoItem(BBDailyLifeItemInfo itemInfo)
    {
        Collection<BBDailyMediaInfo> mediaItems = itemInfo.getReadonlyMediaList();
        if (mediaItems.size() != 1)
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                LinearLayout.LayoutParams lp = null;
                LinearLayout container = buzzHolder.rowContainer;
                ProfilePhotoView photoView = new ProfilePhotoView(this, getContext(), mediaInfo.getItemInfo().getItemId());
                photoView.setPhotoInfo(mediaInfo);
                lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(photoView, lp);
                if (container.getChildCount() == 3)
                {
                    break;
                }
            }

            buzzHolder.titleView.setText(ResourceHelper.getFormattedString(R.string.label_post_photos, mediaItems.size()));
        }
        else
        {
            for (BBDailyMediaInfo mediaInfo : mediaItems)
            {
                LinearLayout.LayoutParams lp = null;
                LinearLayout container = buzzHolder.rowContainer;
                ProfilePhotoView photoView = new ProfilePhotoView(this, getContext(), mediaInfo.getItemInfo().getItemId());
                photoView.setPhotoInfo(mediaInfo);
                boolean isDoodle = ("doodle".equals(mediaInfo.getSubMetaTag()));
                ProfileViewHolder holder = buzzHolder;
                holder.titleView.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
                lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                lp.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                container.addView(photoView, lp);
                holder.subtitleView.setText(itemInfo.getMemo());
                isDoodle = ("doodle".equals(mediaInfo.getSubMetaTag()));
                holder.titleView.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
            }
        }
    }

    /**
     * Runs each time the screen is shown: it registers for profile-change events (onHideView
     * unregisters them), refreshes the editable id cell, may queue the Facebook import popup, and
     * reloads the buzz row so it shows the newest item.
     */
    public void onShowView()
    {
        super.onShowView();
        register("my_info_changed", myInfoChangedSubscriber);
        profileImageControl.onShowView();
        customId = MyUserInfoManager.getInstance().getCustomizedId2();
        View configCell = findViewById(R.id.user_setting_id_cell);
        // Only an id made of digits alone gets the editable background and a click handler; any
        // other id, the empty string included, is shown read-only.
        if (customId.matches("[0-9]+"))
        {
            configCell.setClickable(true);
            findViewById(R.id.userIdUI).setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_default_edittext_bg));
            ViewHelper.setOnClick(this, R.id.user_setting_id_cell, new ChangeIdClickListener(this));
        }
        else
        {
            configCell.setClickable(false);
            findViewById(R.id.userIdUI).setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
        }
        ViewHelper.setText2(this, R.id.userIdUI, customId);
        // The import popup needs three things: the hint preference still on, a Facebook binding
        // with status 1, and the launching intent carrying "profile_show_fb_pop". Removing that
        // extra before posting means the popup is queued once per intent, not on every later show.
        if (PopupPrefs.getInstance()._getBoolean("profile_view_facebook_hint", true))
        {
            BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadInfo("facebook");
            if (info != null && info.getBindStatus() == 1)
            {
                Activity currentActivity = m_context.get();
                if (currentActivity != null)
                {
                    Intent intent = currentActivity.getIntent();
                    if (intent.hasExtra("profile_show_fb_pop"))
                    {
                        CompleteProfileReminder fbProfilePopup = new CompleteProfileReminder(
                                AppInitializer.getApplication().getApplicationContext());
                        fbProfilePopup.setCallback(facebookPopupCallback);
                        intent.removeExtra("profile_show_fb_pop");
                        // Posted to the main thread instead of shown inline, so the popup opens
                        // after the current show pass has finished.
                        MainThread.getInstance().post(new FbImportPopupTask(this, currentActivity, fbProfilePopup));
                    }
                }
            }
        }
        loadBuzz();
    }

    public void onHideView()
    {
        unregister("my_info_changed", myInfoChangedSubscriber);
        super.onHideView();
    }

    /**
     * Cancels any pending sync timeout so it cannot fire after the view is gone, then drops the
     * references to the image control and spinner.
     */
    public void onDestroy()
    {
        super.onDestroy();
        if (startTask != null)
        {
            startTask.cancelRunnable();
            startTask = null;
        }
        profileImageControl = null;
        genderSpinner = null;
    }

    /**
     * Reloads the stored profile into the views, and does nothing when there is no stored info or
     * the host activity is missing or finishing.
     */
    final void refreshProfile()
    {
        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
        if (myInfo != null && getActivity() != null && !getActivity().isFinishing())
        {
            boolean hasAllInfo = false;
            userId = myInfo.getUserId();
            gender = myInfo.getGender();

            if (gender == 2)
            {
                genderSpinner.setDefaultText(ResourceHelper.getString(R.string.label_not_set));
            }
            else
            {
                genderSpinner.setSelection(gender);
            }

            profileImageControl.loadImages(userId);
            ViewHelper.setText2(this, R.id.userNameUI, myInfo.getNickname());

            int date = myInfo.getBirthday();
            // A birthday of 0 means none was set.
            if (date == 0)
            {
                ViewHelper.setText2(this, R.id.user_birthday, ResourceHelper
                        .getString(R.string.label_not_set));
            }
            else
            {
                Calendar cal = Calendar.getInstance();
                // Birthdays are compared as year*10000 + month*100 + day, so dividing the
                // difference by 10000 counts whole years only. For example, a 34-year gap with
                // today at month-day 315 and a birthday at 420 gives 340000 - 105 = 339895, and
                // 339895 / 10000 = 33. A birthday later than today comes out negative and is
                // clamped to 0.
                int today = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100
                        + cal.get(Calendar.DAY_OF_MONTH);
                int age = (today - date) / 10000;
                age = (age < 0) ? 0 : age;
                ViewHelper.setText2(this, R.id.user_birthday, Integer.toString(age));
            }

            ViewHelper.setText2(this, R.id.profile_signature_content, myInfo.getSignature());

            BBUserExtendedInfo extendedInfo = UserDatabase.getInstance().userExtendedInfoDao.getByUserId(userId);
            if (extendedInfo != null)
            {
                LocalUserExtraInfo info = extendedInfo.parseProtoInfo();
                if (info != null)
                {
                    // Each extra field is written only when it is non-empty, so an empty stored
                    // value leaves whatever text the view already holds.
                    if (!TextUtils.isEmpty(info.company))
                    {
                        ViewHelper.setText2(this, R.id.profile_company_content, info.company);
                    }
                    if (!TextUtils.isEmpty(info.school))
                    {
                        ViewHelper.setText2(this, R.id.profile_school_content, info.school);
                    }
                    if (!TextUtils.isEmpty(info.places))
                    {
                        ViewHelper.setText2(this, R.id.profile_region_content, info.places);
                    }
                    if (!TextUtils.isEmpty(info.hobby))
                    {
                        ViewHelper.setText2(this, R.id.profile_hobby_content, info.hobby);
                    }
                }
            }
            relationship = myInfo.getRelationship();
            if (MyUserInfoManager.getInstance().getCountryCode().equals("IR")
                    && MyUserInfoManager.isPrivateRelationship(relationship))
            {
                relationship = 0;
            }

            ViewHelper.setText2(this, R.id.profile_relation_content, RelationshipLabels.labels
                    .get(relationship));
            // The warning label has three outcomes: an incomplete profile shows the
            // complete-profile reminder, a complete profile without multiple icons shows the
            // avatar reminder, and the label is hidden only when both checks pass.
            hasAllInfo = UserInfoManager.getInstance().isProfileComplete(userId);
            findViewById(R.id.profile_warning_label).setVisibility(View.VISIBLE);
            if (!hasAllInfo)
            {
                ViewHelper.setText2(this, R.id.profile_warning_label, ResourceHelper
                        .getString(R.string.label_complete_profile_reminder));
            }
            else
            {
                if (UserInfoManager.getInstance().hasMultipleIcons(userId) == false)
                {
                    ViewHelper.setText2(this, R.id.profile_warning_label, ResourceHelper
                            .getString(R.string.label_complete_your_avatar));
                }
                else
                {
                    findViewById(R.id.profile_warning_label).setVisibility(View.GONE);
                }
            }
        }
    }

    public final void restoreState(Bundle data)
    {
        profileImageControl.restoreState(data);
    }

    public final void saveState(Bundle data)
    {
        profileImageControl.saveState(data);
    }

    /**
     * At most one timeout is pending: an earlier task is cancelled before a new ProfileStartTask
     * is posted to run 10 seconds later, and the wait indicator is shown until cancelStartTask
     * hides it.
     */
    final void startSyncTimeout()
    {
        if (startTask != null)
        {
            MainThread.getInstance().cancel(startTask);
            startTask = null;
        }
        startTask = new ProfileStartTask(this, (byte) 0);
        MainThread.getInstance().postDelayed(startTask, 10000);
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
    }

    /**
     * Pre-fills the popup with the current signature text; the save callback is created on first
     * use and reused for later edits.
     */
    public final void showStatusEditor()
    {
        EditTextPopup popup = new EditTextPopup(getActivity());
        popup.setIstappingCancelable(false);
        popup.setTitle(ResourceHelper.getString(R.string.label_edit_status));
        CharSequence nick = ((TextView) findViewById(R.id.profile_signature_content)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            popup.setDefault(nick.toString());
        }
        popup.setMaxTextLength(30);
        if (descriptionCallback == null)
        {
            descriptionCallback = new DescriptionCallback(this, (byte) 0);
        }

        popup.setCallBack(descriptionCallback);
        popup.setInputMode(InputType.TYPE_CLASS_TEXT);
        popup.setMaxTextLength(50);
        popup.showAtTop(this);
    }

    /**
     * Names are limited to 16 characters with keyboard suggestions off; the callback, like the
     * status one, is created once and reused.
     */
    public final void showNameEditor()
    {
        EditTextPopup popup = new EditTextPopup(getActivity());
        popup.setIstappingCancelable(false);
        popup.setTitle(ResourceHelper.getString(R.string.label_new_name));
        CharSequence nick = ((TextView) findViewById(R.id.userNameUI)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            popup.setDefault(nick.toString());
        }
        popup.setMaxTextLength(16);
        popup.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if (nameCallback == null)
        {
            nameCallback = new NameSaveCallback(this, (byte) 0);
        }

        popup.setCallBack(nameCallback);
        popup.showAtTop(this);
    }

    /**
     * The clicked row picks the popup's title, hint, current text and field code for
     * FieldSaveCallback (0 school, 1 company, 2 hobbies, 3 region). A row outside these four
     * returns before anything is shown, and each call replaces fieldCallback with a fresh
     * instance.
     */
    public final void showFieldEditor(View view)
    {
        int id = view.getId();
        EditTextPopup popup = new EditTextPopup(getActivity());
        String hint = null;
        String title = null;
        String nick = null;
        switch (id)
        {
        case R.id.profile_region:
            title = ResourceHelper.getString(R.string.label_setting_places);
            hint = ResourceHelper.getString(R.string.label_settings_places_short_hint);
            nick = getTextById(R.id.profile_region_content);
            fieldCallback = new FieldSaveCallback(this, 3);
            break;

        case R.id.profile_company:
            title = ResourceHelper.getString(R.string.label_setting_company);
            hint = ResourceHelper.getString(R.string.label_setting_company_short_hint);
            nick = getTextById(R.id.profile_company_content);
            fieldCallback = new FieldSaveCallback(this, 1);
            break;

        case R.id.profile_hobbies:
            title = ResourceHelper.getString(R.string.label_setting_hobbies);
            hint = ResourceHelper.getString(R.string.label_setting_hobbies_short_hint);
            nick = getTextById(R.id.profile_hobby_content);
            fieldCallback = new FieldSaveCallback(this, 2);
            break;

        case R.id.profile_school:
            fieldCallback = new FieldSaveCallback(this, 0);
            title = ResourceHelper.getString(R.string.label_setting_school);
            hint = ResourceHelper.getString(R.string.label_setting_school_short_hint);
            nick = getTextById(R.id.profile_school_content);
            break;
        default:
            return;
        }

        popup.setCallBack(fieldCallback);
        popup.setIstappingCancelable(false);
        popup.setTitle(title);
        popup.setHint(hint);
        popup.setInputMode(InputType.TYPE_CLASS_TEXT);
        popup.setMaxTextLength(100);
        // The current text is shortened to fit the 100-character limit: any length from 100 up is
        // cut to its first 99 characters, so text of 120 characters becomes 99, and shorter text
        // is kept whole.
        if (!TextUtils.isEmpty(nick))
        {
            int maxLen = nick.length();
            if (maxLen >= 100)
            {
                maxLen = 99;
            }
            popup.setDefault(nick.substring(0, maxLen));
        }

        popup.showAtTop(view);
    }

    /**
     * Opens the picker on the stored birthday; with no stored profile, no picker is shown.
     */
    public final void showBirthdayPicker()
    {
        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
        if (myInfo != null)
        {
            BirthdayPicker popup = new BirthdayPicker(getContext(), myInfo.getBirthday());
            popup.setTitle(ResourceHelper.getString(R.string.label_setting_birthday));
            popup.setDateSelectListener(birthdayListener);
            popup.show();
        }
    }

    /**
     * Builds the avatar id and icon list for UserInfoManager.updateMyInfo, using the extraInfo and
     * myInfo fields, so hasProfileChanges and a myInfo load must come first. A rejected update
     * shows a network error toast; an accepted one starts the sync timeout.
     */
    void submitAvatars(boolean includeTestAvatar)
    {
        // Stays 0, meaning no new avatar, unless avatarChanged or the import branch below sets it.
        Long avatar_id = 0L;
        ArrayList<Long> iconList = new ArrayList<Long>();
        if (avatarChanged)
        {
            avatar_id = profileImageControl.getAvatarImages().get(0).timestamp;
        }

        // The import path appends the ids from AvatarIdProvider after the user's current images.
        // When more than one id results and the first is 1, that first entry is dropped, so with
        // images [1] plus provided ids [7, 9] the list becomes [7, 9] and the avatar is 7. The
        // avatar is always the first remaining entry.
        if (includeTestAvatar)
        {
            for (TimestampFlag built_in_avatars : profileImageControl.getAvatarImages())
            {
                iconList.add(built_in_avatars.timestamp);
            }

            iconList.addAll(AvatarIdProvider.getAvatarIds());

            if (iconList.size() > 1)
            {
                if (iconList.get(0) == 1)
                {
                    iconList.remove(0);
                }
            }
            avatar_id = iconList.get(0);
        }
        else
        {
            for (TimestampFlag built_in_avatars : profileImageControl.getAvatarImages())
            {
                iconList.add(built_in_avatars.timestamp);
            }
        }

        if (!UserInfoManager.getInstance().updateMyInfo(avatar_id, iconList, extraInfo, myInfo))
        {
            ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        }
        else
        {
            startSyncTimeout();
            // After an accepted import, the Facebook hint is turned off so it is not offered
            // again.
            if (includeTestAvatar)
            {
                PopupPrefs.getInstance().hideFacebookHint(false);
            }
        }
    }

    /**
     * Rebuilds extraInfo from the four displayed field texts (empty ones are left unset) and
     * leaves it in the field for submitAvatars. It then checks whether the profile differs from
     * the stored record.
     */
    final boolean hasProfileChanges()
    {
        boolean isChanged = false;
        boolean info_changed = false;

        LocalUserExtraInfo$Builder infoBuilder = new LocalUserExtraInfo$Builder();
        CharSequence nick = ((TextView) findViewById(R.id.profile_company_content)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            infoBuilder.company(nick.toString());
        }
        nick = ((TextView) findViewById(R.id.profile_school_content)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            infoBuilder.school(nick.toString());
        }
        nick = ((TextView) findViewById(R.id.profile_hobby_content)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            infoBuilder.hobby(nick.toString());
        }
        nick = ((TextView) findViewById(R.id.profile_region_content)).getText();
        if (!TextUtils.isEmpty(nick))
        {
            infoBuilder.places(nick.toString());
        }

        extraInfo = infoBuilder.build();
        BBUserExtendedInfo udb = UserDatabase.getInstance().userExtendedInfoDao.getByUserId(userId);
        // With no stored record at all, the result is true, and the method returns before the icon
        // checks below.
        if (udb == null && extraInfo != null)
        {
            isChanged = true;
        }
        LocalUserExtraInfo dbInfo = null;
        if (udb != null)
        {
            dbInfo = udb.parseProtoInfo();
        }
        // A stored record whose info cannot be parsed counts as changed when at least one
        // displayed field is non-empty.
        if (dbInfo == null && extraInfo != null)
        {
            if (!(TextUtils.isEmpty(extraInfo.company) && TextUtils.isEmpty(extraInfo.school)
                    && TextUtils.isEmpty(extraInfo.hobby) && TextUtils.isEmpty(extraInfo.places)))
            {
                info_changed = true;
            }
        }
        if (dbInfo != null && !isChanged && extraInfo != null)
        {
            // Each field counts as changed when a non-empty stored value differs from the shown
            // one, or when an empty stored value now has text. For example, stored company "A"
            // shown as "B" is a change, and so is stored "A" with the view cleared, because equals
            // then compares against an unset value.
            if ((!TextUtils.isEmpty(dbInfo.company) && !dbInfo.company.equals(extraInfo.company))
                    || (TextUtils.isEmpty(dbInfo.company) && !TextUtils
                            .isEmpty(extraInfo.company)))
            {
                info_changed = true;
            }
            if ((!TextUtils.isEmpty(dbInfo.school) && !dbInfo.school.equals(extraInfo.school))
                    || (TextUtils.isEmpty(dbInfo.school) && !TextUtils.isEmpty(extraInfo.school)))
            {
                info_changed = true;
            }
            if ((!TextUtils.isEmpty(dbInfo.places) && !dbInfo.places.equals(extraInfo.places))
                    || (TextUtils.isEmpty(dbInfo.places) && !TextUtils.isEmpty(extraInfo.places)))
            {
                info_changed = true;
            }
            if ((!TextUtils.isEmpty(dbInfo.hobby) && !dbInfo.hobby.equals(extraInfo.hobby))
                    || (TextUtils.isEmpty(dbInfo.hobby) && !TextUtils.isEmpty(extraInfo.hobby)))
            {
                info_changed = true;
            }
        }

        // without a stored record there is no icon list to compare against
        if (udb == null)
        {
            return isChanged;
        }

        ArrayList<TimestampFlag> used_icons = profileImageControl.getAvatarImages();
        ArrayList<Long> added_avatars = udb.getParsedIconList();
        boolean iconlist_changed = false;
        // Icon lists are compared by size and then position by position, and a difference decides
        // the result alone. Field changes matter only when the icons match: for example, the same
        // two icons plus a new school returns true, but a third icon returns true whatever the
        // fields hold.
        if (used_icons.size() != added_avatars.size())
        {
            isChanged = true;
        }
        else
        {

            for (int i = 0; i < used_icons.size(); i++)
            {
                if (used_icons.get(i).timestamp != added_avatars.get(i))
                {
                    iconlist_changed = true;
                }
            }

            if (iconlist_changed)
            {
                isChanged = true;
            }
            else if (info_changed)
            {
                isChanged = true;
            }
        }

        return isChanged;
    }

    /**
     * Acts only while an upload is pending, so repeated failure reports for one upload hide the
     * indicator once. Images are reloaded from the stored user and an error toast is shown only
     * while the activity is alive.
     */
    protected final void onAvatarUploadFailed()
    {
        if (uploadPending)
        {
            _hideOp();
            uploadPending = false;
            if (getActivity() != null && !getActivity().isFinishing())
            {
                profileImageControl.loadImages(userId);
                ToastManager.getInstance().showToastRes(R.string.hud_error_upload_avatar);
            }
        }
    }

    /**
     * Returns null both when the view is missing and when its text is empty, so callers can treat
     * the two the same way.
     */
    private String getTextById(int id)
    {
        TextView tv = (TextView) findViewById(id);
        if (tv == null)
        {
            return null;
        }
        String nick = null;
        CharSequence text = tv.getText();
        if (!TextUtils.isEmpty(text))
        {
            nick = text.toString();
        }
        return nick;
    }

    /**
     * Used for the Facebook import and does nothing without a session user. Empty birthday,
     * signature and relationship in myInfo are filled from ProfileDefaults. Company, school and
     * region text is filled only when a stored extended record exists and the matching stored
     * field is empty. The session is then reset, extraInfo is rebuilt from the views, and the
     * result is submitted along with the provided avatar ids.
     */
    protected final void initDefaults()
    {
        myInfo = AccountPrefs.loadMyInfo();
        FacebookUser sessionInfo = SessionManager.getInstance().getUserInfo();
        BBUserExtendedInfo extendedInfo = UserDatabase.getInstance().userExtendedInfoDao.getByUserId(userId);
        ProfileDefaults profileDefaults = new ProfileDefaults(sessionInfo);
        if (sessionInfo != null)
        {
            // myInfo is used here without a null check, so a stored profile must exist whenever a
            // session user does.
            if (myInfo.getBirthday() == 0)
            {
                int defaultBirthday = profileDefaults.getBirthdayCode();
                myInfo.setBirthday(defaultBirthday);
            }
            if (extendedInfo != null)
            {
                LocalUserExtraInfo old = extendedInfo.parseProtoInfo();
                if (old == null || TextUtils.isEmpty(old.company))
                {
                    ViewHelper.setText2(this, R.id.profile_company_content, profileDefaults.getWorkEmployer());
                }
                if (old == null || TextUtils.isEmpty(old.school))
                {
                    ViewHelper.setText2(this, R.id.profile_school_content, profileDefaults.getEducationSchool());
                }
                if (old == null || TextUtils.isEmpty(old.places))
                {
                    ViewHelper.setText2(this, R.id.profile_region_content, profileDefaults.getLocationName());
                }
            }
            if (TextUtils.isEmpty(myInfo.getSignature()))
            {
                String signature = profileDefaults.getBio();
                myInfo.setSignature(signature);
            }
            if (myInfo.getRelationship() == 0)
            {
                int relationshipDefault = profileDefaults.getRelationshipStatusCode();
                myInfo.setRelationship(relationshipDefault);
            }
            SessionManager.resetSession();
            // Its return value is ignored: it runs for its side effect of rebuilding extraInfo
            // from the fields just filled in, which submitAvatars then sends.
            hasProfileChanges();
            submitAvatars(true);
        }
    }

}
