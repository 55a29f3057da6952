/*
 * Provides the shared screen for composing a club buzz post: it wraps a subclass-supplied content
 * view inside a common layout and manages the tag, location and public options stored on the
 * BuzzPostInfo mData. onViewInit first closes the screen when the user is not a club member.
 * Otherwise it wires the close and post actions, the option clicks, the activity-result callbacks
 * and a LOSE_MEMBERSHIP event subscription that onDestroy removes. Tag and location choices come
 * back through the result callbacks, which write into mData and refresh the matching option row.
 * Subclasses supply the content view, the emptiness check, the finish step and postItem, which
 * sends what mData holds.
 */
package com.zalsabex.club.ui.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.k.GeoLocation;
import com.veltenex.m.a.FriendManager;
import com.veltenex.manager.AccountManager;
import com.veltenex.m.b.FollowDjLoadTask;
import com.veltenex.m.LocationAccessManager;
import com.veltenex.m.SettingsManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LobbyHotDone;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.NoScrollListAdapter;
import com.veltenex.ui.control.PopupConfirmCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BTClubBuzzBasePostView extends BBBaseCloseActionView {

    /**
     * Request code used both when starting the tag picker in onTagOptionClick and when registering
     * mTagUserCallback in onViewInit, so the two uses must stay equal.
     */
    public static final int REQUEST_CODE = 1297;

    /**
     * Extra key under which the tag picker returns the chosen user ids; onTagOptionClick passes
     * the current tags under the same literal key.
     */
    public static String BUNDLE_KEY_BUDDIES = "buddies";

    /**
     * Post being composed; shared with subclasses and returned by getData, so every option change
     * made here is what postItem later sends.
     */
    BuzzPostInfo mData;
    BBNoScrollListView mTagListView;

    private TextView mTagTip;
    private ImageView mTagIcon;

    private TextView mLocationLabel;
    private ImageView mLocationIcon;

    private TextView mPublicLabel;
    private ImageView mPublicIcon;
    private CheckBox mCheckBoxPublic;

    /**
     * Handler for the discard popup: only a non-cancel answer ends the screen through
     * confirmFinish; cancelling keeps the user editing.
     */
    PopupConfirmCallback discardCallback = new PopupConfirmCallback() {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
            if (!cancel) {
                confirmFinish();
            }
        }
    };

    /**
     * Subscribed under LOSE_MEMBERSHIP by registerEvents and removed in onDestroy, so it only acts
     * while this screen exists.
     */
    private EventSubscriber mOnClose = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Membership of the club was lost: close the post screen
            finishActivity();
        }
    };

    public BTClubBuzzBasePostView(Context context, BuzzPostInfo data) {
        super(context);
        mData = data;
    }

    /**
     * Called when the screen should close, either directly from showFinishConfirm when hasContent
     * is false or after the discard popup is confirmed.
     */
    public abstract void confirmFinish();

    /**
     * Decides whether closing needs the discard popup; true means the user is asked first.
     */
    protected abstract boolean hasContent();

    /**
     * Returns the type-specific editor placed inside the post_content frame; returning null leaves
     * the frame empty.
     */
    protected abstract View createPostContentView(Context context);

    /**
     * Populate mData and queue the post for sending
     */
    protected abstract void postItem();

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_buzz_post_base_layout;
    }

    /**
     * Inserts the subclass view into the base layout. Layout params already on the view must be
     * FrameLayout.LayoutParams because of the cast; a view with none, such as one inflated with a
     * null root, gets full width and wrapped height.
     */
    @Override
    protected View _createContentView(Context context) {
        View component_view = super._createContentView(context);
        View view = createPostContentView(context);

        if (view != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            FrameLayout sheetContent = (FrameLayout) component_view.findViewById(R.id.post_content);
            sheetContent.addView(view, params);
        }
        return component_view;
    }

    /**
     * Builds a fresh BTClubInfo from the club id on each call; its isModeVisible result decides
     * whether the public option appears.
     */
    private boolean isClubVisible() {
        BTClubInfo club = new BTClubInfo(mData.getClubId());
        return club.isModeVisible();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.title_buzz));

        BTClubInfo clubInfo = new BTClubInfo(mData.getClubId());
        // If user is no longer a member of the club, just finish the view
        if (!clubInfo.isMemberMe()) {
            // Returns before any views are looked up or events registered, so fields such as
            // mTagTip stay null on this path.
            finishActivity();
            return;
        }

        mTagTip = (TextView) findViewById(R.id.label_mention_tip);
        mTagIcon = (ImageView) findViewById(R.id.mention_icon);
        mTagListView = (BBNoScrollListView) findViewById(R.id.dlp_mention_friends_list);
        mTagListView.setAdapter(mTagAdapter);

        mLocationLabel = (TextView) findViewById(R.id.label_location);
        mLocationIcon = (ImageView) findViewById(R.id.location_icon);

        mPublicLabel = (TextView) findViewById(R.id.label_public);
        mCheckBoxPublic = (CheckBox) findViewById(R.id.checkbox_public);
        mPublicIcon = (ImageView) findViewById(R.id.public_icon);

        // The close button goes through showFinishConfirm so content can be confirmed before
        // leaving; the action passed next runs postItem.
        m_actionBar.setHomeAction(new ActionBarAction() {
            @Override
            public int getDrawable() {
                return R.drawable.ic_close;
            }

            @Override
            public void doAction(View view) {
                showFinishConfirm();
            }
        });
        m_actionBar.a(new ActionBarAction() {
            @Override
            public int getDrawable() {
                return R.drawable.post_btn;
            }

            @Override
            public void doAction(View view) {
                postItem();
            }
        });

        findViewById(R.id.dlp_mention_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagOptionClick();
            }
        });

        LinearLayout location = (LinearLayout) findViewById(R.id.dlp_location_option);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLocationOptionClick();
            }
        });

        LinearLayout publicOption = (LinearLayout) findViewById(R.id.dlp_public_option);
        // The public option appears only for visible clubs, seeded from the last saved choice
        // under is_post_public_club_buzz (default true). Otherwise the row is hidden and mData's
        // public flag is left as it was.
        if (isClubVisible()) {
            boolean def = SettingsManager.a()._getBoolean("is_post_public_club_buzz", true);
            if (def) {
                mData.setPublic(true);
            } else {
                mData.setPublic(false);
            }
            publicOption.setVisibility(View.VISIBLE);
            publicOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPublicOptionClick();
                }
            });
            updatePublicUI();
        } else {
            publicOption.setVisibility(View.GONE);
        }


        // Draws both option rows from mData's current state before any user input.
        updateTagUI();
        updateLocationUI();

        // Result callbacks are keyed by request code: REQUEST_CODE delivers tag picks to
        // mTagUserCallback, 1041 delivers a location to mLocationCallback.
        registerActivityForResultCallback(REQUEST_CODE, mTagUserCallback);
        registerActivityForResultCallback(1041, mLocationCallback);

        registerEvents();
    }

    /**
     * With content, asks through a popup and leaves the decision to discardCallback; without
     * content, closes immediately.
     */
    public void showFinishConfirm() {
        if (hasContent()) {
            showPopupConfirm(R.string.label_post_cancel_check, discardCallback);
        } else {
            confirmFinish();
        }
    }

    public void showPopupConfirm(int content, PopupConfirmCallback callback) {
        BasePopup confirm = new BasePopup(getContext(), ResourceUtil.getString(content));
        confirm.setCallback(callback);
        confirm.showAtCenter(this);
    }

    private void registerEvents() {
        EventBus2.a().a("LOSE_MEMBERSHIP", mOnClose);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.a().b("LOSE_MEMBERSHIP", mOnClose);
    }

    /**
     * A non-empty tag list shows the avatar row and the highlighted icon; a null or empty list
     * shows the tip text instead.
     */
    final void updateTagUI() {
        List<Integer> users = mData.getTagUsers();
        if ((users != null) && (users.size() > 0)) {
            mTagTip.setVisibility(View.GONE);
            mTagListView.setVisibility(View.VISIBLE);
            mTagListView.a();

            mTagIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
        } else {
            mTagTip.setVisibility(View.VISIBLE);
            mTagListView.setVisibility(View.GONE);
            mTagTip.setTextColor(ResourceUtil.getColor(R.color.buzz_default_font_color));

            mTagIcon.setImageResource(R.drawable.compose_mention_icon);
        }
    }

    /**
     * Shows the prompt text when no location is set; otherwise highlights the row and uses the
     * location's d field as the label.
     */
    final void updateLocationUI() {
        GeoLocation location = mData.getLocation();
        if (location == null) {
            mLocationLabel.setTextColor(ResourceUtil.getColor(R.color.buzz_default_font_color));
            mLocationLabel.setText(ResourceUtil.getString(R.string.label_buzz_share_location));

            mLocationIcon.setImageResource(R.drawable.compose_location_icon);
        } else {
            mLocationLabel.setTextColor(ResourceUtil.getColor(R.color.zalsabex_buzz_location_on_font_color));
            mLocationIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.compose_location_icon_highlighted));
            mLocationLabel.setText(location.d);
        }
    }

    /**
     * Keeps the checkbox, label colour and icon in line with mData.isPublic().
     */
    private void updatePublicUI() {
        mCheckBoxPublic.setChecked(mData.isPublic());

        if (mData.isPublic()) {
            mPublicLabel.setTextColor(ResourceUtil.getColor(R.color.zalsabex_buzz_public_on_font_color));
            mPublicIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_buzz_share_on));
        } else {
            mPublicLabel.setTextColor(ResourceUtil.getColor(R.color.zalsabex_buzz_public_off_font_color));
            mPublicIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_buzz_share));
        }
    }


    final void onUserClick(int userId) {
    }

    /**
     * Opens the tag picker with the current tags preselected plus an include and an exclude id
     * list. Example: club members [5, 9, 12], id 9 from AccountManager.a().f(), buddies 5 and 7:
     * include becomes [5, 12] and exclude becomes [7, 9].
     */
    final void onTagOptionClick() {
        Class<?> cls = FollowDjLoadTask.b("BUZZ_TAG_INFO_ACTIVITY");

        Intent intent = new Intent(getContext(), cls);
        Bundle bundle = new Bundle();
        if (mData.getTagUsers() != null) {
            bundle.putIntegerArrayList("buddies", mData.getTagUsers());
        }

        // Friends who are not members of the club are excluded
        List<BBBuddyIdInfo> list = new ArrayList<BBBuddyIdInfo>();
        FriendManager.a().a(list);


        BTClubInfo club = new BTClubInfo(mData.getClubId());
        ArrayList<Integer> clubMemberIds = new ArrayList<Integer>(club.getMemberIds());

        ArrayList<Integer> exclude = new ArrayList<Integer>();
        // Each buddy in list whose id is not among the club member ids goes onto the exclude list.
        for (BBBuddyIdInfo buddy : list) {
            if (!clubMemberIds.contains(buddy.getUserId())) {
                exclude.add(buddy.getUserId());
            }
        }
        // The id from AccountManager.a().f() is excluded as well, and below it is also removed
        // from the include list.
        exclude.add(AccountManager.a().f());

        // Remove myself too!
        clubMemberIds.remove((Integer) AccountManager.a().f());

        bundle.putIntegerArrayList("member_exclude_list", exclude);
        bundle.putIntegerArrayList("member_include_list", clubMemberIds);
        intent.putExtras(bundle);
        // Started from the hosting activity with REQUEST_CODE so the result reaches
        // mTagUserCallback.
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Acts as a toggle: with no location it may open the map picker, whose result arrives in
     * mLocationCallback; with one set it clears it and refreshes the row.
     */
    final void onLocationOptionClick() {

        GeoLocation location = mData.getLocation();
        if (location == null) {
            LocationProvider provider = LocationProvider.a();
            // The picker opens only when both checks return true; otherwise the click does
            // nothing.
            if (provider.e() && LocationAccessManager.a().c()) {
                BBMapLocationActivity.a(getActivity());
            }
        } else {
            mData.setLocation(null);
            updateLocationUI();
        }
    }

    /**
     * Flips the public flag and stores the new value under is_post_public_club_buzz, so the next
     * post screen starts with this choice.
     */
    final void onPublicOptionClick() {
        Logger.d("onVisibleOptionClick");
        if (mData.isPublic()) {
            mData.setPublic(false);
            SettingsManager.a()._setBoolean("is_post_public_club_buzz", false);
        } else {
            mData.setPublic(true);
            SettingsManager.a()._setBoolean("is_post_public_club_buzz", true);
        }
        updatePublicUI();
    }

    private LobbyHotDone mTagUserCallback = new LobbyHotDone() {
        @Override
        public void run(int resultCode, Object value) {
            // On RESULT_OK, replaces mData's tags with the list under BUNDLE_KEY_BUDDIES and
            // refreshes the row; any other result keeps the previous tags.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = (Intent) value;
                ArrayList<Integer> list = intent.getIntegerArrayListExtra(BUNDLE_KEY_BUDDIES);

                mData.setTagUsers(list);
                updateTagUI();
                mTagListView.a();
            }
        }
    };


    // location
    private LobbyHotDone mLocationCallback = new LobbyHotDone() {

        @Override
        public void run(int resultCode, Object value) {
            // Only RESULT_OK changes mData; the location extra is decoded into a new GeoLocation
            // through fromTransferString and the row is redrawn.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = (Intent) value;
                GeoLocation loc = new GeoLocation();
                loc.fromTransferString(intent.getStringExtra("location"));
                mData.setLocation(loc);

                updateLocationUI();
            }
        }
    };

    // user tag adapter
    protected NoScrollListAdapter mTagAdapter = new NoScrollListAdapter() {
        // Reads the tag list on each call, so it reflects the latest setTagUsers; updateTagUI
        // shows the list only when that list is non-empty.
        @Override
        public int getCount() {
            return mData.getTagUsers().size();
        }

        // Builds a new avatar view per position, a square three DimenUtil.g units wide with a
        // DimenUtil.c right margin.
        @Override
        public View getView(int position) {
            BBUserAvatarMiniControl view = new BBUserAvatarMiniControl(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.g * 3, DimenUtil.g * 3);
            params.setMargins(0, 0, DimenUtil.c, 0);
            view.setLayoutParams(params);
            // userId is captured in a final local so each row's click handler keeps its own id.
            final int userId = mData.getTagUsers().get(position);
            view.setUserId(userId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserClick(userId);
                }
            });
            return view;
        }
    };

    /**
     * Returns the live post object held in mData, the same instance the option handlers change.
     */
    public BuzzPostInfo getData() {
        return mData;
    }
}
