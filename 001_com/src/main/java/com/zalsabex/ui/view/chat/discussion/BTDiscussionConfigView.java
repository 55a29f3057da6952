/*
 * Settings panel for one discussion, covering rename, notification mode, always-on-top, group
 * contact and background. It loads a DiscussionHolder once in the constructor, and most actions
 * send a change through that holder tagged with a fresh RequestId stored in pendingRequest. They
 * then show a wait indicator and, for rename, notification and leave, post a delayed task on
 * MainThread. onInstallBBNotification and onFreeBBNotification must be called in pairs, because
 * they register and remove the same listener instances on the request-ack event and on three
 * EventBus2 topics.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.discussion.members.BTDiscussionMemberGridView;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.RecentChatManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.model.RequestId;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ItemSelectListener;

public class BTDiscussionConfigView extends BBBaseCloseActionView implements CompoundButton.OnCheckedChangeListener {
    /* STATIC CONST */
    private static String[] notificationOptionLabels = { ResourceHelper.getString(R.string.option_on),
            ResourceHelper.getString(R.string.label_notification_silent), ResourceHelper.getString(R.string.option_off) };

    /* UI CONTROLS */
    BBSpinnerControl notificationSpinner = null;
    private BTDiscussionMemberGridView memberGrid;
    private ImageView backgroundImage;

    /*
     * Data Member
     */

    // tasks & callbacks
    ConfirmBoxCallback host;
    /**
     * Created the first time the rename dialog opens and reused for every later dialog.
     */
    private GroupNameInputListener renameCallback;
    NetworkErrorResetTask updateTimeout;
    GroupNameResetTask nameTimeout;
    ServerTimeoutTask optionTimeout;

    /**
     * Set to true when a leave request is sent.
     */
    boolean optionPending = false;
    int pendingState = 0;

    // requests
    RequestId pendingRequest;

    // Event handlers
    private Listener memberListener = new ConfigSavedHandler(this);
    /**
     * Each listener is kept in a field so the same instance can be unsubscribed in
     * onFreeBBNotification.
     */
    private Subscriber optionUpdateListener = new ConfigHideHandler(this);
    private Subscriber leaveListener = new ConfigLeaveHandler(this);
    private Subscriber infoUpdatedListener = new ConfigEventListener(this);
    ItemSelectListener spinnerListener = new NotificationModeListener(this);

    // Data Variables & holders
    long discussionId;
    /**
     * Loaded in the constructor through getOrCreate and set to null in onDestroy, so no method
     * that reads it may run after destruction.
     */
    DiscussionHolder discussion;
    /**
     * Holds the title shown before a rename so applyNewName can restore it if the request is not
     * sent.
     */
    String originalName = "";
    /**
     * A snapshot of the option bits taken just before a notification change is sent.
     */
    int savedOptions = 0;

    public BTDiscussionConfigView(Context context, long id) {
        super(context);
        discussionId = id;
        discussion = DiscussionInfoManager.getInstance().getOrCreate(discussionId);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_discussion_config;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        this.setCaption(ResourceHelper.getString(R.string.label_group_settings));

        // The delete button uses NoReceiveClickListener and clear history uses
        // ClearMessagesClickListener.
        ViewHelper.setOnClick(this, R.id.delete_discussion, new NoReceiveClickListener(this));
        ViewHelper.setOnClick(this, R.id.clear_history, new ClearMessagesClickListener(this));

        notificationSpinner = (BBSpinnerControl) findViewById(R.id.notification_setting);
        // Labels are added in the order on, silent, off, so spinner indices 0, 1 and 2 match the
        // values chosen in updateNotificationSpinner.
        for (String s : notificationOptionLabels) {
            notificationSpinner.addItem(s);
        }
        updateNotificationSpinner();
        notificationSpinner.setOnItemSelectedListener(spinnerListener);

        this.bindControls();

        this.memberGrid = new BTDiscussionMemberGridView(this.getContext());
        this.memberGrid.setDiscussionInfo(discussion);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a 10dp top margin, converted to pixels, above the member grid.
        layoutParams.setMargins(0, DisplayUtil.getInstance().dpToPx(10), 0, 0);
        this.memberGrid.setLayoutParams(layoutParams);
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inserts the grid at child index 3 of the container rather than appending it.
        container.addView(this.memberGrid, 3);
        
        {
            // The chat counts as sticky when the OPTION_ALWAYS_ON_TOP bit is set in this
            // discussion's recent-chat option mask.
            boolean isSticky = (RecentChatManager.getInstance().getDiscussionOption(Long.valueOf(this.discussion.getDiscussionIdValue())) & BBRecentInfo.OPTION_ALWAYS_ON_TOP) > 0;
            ViewHelper.setCheckedWithListener(this, R.id.discussion_config_top_setting_area, R.id.top_setting, isSticky, new ConfigCheckedListener(this));
        }

        ViewHelper.setOnClick(this, R.id.export_btn, new ConfigClickListener(this));
    }
    

    /*
     * Process Callback functions
     */

    @Override
    public void onCheckedChanged(CompoundButton sender, boolean isChecked) {
        applyNotificationChange(isChecked);
    }

    /*
     * UI functions
     */

    final void bindControls() {
        ((Button) findViewById(R.id.save_as_contact)).setText(discussion.hasOptionBit4() ? ResourceHelper
                .getString(R.string.label_remove_from_group_contact) : ResourceHelper
                .getString(R.string.label_save_as_group_contact));
        // Option bit 4 picks the button label and its handler together, so the remove label always
        // goes with the remove listener and the save label with the save listener.
        if (discussion.hasOptionBit4())
            ViewHelper.setOnClick(this, R.id.save_as_contact, new ConfigSecondClickListener(this));
        else
            ViewHelper.setOnClick(this, R.id.save_as_contact, new ConfigSaveClickListener(this));

        ViewHelper.setText2(this, R.id.group_name, discussion.getDisplayTitle());
        this.updateNotificationSpinner();
        ViewHelper.setOnClick(this, R.id.group_name, new ConfigCloseClickListener(this));
        ViewHelper.setOnClick(this, R.id.bg_image, new BackgroundSelectClickListener(this));

        applyBackground();
    }

    private void applyBackground() {
        backgroundImage = (ImageView) findViewById(R.id.bg_image);
        
        // The background string takes two forms. A value with a colon, such as "x:_1", picks a
        // built-in drawable by its second part (_0, _1 or _2), and any other second part leaves
        // the current image as it is. A value without a colon is treated as a stored image key and
        // loaded as a 240 by 96 thumbnail.
        String bg = BBSettingsConfigManager.getInstance().getGroupConfig(this.discussionId).background;
        if (!TextUtils.isEmpty(bg)) {
            String[] bgItems = bg.split(":");
            if (bgItems.length > 1) {
                AppLog.debug("background changed");
                String id = bg.split(":")[1];
                if (id.equals("_0")) {
                    backgroundImage.setImageResource(R.drawable.app_df_bg);
                } else if (id.equals("_1")) {
                    backgroundImage.setImageResource(R.drawable.app_dlg_lib1);
                } else if (id.equals("_2")) {
                    backgroundImage.setImageResource(R.drawable.app_dlg_lib2);
                }
            } else {
                ChatImageStore imgHasher = ChatImageStore.getInstance();
                Bitmap thumbBitmap = imgHasher.loadThumbnail(bg, 240, 96);
                ViewHelper.setImageBitmap2(this, R.id.bg_image, thumbBitmap);
            }
        } else {
            // An empty or null background falls back to the default drawable.
            ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
        }
    }

    public final void showRenameDialog() {
        EditTextPopup pop = new EditTextPopup(this.getActivity());
        pop.setTitle(ResourceHelper.getString(R.string.label_new_group_name));
        pop.setDefault(discussion.getDisplayTitle());
        // The current title is remembered before editing so a failed send can restore it.
        this.originalName = discussion.getDisplayTitle();
        if (renameCallback == null)
            renameCallback = new GroupNameInputListener(this);
        // Names are limited to 32 characters.
        pop.setMaxTextLength(32);
        pop.setCallBack(renameCallback);
        pop.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        pop.showAtTop(this);
    }

    // shows the new name at once and restores the old one if the request cannot be sent
    final void applyNewName(String name) {
        // The new name appears at once, before the server answers.
        ViewHelper.setText2(this, R.id.group_name, name);
        pendingRequest = new RequestId();
        if (discussion.setTitle(name, pendingRequest)) {
            _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
            if (nameTimeout == null)
                nameTimeout = new GroupNameResetTask(this);
            // Each rename posts the reset task again after 5 seconds; the task object is created
            // only once.
            MainThread.getInstance().postDelayed(nameTimeout, 5000);
        } else {
            ViewHelper.setText2(this, R.id.group_name, originalName);
            originalName = "";
        }
    }

    /**
     * Clearing the field lets the next leaveDiscussion post a fresh timeout.
     */
    public final void cancelOptionTimeout() {
        if (this.optionTimeout != null) {
            MainThread.getInstance().cancel(this.optionTimeout);
            optionTimeout = null;
        }
    }

    final void leaveDiscussion() {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        optionPending = true;
        DiscussionSender.getInstance().leaveDiscussion(discussion.getDiscussionIdValue());
        // The 10 second timeout is posted only when none is pending, so repeated leave taps do not
        // queue extra tasks.
        if (optionTimeout == null) {
            optionTimeout = new ServerTimeoutTask(this);
            MainThread.getInstance().postDelayed(optionTimeout, 10000);
        }
    }

    final void setAlwaysOnTop(boolean onTop) {
        int option = RecentChatManager.getInstance().getDiscussionOption(Long.valueOf(discussion.getDiscussionIdValue()));
        // When on is true, the flag is set with OR. When off, XOR flips the flag, which clears it
        // when it was set.
        int newOption = onTop ? option | BBRecentInfo.OPTION_ALWAYS_ON_TOP : option ^ BBRecentInfo.OPTION_ALWAYS_ON_TOP;
        RecentChatManager.getInstance().setDiscussionOption(discussion.getDiscussionIdValue(), newOption);
        ToastManager.getInstance().show(R.string.label_configuration_saved);
        // Fires the recent-updated event with a null argument after the option is saved.
        AuthEvents.getInstance().getRecentUpdated().fire((Object) null);
    }

    @Override
    public void onShowView() {
        // Shows the update indicator only while discussion info is not yet loaded. The background
        // is reapplied on every show, so a change made elsewhere is picked up.
        if (!discussion.isLoaded())
            this._displayOp(ResourceHelper.getString(R.string.label_update_group_option), true);
        applyBackground();

        super.onShowView();
    }

    @Override
    public void onInstallBBNotification() {
        AuthEvents.getInstance().getRequestAck().addListener(memberListener);
        EventBus2.getInstance().subscribe("grp_info_updated", infoUpdatedListener);
        EventBus2.getInstance().subscribe("grp_me_leave", leaveListener);
        EventBus2.getInstance().subscribe("grp_option_update", optionUpdateListener);
    }

    @Override
    public void onFreeBBNotification() {
        // Removes the same four listeners added in onInstallBBNotification, in reverse topic
        // order.
        AuthEvents.getInstance().getRequestAck().removeListener(memberListener);
        EventBus2.getInstance().unsubscribe("grp_option_update", optionUpdateListener);
        EventBus2.getInstance().unsubscribe("grp_me_leave", leaveListener);
        EventBus2.getInstance().unsubscribe("grp_info_updated", infoUpdatedListener);
    }

    final void updateNotificationSpinner() {
        // Bit 2 of my option means notifications are off and takes priority; otherwise a group
        // config notificationMode of 3 means silent. For example, option 2 selects index 2 (off),
        // and option 0 with mode 3 selects index 1 (silent).
        boolean notifyOff = (discussion.getMyOption() & 2) != 0;
        boolean silent = BBSettingsConfigManager.getInstance().getGroupConfig(discussion.getDiscussionIdValue()).notificationMode == 3;
        this.notificationSpinner.setSelection(notifyOff ? 2 : (silent ? 1 : 0));
        this.notificationSpinner.refreshDropDown();
    }

    void applyNotificationChange(boolean notifyOn) {
        pendingRequest = new RequestId();
        savedOptions = discussion.getMyOption();
        if (updateTimeout == null)
            updateTimeout = new NetworkErrorResetTask(this);
        // The reset task fires after 10 seconds on a fast connection and after 25 seconds
        // otherwise.
        MainThread.getInstance().postDelayed(updateTimeout,
                NetworkUtils.isFastConnection(getActivity()) ? 10000
                        : 25000);
        // Turning notifications on always clears bit 2. Turning them off toggles bit 2, so with
        // option 0 it becomes 2.
        if (notifyOn) {
            discussion.setMyOption(clearOption(2), pendingRequest);
        } else {
            discussion.setMyOption(toggleOption(2), pendingRequest);
        }
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
    }

    private int toggleOption(int bit) {
        return discussion.getMyOption() ^ bit;
    }

    final int clearOption(int bit) {
        return discussion.getMyOption() & ~bit;
    }

    final void removeFromContacts() {
        pendingRequest = new RequestId();
        // Removing from contacts clears bit 4, while saveAsContact below flips bit 4 with XOR.
        discussion.setMyOption(clearOption(4), pendingRequest);
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
    }

    final void saveAsContact() {
        pendingRequest = new RequestId();
        discussion.setMyOption(toggleOption(4), pendingRequest);
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The member grid is released before its reference is dropped, and the holder and request
        // are then cleared.
        if (this.memberGrid != null) {
            this.memberGrid.release();
        }
        memberGrid = null;
        discussion = null;
        pendingRequest = null;
    }
}
