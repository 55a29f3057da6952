/*
 * Builds the options panel for a chat with one buddy and writes the user's changes back to the
 * shared managers. onViewInit reads the current recent-list option bits, the mute flag and the
 * per-user chat config to set each control's starting state. It attaches listener objects that
 * receive this view, and adds a panel built in code that holds the buddy's avatar and an add
 * button. The package-level methods setAlwaysOnTop, clearChatHistory and setNotificationEnabled
 * apply changes and fire the matching events. onViewInit and onShowView each first check that the
 * user is still a buddy, and they close the activity and stop if not.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.RecentChatManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

/**
 * this is the options for the buddy chat
 * allows user to change the chat related configurations (for themselves)
 */
public class BTBuddyChatConfigView extends BBBaseCloseActionView {
    
    /**
     * The order matters because onViewInit picks the initial selection by index: 0 is on, 1 is
     * silent and 2 is off. The labels are resolved once, when the class loads.
     */
    private static String[] optionLabels = new String[] {
        ResourceHelper.getString(R.string.option_on),
        ResourceHelper.getString(R.string.label_notification_silent),
        ResourceHelper.getString(R.string.option_off)
    };
    
    /**
     * The buddy whose settings this view edits. It is set only by the constructor and used as the
     * key for every manager call.
     */
    int userId;
    ConfirmBoxCallback viewHost;
    /**
     * Kept in a field so onDestroy can drop the reference.
     */
    BBSpinnerControl notificationSpinner;
    
    private LinearLayout panelLayout;

