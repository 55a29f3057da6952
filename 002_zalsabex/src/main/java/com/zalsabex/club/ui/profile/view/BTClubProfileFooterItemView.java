/*
 * Builds the footer bar of a club profile, whose buttons depend on the viewer's standing as set
 * through setMode and whose background reacts to scroll events. The constructor stores the club id
 * and binds the message and settings panels; mContainer and mRequestButton come from the layout
 * inflated in onCreate. installNotifications registers the scroll and visibility listeners on the
 * shared GeneralEvents hubs, and uninstallNotifications removes the same instances, so the two
 * calls should be paired. A click opens the club chat or settings, posts a join event on
 * EventBus2, or confirms and sends a club delete request.
 */
package com.zalsabex.club.ui.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.device.CompatUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.ixtefen.android.widget.BButton;

public class BTClubProfileFooterItemView extends BBProfileBaseItemView {
    /**
     * Extra keys and the chat type value put in the Intent that opens the club chat; the club id
     * travels under the session id key.
     */
    private static final String BUNDLE_KEY_CHAT_TYPE = "chat_type";
    private static final String BUNDLE_KEY_IS_FORWARDING = "is_forwarding";
    private static final String BUNDLE_KEY_SESSION_ID = "userid";
    private static final int CHAT_TYPE_CLUB = 4;
    /**
     * Modes for profile
     */
    public static final int MODE_AUDIT_ONLY = 1;
    public static final int MODE_DELETED = 3;
    public static final int MODE_NORMAL = 2;
    public static final int MODE_NOT_MEMBER = 0;
    /**
     * Last value delivered by the profile scroll event; it decides which background the container
     * gets in toggleFloatingBackground.
     */
    boolean isAtBottom;
    LinearLayout mContainer;
    /**
     * Fades the container background's alpha from 68 to 0 over one second; it stays null when the
     * container has no background.
     */
    private ValueAnimator mFooterVisibilityAnimator;
    private BButton mRequestButton;
    /**
     * Opens the chat activity class that Router looks up by name, passing the club id as session
     * id, chat type 4 and forwarding 0; it does nothing when the context is not an Activity.
     */
    private OnClickListener mOnMessageClub = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (getContext() instanceof Activity) {
                Class chatClass = Router.getInstance().getActivityClass("BTClubChatActivity");
                Intent intent = new Intent();
                intent.setClass(getContext(), chatClass);
                Bundle bundle = new Bundle();
                bundle.putLong(BUNDLE_KEY_SESSION_ID, (long) mClubId);
                bundle.putInt(BUNDLE_KEY_CHAT_TYPE, CHAT_TYPE_CLUB);
                bundle.putInt(BUNDLE_KEY_IS_FORWARDING, 0);
                // An existing chat activity and what sits above it are reused and cleared rather
                // than stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }

        }
    };
    private OnClickListener onSettings = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getContext() instanceof Activity) {
                com.zalsabex.club.ui.settings.BTClubSettingActivity.showClubSetting(getContext(), mClubId);
            }
        }
    };
    private OnClickListener onDiscardClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            confirmFinish();
        }
    };
    private OnClickListener onJoinClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() instanceof Activity) {
                // Only posts the JOIN_CLUB_CLICK event with the boxed club id; the join itself is
                // left to whatever subscribes to that event.
                EventBus2.getInstance().post("JOIN_CLUB_CLICK", new BusEvent(Integer.valueOf(mClubId)));
            }
        }
    };
    private Listener mOnScrollChanged = new Listener() {
        @Override
        public void fire(Object data) {
            if (data != null) {
                // Non-null data is taken as a Boolean; null events are ignored and leave the
                // background as it is.
                isAtBottom = (boolean) ((Boolean) data);
                toggleFloatingBackground();
            }
        }
    };
    /**
     * Acts only on confirm (cancel false): it starts a ClubDeleteRequest for this club and then
     * finishes the hosting Activity at once, without waiting for the request.
     */
    private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {
        public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
            if (!cancel) {
                Context context = getContext();

                if (context instanceof Activity) {
                    (new ClubDeleteRequest(mClubId)).start();
                    ((Activity) context).finish();
                }
            }

        }
    };
    private Listener mOnChangeVisibility = new Listener() {
        @Override
        public void fire(Object data) {
            if (data != null) {
                boolean bVisible = (boolean) ((Boolean) data);
                // INVISIBLE rather than GONE keeps the panel's space in the layout while it is
                // hidden.
                mContainer.setVisibility(bVisible ? VISIBLE : View.INVISIBLE);
            }
        }
    };
    final int mClubId;

    public BTClubProfileFooterItemView(Context context, int clubId) {
        super(context);
        mClubId = clubId;
        setupListeners();
    }

    protected void onCreate(Context context) {
        // Full width, height set by the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflate(context, R.layout.bt_club_profile_footer_item_view, null);
        addView(view, params);
        mContainer = (LinearLayout) findViewById(R.id.control_panel);
        mRequestButton = (BButton) findViewById(R.id.discard_btn);
    }

    /**
     * Runs from the constructor, so the views it binds and the mContainer read by setAnimator must
     * already exist at that point.
     */
    private void setupListeners() {
        ViewHelper.bindClick(this, R.id.send_message_panel, this.mOnMessageClub);
        ViewHelper.bindClick(this, R.id.setting_panel, this.onSettings);
        this.setAnimator();
    }

    public void confirmFinish() {
        ConfirmPopup dialog = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.alert_club_discard));
        dialog.setCallback(this.callbackExit);
        dialog.showAtCenter(this);
    }

    private void setAnimator() {
        Drawable bg = mContainer.getBackground();
        if (bg != null) {
            // The background starts at alpha 68 of 255, matching the animator's first value, so
            // starting the fade does not jump.
            bg.setAlpha(68);
            mFooterVisibilityAnimator = ObjectAnimator.ofInt(bg, "alpha", new int[] {
                68,
                0
            });
            mFooterVisibilityAnimator.setDuration(1000L);
        }
    }

    /**
     * In RTL layouts the background fades: start() goes from 68 to 0 at the bottom and reverse()
     * runs back toward 68 elsewhere. In other layouts the colour switches at once, to the
     * overlapping colour away from the bottom and to transparent at it.
     */
    final void toggleFloatingBackground() {
        if (CompatUtils.isRtl()) {
            if (!isAtBottom) {
                this.mFooterVisibilityAnimator.reverse();
            } else {
                mFooterVisibilityAnimator.start();
            }

        } else if (!isAtBottom) {
            this.mContainer.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        } else {
            this.mContainer.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        }
    }

    public void installNotifications() {
        GeneralEvents.getInstance().getProfileScrollChanged().register(this.mOnScrollChanged);
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().register(this.mOnChangeVisibility);
    }

    public void uninstallNotifications() {
        GeneralEvents.getInstance().getProfileScrollChanged().unregister(this.mOnScrollChanged);
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().unregister(this.mOnChangeVisibility);
    }

    public void showAuditOnlyClubButtons() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; each mode shows either the add panel or
        // the request button, not both.
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, 8);
        this.mRequestButton.setVisibility(VISIBLE);
        this.mRequestButton.setEnabled(true);
        this.mRequestButton.setText(ResourceHelper.getString(R.string.bt_club_discard));
        this.mRequestButton.setOnClickListener(this.onDiscardClick);
    }

    public void showNone() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, 8);
        this.mRequestButton.setVisibility(View.GONE);
    }

    /**
     * Reviewed members get the add panel instead of the request button, and the click listener is
     * cleared so the hidden button keeps no handler.
     */
    private void showReviewedClubButtons() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, 0);
        this.mRequestButton.setVisibility(View.GONE);
        this.mRequestButton.setOnClickListener(null);
    }

    private void showNotMemberButtons() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, 8);
        this.mRequestButton.setVisibility(VISIBLE);
        // A false isJoinable means a join request is already out, so the button shows the sent
        // text and is disabled; the listener is still attached but a disabled button does not fire
        // it.
        BTClubInfo info = new BTClubInfo(this.mClubId);
        TimeUtil.currentTime();
        this.mRequestButton.setEnabled(true);
        if (!LocalClubStorage.getInstance().isJoinable(info.getClubId())) {
            // Once a request is pending the button stays disabled, until the mode is set again.
            this.mRequestButton.setEnabled(false);
            this.mRequestButton.setText(ResourceHelper.getString(R.string.bt_club_join_sent));
        } else {
            this.mRequestButton.setText(ResourceHelper.getString(R.string.bt_join));
        }

        this.mRequestButton.setOnClickListener(this.onJoinClick);
    }

    /**
     * Shows the footer buttons for the given mode
     */
    public void setMode(int mode) {
        switch (mode) {
        case MODE_NOT_MEMBER:
            showNotMemberButtons();
            break;
        case MODE_AUDIT_ONLY:
            showAuditOnlyClubButtons();
            break;
        case MODE_NORMAL:
            showReviewedClubButtons();
            break;
        // MODE_DELETED falls through into default, which just returns, so this matches a break.
        // An unknown mode leaves the current buttons unchanged.
        case MODE_DELETED:
            showNone();
        default:
            return;
        }

    }
}
