/*
 * Action footer of a user profile, switched between modes that decide which of three panels shows:
 * the add panel with its add and report buttons, the message panel with chat, buzz and call, or
 * the flip panel with like and dislike. Each mode setter sets visibility, labels and click
 * listeners directly and doesn't reset the others, so a mode leaves in place whatever it doesn't
 * touch. The constructor builds every listener once, wires the message-panel buttons and prepares
 * a fade of the control panel's background that updatePanelBackground runs forward or backward.
 * Three event listeners are attached and detached together.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.animation.ObjectAnimator;
import com.zalsabex.app.mm.R;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BBProfileFooterItemView extends BBProfileBaseItemView {
    PopupBaseCallback actionControl;
    LinearLayout controlPanel;
    /**
     * Read by updatePanelBackground to choose which way the background changes.
     */
    boolean panelExpanded;
    final int userId;
    /**
     * Animates the alpha of the control panel's background from 68 to 0 over one second; it exists
     * only when the panel has a background.
     */
    ObjectAnimator alphaAnimator;
    BBUserProfileView profileView;
    private Button addButton;
    private Button reportButton;
    private LinearLayout addPanel;
    private LinearLayout msgControlPanel;
    private LinearLayout flipPanel;
    /**
     * Created by the first greeting popup and reused by later ones.
     */
    FooterRequestCallback greetingCallback;
    private View.OnClickListener shakeAddListener;
    private View.OnClickListener addListener;
    private View.OnClickListener reportListener;
    private View.OnClickListener flipLikeListener;
    private View.OnClickListener flipDislikeListener;
    private View.OnClickListener chatListener;
    private View.OnClickListener buzzListener;
    private View.OnClickListener callListener;
    private View.OnClickListener followChatListener;
    private View.OnClickListener unfollowListener;
    private Listener buddyStateListener;
    private View.OnClickListener acceptListener;
    private Listener friendRequestListener;
    private Listener friendListener;
    Runnable refreshTask;

    /**
     * Opens a greeting-message popup with empty default text at the top of the content view, then
     * hides the control panel. INVISIBLE keeps the panel's space in the layout, unlike GONE.
     */
    static void showGreetingPopup(final BBProfileFooterItemView view) {
        final EditTextPopup popup = new EditTextPopup(view.getContext());
        popup.setTitle(ResourceHelper.getString(R.string.label_buddy_greeting_message));
        popup.setDefault("");
        view.greetingCallback = view.greetingCallback != null ? view.greetingCallback : new FooterRequestCallback(view, (byte) 0);
        popup.setCallBack(view.greetingCallback);
        popup.showAtTop(view.getContentView());
        view.controlPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * On API 11 and later the alpha animation runs: an expanded panel plays 68 to 0 so the tint
     * fades out, and a collapsed one reverses back to 68. Older versions set the colour at once,
     * the overlapping colour when collapsed and transparent when expanded. The newer path needs
     * alphaAnimator, which the constructor creates only if the panel has a background.
     */
    static void updatePanelBackground(final BBProfileFooterItemView view) {
        if (GoogleServices.isApi11OrLater()) {
            if (!view.panelExpanded) {
                view.alphaAnimator.reverse();
            } else {
                view.alphaAnimator.start();
            }
        } else if (!view.panelExpanded) {
            view.controlPanel.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        } else {
            view.controlPanel.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        }
    }

    /**
     * controlPanel is assigned only in onCreate, so reading it here depends on the base
     * constructor having already run onCreate. The buttons that ViewHelper.setOnClick finds come
     * from that same inflated layout.
     */
    public BBProfileFooterItemView(final Context context, final int userId, final BBUserProfileView boutiquePageProfileView) {
        super(context);
        this.shakeAddListener = new AvatarReminderClickListener(this);
        this.addListener = new FooterActionClickListener(this);
        this.reportListener = new FooterCancelClickListener(this);
        this.flipLikeListener = new FooterAcceptClickListener(this);
        this.flipDislikeListener = new FooterRejectClickListener(this);
        this.chatListener = new FooterChatClickListener(this);
        this.buzzListener = new FooterTimelineClickListener(this);
        this.callListener = new FooterAddClickListener(this);
        this.followChatListener = new FooterMessageClickListener(this);
        this.unfollowListener = new FooterRequestClickListener(this);
        this.buddyStateListener = new FooterRemoveListener(this);
        this.acceptListener = new FooterTargetClickListener(this);
        this.friendRequestListener = new FooterFlagListener(this);
        this.friendListener = new FooterVisibilityListener(this);
        this.refreshTask = new FooterNetworkErrorRunnable(this);
        this.userId = userId;
        ViewHelper.setOnClick(this, R.id.btn_chat, this.chatListener);
        ViewHelper.setOnClick(this, R.id.btn_buzz, this.buzzListener);
        ViewHelper.setOnClick(this, R.id.call_btn, this.callListener);
        // The tint starts at alpha 68 of 255 so that it matches the animator's first value.
        final Drawable background = this.controlPanel.getBackground();
        if (background != null) {
            background.setAlpha(68);
            (this.alphaAnimator = ObjectAnimator.ofInt(background, "alpha", new int[] { 68, 0 })).setDuration(1000L);
        }
        this.profileView = boutiquePageProfileView;
    }

    @Override
    protected void onCreate(final Context context) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(this.inflate(context, R.layout.bb_profile_footer_item_view, null), layoutParams);
        this.controlPanel = (LinearLayout)this.findViewById(R.id.control_panel);
        this.addButton = (Button)this.findViewById(R.id.zalsabex_profile_add_btn);
        this.reportButton = (Button)this.findViewById(R.id.zalsabex_profile_report_btn);
        this.addPanel = (LinearLayout)this.findViewById(R.id.zalsabex_profile_add_panel);
        this.msgControlPanel = (LinearLayout)this.findViewById(R.id.msg_control_panel);
        this.flipPanel = (LinearLayout)this.findViewById(R.id.zalsabex_profile_flip_panel);
    }

    /**
     * Turns the add button into a buzz button for the viewer's own profile and hides the message
     * panel, the flip panel and the report button. addPanel's visibility is left as it was, so the
     * button shows only if that panel is already visible.
     */
    public void setMeMode() {
        this.addButton.setText(R.string.bt_buzz);
        this.addButton.setOnClickListener(this.buzzListener);
        this.addButton.setVisibility(View.VISIBLE);
        this.msgControlPanel.setVisibility(View.GONE);
        this.flipPanel.setVisibility(View.GONE);
        this.reportButton.setVisibility(View.GONE);
    }

    public void setBuddyMode() {
        // The unread key is buddyReqKey followed by the user id as text; for user 42 that is
        // buddyReqKey + "42".
        UnreadManager.getInstance().clearSession(UnreadManager.buddyReqKey + this.userId);
        this.addPanel.setVisibility(View.GONE);
        this.msgControlPanel.setVisibility(View.VISIBLE);
        this.flipPanel.setVisibility(View.GONE);
    }

    /**
     * If this profile is the user at index 0 of FlipManager's list, all three panels are hidden
     * and nothing else changes. Otherwise the add panel shows enabled add and report buttons, with
     * add wired to addListener.
     */
    public void setDefaultMode() {
        final BBUserInfo userInfoAt = FlipManager.getInstance().getUserInfoAt(0);
        if (userInfoAt != null && this.userId == userInfoAt.getUserId()) {
            this.msgControlPanel.setVisibility(View.GONE);
            this.addPanel.setVisibility(View.GONE);
            this.flipPanel.setVisibility(View.GONE);
            return;
        }
        this.flipPanel.setVisibility(View.GONE);
        this.addButton.setText(R.string.bt_add);
        this.addButton.setOnClickListener(this.addListener);
        this.msgControlPanel.setVisibility(View.GONE);
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setEnabled(true);
        this.reportButton.setText(R.string.bt_report);
        this.reportButton.setVisibility(View.VISIBLE);
        this.reportButton.setEnabled(true);
        this.reportButton.setOnClickListener(this.reportListener);
        this.addPanel.setVisibility(View.VISIBLE);
    }

    public void setShakeLimitedMode() {
        // Works like setDefaultMode, except that the add button uses shakeAddListener.
        final BBUserInfo userInfoAt = FlipManager.getInstance().getUserInfoAt(0);
        if (userInfoAt != null && this.userId == userInfoAt.getUserId()) {
            this.msgControlPanel.setVisibility(View.GONE);
            this.addPanel.setVisibility(View.GONE);
            this.flipPanel.setVisibility(View.GONE);
            return;
        }
        this.flipPanel.setVisibility(View.GONE);
        this.addButton.setText(R.string.bt_add);
        this.addButton.setOnClickListener(this.shakeAddListener);
        this.msgControlPanel.setVisibility(View.GONE);
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setEnabled(true);
        this.reportButton.setText(R.string.bt_report);
        this.reportButton.setVisibility(View.VISIBLE);
        this.reportButton.setEnabled(true);
        this.reportButton.setOnClickListener(this.reportListener);
        this.addPanel.setVisibility(View.VISIBLE);
    }

    public void setFlipMode() {
        this.msgControlPanel.setVisibility(View.GONE);
        this.addPanel.setVisibility(View.GONE);
        this.flipPanel.setVisibility(View.VISIBLE);
        ViewHelper.setOnClick(this.flipPanel, R.id.zalsabex_flip_like_btn_on_profile, this.flipLikeListener);
        ViewHelper.setOnClick(this.flipPanel, R.id.zalsabex_flip_dislike_btn_on_profile, this.flipDislikeListener);
    }

    /**
     * Shows the add button disabled with the request-sent label. Its click listener isn't
     * replaced, but a disabled button receives no clicks.
     */
    public void setPendingSentMode() {
        this.addButton.setText(R.string.bt_friend_request_sent);
        this.msgControlPanel.setVisibility(View.GONE);
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setEnabled(false);
        this.reportButton.setText(R.string.bt_report);
        this.reportButton.setVisibility(View.VISIBLE);
        this.reportButton.setEnabled(true);
        this.reportButton.setOnClickListener(this.reportListener);
        this.addPanel.setVisibility(View.VISIBLE);
        this.flipPanel.setVisibility(View.GONE);
    }

    public void setPendingReceivedMode() {
        // The add button becomes an accept button wired to acceptListener, and report stays
        // available.
        this.addButton.setText(R.string.label_accept_buddy_request);
        this.addButton.setOnClickListener(this.acceptListener);
        this.msgControlPanel.setVisibility(View.GONE);
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setEnabled(true);
        this.reportButton.setText(R.string.bt_report);
        this.reportButton.setVisibility(View.VISIBLE);
        this.reportButton.setEnabled(true);
        this.reportButton.setOnClickListener(this.reportListener);
        this.addPanel.setVisibility(View.VISIBLE);
        this.flipPanel.setVisibility(View.GONE);
    }

    /**
     * Hides the add, report and flip controls and, inside the message panel, the call and buzz
     * buttons, each looked up by id and skipped if absent; chat is rewired to followChatListener.
     * No other mode setter makes call or buzz visible again or restores the chat listener set in
     * the constructor.
     */
    public void setFollowedPublicAccountMode() {
        this.addButton.setVisibility(View.GONE);
        this.reportButton.setVisibility(View.GONE);
        this.flipPanel.setVisibility(View.GONE);
        final View viewById = this.msgControlPanel.findViewById(R.id.call_btn);
        if (viewById != null) {
            viewById.setVisibility(View.GONE);
        }
        final View viewById2 = this.msgControlPanel.findViewById(R.id.btn_buzz);
        if (viewById2 != null) {
            viewById2.setVisibility(View.GONE);
        }
        final View viewById3 = this.msgControlPanel.findViewById(R.id.btn_chat);
        if (viewById3 != null) {
            viewById3.setOnClickListener(this.followChatListener);
        }
    }

    /**
     * Works like setFollowedPublicAccountMode, but the chat button is relabelled as follow when it
     * is a Button, and its clicks go to unfollowListener.
     */
    public void setUnFollowedPublicAccountMode() {
        this.addButton.setVisibility(View.GONE);
        this.reportButton.setVisibility(View.GONE);
        this.flipPanel.setVisibility(View.GONE);
        final View viewById = this.msgControlPanel.findViewById(R.id.call_btn);
        if (viewById != null) {
            viewById.setVisibility(View.GONE);
        }
        final View viewById2 = this.msgControlPanel.findViewById(R.id.btn_buzz);
        if (viewById2 != null) {
            viewById2.setVisibility(View.GONE);
        }
        final View viewById3 = this.msgControlPanel.findViewById(R.id.btn_chat);
        if (viewById3 != null) {
            if (viewById3 instanceof Button) {
                ((Button)viewById3).setText(R.string.bt_follow);
            }
            viewById3.setOnClickListener(this.unfollowListener);
        }
    }

    /**
     * Listens for profile scroll changes, footer visibility changes (posted by
     * BBProfileNonBuddyChatItemView.notifyFooterVisibility) and request acks;
     * uninstallNotifications removes the same instances.
     */
    @Override
    public void installNotifications() {
        GeneralEvents.getInstance().getProfileScrollChanged().addListener(this.friendRequestListener);
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().addListener(this.friendListener);
        AuthEvents.getInstance().getRequestAck().addListener(this.buddyStateListener);
    }

    @Override
    public void uninstallNotifications() {
        GeneralEvents.getInstance().getProfileScrollChanged().removeListener(this.friendRequestListener);
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().removeListener(this.friendListener);
        AuthEvents.getInstance().getRequestAck().removeListener(this.buddyStateListener);
    }
}
