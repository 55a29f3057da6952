/*
 * Base screen for composing a club buzz post. Subclasses supply the content area, the post action,
 * the has-content check and the finish step, and all of them share the BuzzPostInfo passed in.
 * onViewInit closes the screen at once for non-members. For members it wires the tag, location and
 * public options, and each option writes into the shared post data and then redraws its row. Tag
 * and location picks come back through activity-result callbacks registered at the end of
 * onViewInit. A LOSE_MEMBERSHIP event subscribed there closes the screen, and onDestroy removes
 * that subscription.
 */
package com.zalsabex.club.ui.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.Logger;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.manager.UserSession;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.Router;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ListDataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BTClubBuzzBasePostView extends BBBaseCloseActionView {
    /**
     * Extra key under which the tag picker returns the chosen user ids; it holds the same string
     * onTagOptionClick uses when sending the current tags.
     */
    public static String BUNDLE_KEY_BUDDIES = "buddies";

    protected abstract View createPostContentView(Context context);

    protected abstract void postItem();

    protected abstract boolean hasContent();

    public abstract void confirmFinish();

    /**
     * Request code onTagOptionClick starts the tag picker with; mTagUserCallback is registered
     * under it.
     */
    public static final int REQUEST_CODE = 1297;
    BBNoScrollListView mTagListView;
    private CheckBox mCheckBoxPublic;
    private TextView mLocationLabel;
    private TextView mTagTip;
    private ImageView mTagIcon;
    private ImageView mLocationIcon;
    private TextView mPublicLabel;
    private ImageView mPublicIcon;
    /**
     * The post being composed. Option handlers write into it, and the update*UI methods read it
     * back to draw each row.
     */
    BuzzPostInfo mData;
    /**
     * A confirmed result of true leaves the editor open. Only a false result calls confirmFinish
     * and discards the draft.
     */
    ConfirmBoxCallback discardCallback = new ConfirmBoxCallback() {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean confirmed) {
            if (!confirmed) {
                confirmFinish();
            }

        }
    };
    /**
     * Subscribed to LOSE_MEMBERSHIP in registerEvents, so a user who leaves the club mid-edit is
     * taken off the screen.
     */
    private MainThreadSubscriber mOnClose = new MainThreadSubscriber() {
        @Override
        public void onEvent(BusEvent evt) {
            finishActivity();
        }
    };
    /**
     * Runs when the result for REQUEST_CODE arrives; data is the result Intent, so it can be cast.
     */
    private LocationUpdateListener mTagUserCallback = new LocationUpdateListener() {
        @Override
        public void run(int resultCode, Object data) {
            // Cancelled or failed picks leave the current tags untouched.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = (Intent) data;
                ArrayList<Integer> userIds = intent.getIntegerArrayListExtra(BUNDLE_KEY_BUDDIES);
                mData.setTagUsers(userIds);
                updateTagUI();
            }

        }
    };
    private LocationUpdateListener mLocationCallback = new LocationUpdateListener() {
        @Override
        public void run(int resultCode, Object data) {
            // Only an OK result replaces the location; the extra holds a transfer string that
            // GeoPoint parses.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = (Intent) data;
                GeoPoint locationInfo = new GeoPoint();
                locationInfo.fromTransferString(intent.getStringExtra("location"));
                mData.setLocation(locationInfo);
                updateLocationUI();
            }

        }
    };
    /**
     * Builds one avatar per tagged user id, in list order, for the no-scroll tag list.
     */
    protected ListDataSource mTagAdapter = new ListDataSource() {
        public int getCount() {
            return mData.getTagUsers().size();
        }

        public View getView(int position) {
            BBUserAvatarMiniControl item = new BBUserAvatarMiniControl(BTClubBuzzBasePostView.this.getContext());
            // Each avatar is a square three mini-avatar sizes wide with a gap on its right; for
            // example, a mini size of 20 gives 60 by 60.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimenValues.avatarMiniSize * 3, DimenValues.avatarMiniSize * 3);
            lp.setMargins(0, 0, DimenValues.gap, 0);
            item.setLayoutParams(lp);
            // Captured as final so each avatar's click reports the id at its own position.
            final int userId = mData.getTagUsers().get(position);
            item.setUserId(userId);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BTClubBuzzBasePostView.this.onUserClick(userId);
                }
            });
            return item;
        }
    };

    /**
     * Only stores the post data; the option views are looked up later, in onViewInit.
     */
    public BTClubBuzzBasePostView(Context context, BuzzPostInfo data) {
        super(context);
        mData = data;
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_buzz_post_base_layout;
    }

    /**
     * Puts the subclass content view into the post_content frame. If it has no layout params, it
     * fills the width and wraps its height.
     */
    protected View _createContentView(Context context) {
        View base = super._createContentView(context);
        View postContentView = this.createPostContentView(context);
        if (postContentView != null) {
            // Params already set on the subclass view must be FrameLayout.LayoutParams, or this
            // cast throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) postContentView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            ((FrameLayout) base.findViewById(R.id.post_content)).addView(postContentView, params);
        }

        return base;
    }

    /**
     * Club membership is checked before any view is bound. Non-members get finishActivity and none
     * of the listeners, result callbacks or event subscription below.
     */
    public void onViewInit() {
        super.onViewInit();
        this.setCaption(ResourceHelper.getString(R.string.title_buzz));
        BTClubInfo clubInfo = new BTClubInfo(this.mData.getClubId());
        if (!clubInfo.isMemberMe()) {
            this.finishActivity();
        } else {
            this.mTagTip = (TextView) this.findViewById(R.id.label_mention_tip);
            this.mTagIcon = (ImageView) this.findViewById(R.id.mention_icon);
            this.mTagListView = (BBNoScrollListView) this.findViewById(R.id.dlp_mention_friends_list);
            this.mTagListView.setAdapter(this.mTagAdapter);
            this.mLocationLabel = (TextView) this.findViewById(R.id.label_location);
            this.mLocationIcon = (ImageView) this.findViewById(R.id.location_icon);
            this.mPublicLabel = (TextView) this.findViewById(R.id.label_public);
            this.mCheckBoxPublic = (CheckBox) this.findViewById(R.id.checkbox_public);
            this.mPublicIcon = (ImageView) this.findViewById(R.id.public_icon);
            // Home goes through showFinishConfirm, so a draft with content is not lost without
            // asking.
            this.m_actionBar.setHomeAction(new View.OnClickListener() {
                public void onClick(View v) {
                    showFinishConfirm();
                }
            });
            // The post button hands off to the subclass's postItem.
            this.m_actionBar.addAction(new Badge() {
                public int getDrawable() {
                    return R.drawable.post_btn;
                }

                public void doAction(View v) {
                    postItem();
                }
            });
            this.findViewById(R.id.dlp_mention_option).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    onTagOptionClick();
                }
            });
            ((LinearLayout) this.findViewById(R.id.dlp_location_option)).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    onLocationOptionClick();
                }
            });
            LinearLayout publicLayout = (LinearLayout) this.findViewById(R.id.dlp_public_option);
            // The public option is offered only when the club's mode is visible. The starting
            // value comes from the last saved choice, which defaults to true. For other clubs the
            // row is hidden and the post's public flag is left as it was passed in.
            if (this.isClubVisible()) {
                boolean isPost = UiPrefs.getInstance()._getBoolean("is_post_public_club_buzz", true);
                if (isPost) {
                    this.mData.setPublic(true);
                } else {
                    this.mData.setPublic(false);
                }

                publicLayout.setVisibility(VISIBLE);
                publicLayout.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        onPublicOptionClick();
                    }
                });
                this.updatePublicUI();
            } else {
                publicLayout.setVisibility(GONE);
            }

            // Draws both rows from whatever tags and location the post data already holds.
            this.updateTagUI();
            this.updateLocationUI();
            // REQUEST_CODE is the code onTagOptionClick starts the picker with. 1041 is the request
            // code the location activity's result arrives under.
            this.registerActivityForResultCallback(REQUEST_CODE, this.mTagUserCallback);
            this.registerActivityForResultCallback(1041, this.mLocationCallback);
            this.registerEvents();
        }
    }

    /**
     * Reads the club's visibility afresh from its id on each call.
     */
    private boolean isClubVisible() {
        BTClubInfo clubInfo = new BTClubInfo(this.mData.getClubId());
        return clubInfo.isModeVisible();
    }

    /**
     * Asks before leaving only when the subclass reports content; otherwise it finishes straight
     * away.
     */
    public void showFinishConfirm() {
        if (this.hasContent()) {
            this.showPopupConfirm(R.string.label_post_cancel_check, this.discardCallback);
        } else {
            this.confirmFinish();
        }

    }

    public void showPopupConfirm(int TextRid, ConfirmBoxCallback callback) {
        ConfirmPopup dialog = new ConfirmPopup(this.getContext(), ResourceHelper.getString(TextRid));
        dialog.setCallback(callback);
        dialog.showAtCenter(this);
    }

    private void registerEvents() {
        EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", this.mOnClose);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", this.mOnClose);
    }

    /**
     * A non-null, non-empty tag list shows the avatars and the highlighted icon. A null or empty
     * list hides the list and shows the tip text instead.
     */
    void updateTagUI() {
        List<Integer> tagUsers = this.mData.getTagUsers();
        if (tagUsers != null && tagUsers.size() > 0) {
            this.mTagTip.setVisibility(GONE);
            this.mTagListView.setVisibility(VISIBLE);
            this.mTagListView.populateViews();
            this.mTagIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
        } else {
            this.mTagTip.setVisibility(VISIBLE);
            this.mTagListView.setVisibility(GONE);
            this.mTagTip.setTextColor(ResourceHelper.getColor(R.color.buzz_default_font_color));
            this.mTagIcon.setImageResource(R.drawable.compose_mention_icon);
        }

    }

    /**
     * With no location the row shows the share-location prompt. Otherwise it shows the chosen
     * point's address in the "on" colour.
     */
    void updateLocationUI() {
        GeoPoint locationInfo = this.mData.getLocation();
        if (locationInfo == null) {
            this.mLocationLabel.setTextColor(ResourceHelper.getColor(R.color.buzz_default_font_color));
            this.mLocationLabel.setText(ResourceHelper.getString(R.string.label_buzz_share_location));
            this.mLocationIcon.setImageResource(R.drawable.compose_location_icon);
        } else {
            this.mLocationLabel.setTextColor(ResourceHelper.getColor(R.color.zalsabex_buzz_location_on_font_color));
            this.mLocationIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.compose_location_icon_highlighted));
            this.mLocationLabel.setText(locationInfo.address);
        }

    }

    /**
     * The checkbox, label colour and icon all follow mData.isPublic. It is called only when the
     * public row is shown.
     */
    private void updatePublicUI() {
        this.mCheckBoxPublic.setChecked(this.mData.isPublic());
        if (this.mData.isPublic()) {
            this.mPublicLabel.setTextColor(ResourceHelper.getColor(R.color.zalsabex_buzz_public_on_font_color));
            this.mPublicIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_buzz_share_on));
        } else {
            this.mPublicLabel.setTextColor(ResourceHelper.getColor(R.color.zalsabex_buzz_public_off_font_color));
            this.mPublicIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_buzz_share));
        }

    }

    final void onUserClick(int userId) {
    }

    /**
     * Opens the tag picker with the current tags plus two id lists. The include list is the club
     * members other than the current user. The exclude list is cached buddies who are not members,
     * plus the current user. For example, members 1, 2, 3, current user 1 and buddies 2 and 5 give
     * include 2, 3 and exclude 5, 1.
     */
    final void onTagOptionClick() {
        Class activityClass = Router.getInstance().getActivityClass("BUZZ_TAG_INFO_ACTIVITY");
        Intent intent = new Intent(this.getContext(), activityClass);
        Bundle bundle = new Bundle();
        if (this.mData.getTagUsers() != null) {
            bundle.putIntegerArrayList("buddies", this.mData.getTagUsers());
        }

        List<BBBuddyIdInfo> buddyIdInfos = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().fillBuddies(buddyIdInfos);
        BTClubInfo clubInfo = new BTClubInfo(this.mData.getClubId());
        // Wraps the member ids in a new list, so removing the current user below changes only this
        // copy.
        ArrayList<Integer> includeIds = new ArrayList<Integer>(clubInfo.getMemberIds());
        ArrayList<Integer> excludeIds = new ArrayList<Integer>();
        for (BBBuddyIdInfo buddyIdInfo : buddyIdInfos) {
            if (!includeIds.contains(buddyIdInfo.getUserId())) {
                excludeIds.add(Integer.valueOf(buddyIdInfo.getUserId()));
            }
        }

        excludeIds.add(Integer.valueOf(UserSession.getInstance().getUserId()));
        // Passing an Integer removes by value; an int here would be taken as an index.
        includeIds.remove(Integer.valueOf(UserSession.getInstance().getUserId()));
        bundle.putIntegerArrayList("member_exclude_list", excludeIds);
        bundle.putIntegerArrayList("member_include_list", includeIds);
        intent.putExtras(bundle);
        // The picker's result returns through mTagUserCallback, registered under this same code.
        this.getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Acts as a toggle. With no location set, it opens the map picker only when the device locator
     * is enabled and the location privacy setting allows it (default true); otherwise nothing
     * happens. With a location set, a tap clears it.
     */
    final void onLocationOptionClick() {
        if (this.mData.getLocation() == null) {
            DeviceLocator.init();
            if (DeviceLocator.isEnabled() && PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                BBMapLocationActivity.start(this.getActivity());
            }
        } else {
            this.mData.setLocation(null);
            this.updateLocationUI();
        }

    }

    /**
     * Flips the post's public flag and saves the choice to UiPrefs, so the next post starts with
     * the same choice.
     */
    final void onPublicOptionClick() {
        Logger.d("onVisibleOptionClick");
        if (this.mData.isPublic()) {
            this.mData.setPublic(false);
            UiPrefs.getInstance()._setBoolean("is_post_public_club_buzz", false);
        } else {
            this.mData.setPublic(true);
            UiPrefs.getInstance()._setBoolean("is_post_public_club_buzz", true);
        }

        this.updatePublicUI();
    }

    public BuzzPostInfo getData() {
        return this.mData;
    }

    /**
     * Extra data a post carries along in its BuzzPostInfo (setData/getData); no screen reads fields
     * from it yet.
     */
    public static class BuzzPostExtraInfo {
    }

}