    // toggles the always-on-top flag of this chat in the recent list
    void setAlwaysOnTop(boolean onTop) {
        // Reads the current option bits so that other flags stored for this user are kept.
        int option = RecentChatManager.getInstance().getUserOption(userId);
        // Turning on ORs the flag bit in, and turning off toggles it with XOR. For example, with a
        // flag bit of 4 and stored options of 5, on gives 5 and off gives 1.
        int newOption = onTop ? option | BBRecentInfo.OPTION_ALWAYS_ON_TOP : option ^ BBRecentInfo.OPTION_ALWAYS_ON_TOP;
        RecentChatManager.getInstance().setUserOption(userId, newOption);
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_configuration_saved));
        // Fired with no payload, after the new bits are saved.
        AuthEvents.getInstance().getRecentChatUpdated().fire(null);
    }

    void clearChatHistory() {
        // Removes the stored session first, then fires the history-cleared event with the id boxed
        // as an Integer.
        ChatMessageManager.getInstance().removeChatSession(userId);
        ChatEvents.getInstance().getHistoryCleared().fire(Integer.valueOf(userId));
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.chat_history_cleaned));
        // The gallery session key "chat.<userId>" matches the key BTBuddyChatView uses when it
        // saves gallery records for images it sends.
        GallerySessionManager.getInstance().getSession("chat." + userId).clearImages();
    }

    void setNotificationEnabled(boolean enabled) {
        // The stored flag is the inverse of the argument: enabled stores 0 (not muted) and
        // disabled stores 1.
        BuddyCache.getInstance().setMuteFlag(userId, enabled ? 0 : 1);
        AuthEvents.getInstance().getRecentChatUpdated().fire(null);
    }

    public BTBuddyChatConfigView(Context context, int userId) {
        super(context);
        this.userId = userId;
    }
    

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_chat_config;
    }
    
    /**
     * Returns whether the user is still in the buddy cache. As a side effect it finishes the
     * hosting activity when the user is not, so callers must return at once on false.
     */
    private boolean checkBuddyExists() {
        boolean buddyExists = BuddyCache.getInstance().isBuddy(userId);
        if (!buddyExists) {
            finishActivity();
        }
        return buddyExists;
    }

    @Override
    public void onViewInit() {
        
        super.onViewInit();
        if (!checkBuddyExists()) {
            return;
        }
        this.setCaption(ResourceHelper.getString(R.string.title_chat_options));
        
        ViewHelper.setOnClick(this, R.id.clear_history, new ClearMessagesClickListener(this));
        
        
        /**
         * assign the top setting
         */
        ViewHelper.setCheckedWithListener(this, R.id.buddy_chat_config_top_setting_area, R.id.top_setting, 
                (RecentChatManager.getInstance().getUserOption(this.userId) & BBRecentInfo.OPTION_ALWAYS_ON_TOP) > 0,
                new ToggleCheckedListener(this));
        
        
        //configure the notification spinner
        notificationSpinner = (BBSpinnerControl)findViewById(R.id.notification_setting);
        for (String optionLabel: optionLabels) {
            notificationSpinner.addItem(optionLabel);
        }
        
        boolean buddyMuted = BuddyCache.getInstance().isBuddyMuted(userId);
        boolean silentMode = (BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3);
        // Mute takes priority over silent mode. A muted buddy shows "off" (2) even if
        // notificationMode is 3. Otherwise mode 3 shows "silent" (1) and any other mode shows "on"
        // (0). For example, not muted with mode 3 gives 1.
        int selection = buddyMuted ? 2: (silentMode ? 1 : 0);
        
        notificationSpinner.setSelection(selection);
        notificationSpinner.refreshDropDown();

        // The listener is attached only after setSelection, so the initial selection is made with
        // no listener registered.
        notificationSpinner.setOnItemSelectedListener(new NotificationModeSelectListener(this));
        ViewHelper.setOnClick(this, R.id.bg_image, new BackgroundSelectClickListener(this));
        
        ViewHelper.setOnClick(this, R.id.export_btn, new LoadingClickListener(this));
        
        // The panel is a rounded white box holding a one-row table: the buddy's avatar, then an
        // add button, each avatarSize pixels square.
        panelLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 
                LinearLayout.LayoutParams.MATCH_PARENT);
        DisplayUtil.init();
        // Sizes of 5 and 10 are converted with DisplayUtil.toPixels. The 10 value also serves as
        // the panel's top margin and as the gap to the right of the avatar.
        int margin = DisplayUtil.toPixels(5);
        DisplayUtil.init();
        int padding = DisplayUtil.toPixels(10);
        params.setMargins(0, padding, 0, margin);
        panelLayout.setLayoutParams(params);
        panelLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_panel_bg_white));
        panelLayout.setPadding(margin, padding, margin, padding);
        panelLayout.setGravity(Gravity.CENTER_HORIZONTAL);
     
        TableLayout button_list = new TableLayout(getContext());
        LinearLayout.LayoutParams tble_list_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        TableRow imgItem = new TableRow(getContext());
        TableLayout.LayoutParams btn_layout_params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        
        BBUserAvatarControl owner = new BBUserAvatarControl(getContext());
        owner.setUserId(userId);
        DisplayUtil.init();
        int avatarSize = DisplayUtil.toPixels(55);
        TableRow.LayoutParams btn_param = new TableRow.LayoutParams(avatarSize, avatarSize);
        // The right margin separates the avatar from the add button that follows it in the row.
        btn_param.setMargins(0, 0, padding, 0);
        imgItem.addView(owner, btn_param);
        
        ImageButton addbuddy = new ImageButton(getContext());
        addbuddy.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.chat_settings_add_btn));
        imgItem.addView(addbuddy, new TableRow.LayoutParams(avatarSize, avatarSize));
        
        button_list.addView(imgItem, btn_layout_params);
        panelLayout.addView(button_list, tble_list_params);
        
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.container);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inserted at child index 2 of the layout's container, so it follows that container's
        // first two children. addView throws if the container has fewer than two children.
        mainLayout.addView(panelLayout, 2);
        
        addbuddy.setOnClickListener(new ChatCreateClickListener(this));
    }
    
    @Override
    public void onShowView(){
        super.onShowView();
        if (!checkBuddyExists()) {
            return;
        }
        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getUserConfig(userId);
        String postfix = chatConfig.background;
        // An empty background string shows the default drawable.
        if (!TextUtils.isEmpty(postfix)) {
            // A value containing a colon selects a built-in drawable by the text after the first
            // colon. For example, "x:_1" selects app_dlg_lib1. Suffixes other than _0, _1 and _2
            // leave the preview unchanged.
            if (postfix.split(":").length > 1) {
                String bg_image = postfix.split(":")[1];
                if (bg_image.equals("_0")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
                }
                if (bg_image.equals("_1")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib1);
                }
                if (bg_image.equals("_2")) {
                    ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib2);
                }
            } else {
                // postfix is an image path
                Bitmap thumbnail = ChatImageStore.getInstance().loadThumbnail(postfix, 240, 96);
                // Any value without a colon is treated as an image path and shown as a 240 by 96
                // thumbnail.
                ViewHelper.setImageBitmap2(this, R.id.bg_image, thumbnail);
            }
        } else {
            ViewHelper.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
        }
    }
    
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Drops the spinner reference when the view is destroyed.
        notificationSpinner = null;
    }
}
