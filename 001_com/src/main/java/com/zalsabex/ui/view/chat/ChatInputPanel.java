/*
 * Manages the chat input area's two bottom popups, the sticker panel and the whisper-timer wheel,
 * along with the emoticon helper view that reserves their height in the layout when the soft
 * keyboard is hidden. Keyboard height reports set the panel height and the keyboardShowing flag.
 * The emoji button and the whisper timer labels each toggle one popup and close the other, and the
 * dismiss listeners hide the helper once neither popup is showing. The whisper seconds are shared
 * with BTChatView and with the global chat config. After release no other method may be called,
 * because release nulls the views those methods use.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.sticker.BTStickerMenuPanel;
import com.veltenex.ui.control.wheel.WheelView;
import com.veltenex.ui.control.wheel.adapters.WheelTextAdapter;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public final class ChatInputPanel implements
        View.OnClickListener,
        View.OnKeyListener {

    /**
     * Starting height. applyPanelHeight keeps it only if it exceeds 100.
     */
    private static final int DEFAULT_HEIGHT = DimensionConstants.sizeTen * 23;

    private Context context;
    BTChatView chatView;
    BTStickerMenuPanel stickerPanel;

    ImageButton emojiOptionButton;
    TextView whisperTimerView;
    TextView voiceWhisperTimerView;

    BTEmojiEditText chatEditText;
    View emoticonHelperView;

    WheelView wheelView;

    BBBasePopupWindow stickerPopup;
    BBBasePopupWindow wheelPopup;

    private View.OnClickListener whisperTimerClickListener = new StickerPanelClickListener(this);

    /**
     * Height used for both popups and for the helper view. Only values above 100 are ever stored
     * here.
     */
    int panelHeight;
    int keyboardHeight = 0;
    /**
     * True when the last keyboard height report was above 100.
     */
    boolean keyboardShowing;

    InputPanelListener callback;

    /**
     * Undoes showEmoticonHelper: it hides the helper and removes this panel as key listener, so
     * the panel stops receiving back-key events.
     */
    static void hideEmoticonHelper(ChatInputPanel panel) {
        panel.emoticonHelperView.setVisibility(View.GONE);
        panel.chatEditText.setOnKeyListener(null);
        panel.chatView.setOnKeyListener(null);
        panel.chatView.setFocusableInTouchMode(false);
    }

    public ChatInputPanel(Context context, BTChatView chatView, InputPanelListener callback) {
        this.context = context;
        this.chatView = chatView;

        this.stickerPanel = new BTStickerMenuPanel(this.context);
        this.stickerPanel.show();
        // Must run before the wheel popup is built, because it creates the wheelView that popup
        // wraps.
        this.initWhisperViews();

        this.emojiOptionButton = (ImageButton)this.chatView.findViewById(R.id.emoji_option);
        this.emojiOptionButton.setOnClickListener(this);
        this.chatEditText = (BTEmojiEditText)this.chatView.findViewById(R.id.buddy_chat_content);
        this.chatEditText.setOnClickListener(new PanelDismissClickListener(this));
        // Looked up before applyPanelHeight runs, because that method sets this view's layout
        // params.
        this.emoticonHelperView = this.chatView.findViewById(R.id.emoticon_helper);

        // panelHeight is still 0 at this point. Both popups are given the current height again
        // each time they are shown.
        this.stickerPopup = new BBBasePopupWindow(this.stickerPanel, ViewGroup.LayoutParams.MATCH_PARENT, this.panelHeight, false);
        this.stickerPopup.setDismissCallback(new StickerPanelDismissListener(this));
        this.wheelPopup = new BBBasePopupWindow(this.wheelView, ViewGroup.LayoutParams.MATCH_PARENT, this.panelHeight, false);
        this.wheelPopup.setDismissCallback(new EmojiPanelDismissListener(this));

        // If DEFAULT_HEIGHT is 100 or less, panelHeight stays 0 until a keyboard report above 100
        // arrives.
        this.applyPanelHeight(DEFAULT_HEIGHT);
        this.callback = callback;
    }

    /**
     * Copies whisperSeconds from the global chat config into chatView and shows it on both timer
     * labels. It then builds a fresh wheel whose item index is seconds minus one, so 5 seconds
     * selects item 4.
     */
    final void initWhisperViews() {
        this.chatView.whisperSeconds = BBSettingsConfigManager.getInstance().getGlobalChatConfig().whisperSeconds;
        this.whisperTimerView = (TextView) this.chatView.findViewById(R.id.whispter_timer);
        this.whisperTimerView.setText("" + this.chatView.whisperSeconds);
        this.whisperTimerView.setOnClickListener(whisperTimerClickListener);

        this.voiceWhisperTimerView = (TextView) this.chatView.findViewById(R.id.voice_whispter_timer);
        this.voiceWhisperTimerView.setText("" + this.chatView.whisperSeconds);
        this.voiceWhisperTimerView.setOnClickListener(whisperTimerClickListener);

        this.wheelView = new WheelView(this.context);

        WheelTextAdapter adapter = new WheelTextAdapter(this.context, 1, 15);
        this.wheelView.setViewAdapter(adapter);
        this.wheelView.setLabel(ResourceHelper.getString(R.string.label_seconds_long));
        this.wheelView.setCurrentItem(this.chatView.whisperSeconds - 1);
        this.wheelView.addChangedListener(new WhisperTimerWheelListener(this));
    }

    public final void dismissWheelPopup() {
        this.wheelPopup.dismiss();
    }

    public final void dismissAllPopups() {
        this.stickerPopup.dismiss();
        this.wheelPopup.dismiss();
    }

    /**
     * Heights of 100 or less are ignored, so a hidden keyboard reporting 0 keeps the previous
     * panel height. A stored height also resizes the helper view and hides it.
     */
    private void applyPanelHeight(final int candidateHeight) {
        if (candidateHeight > 100) {
            this.panelHeight = candidateHeight;
            LinearLayout.LayoutParams contentViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.panelHeight);
            this.emoticonHelperView.setLayoutParams(contentViewLayout);
            this.emoticonHelperView.setVisibility(View.GONE);
        }
    }

    /**
     * A report below 100 closes both popups, while one above 100 marks the keyboard as shown and
     * becomes the panel height. Example: a report of 800 gives keyboardShowing true and
     * panelHeight 800; a later report of 0 closes the popups, clears the flag and keeps
     * panelHeight at 800. A report of exactly 100 neither closes the popups nor counts as showing.
     */
    public final void onKeyboardHeightChanged(int keyboardHeight) {
        if (keyboardHeight < 100) {
            this.stickerPopup.dismiss();
            this.wheelPopup.dismiss();
        }

        this.keyboardHeight = keyboardHeight;
        if (this.keyboardHeight > 100) {
            this.keyboardShowing = true;
            this.applyPanelHeight(this.keyboardHeight);
        } else {
            this.keyboardShowing = false;
        }
    }

    @Override
    public final void onClick(View v) {
        if (!stickerPopup.isShowing()) {
            stickerPopup.setHeight(panelHeight);

            // With the keyboard up, the helper stays hidden and the button switches to the keypad
            // icon. Otherwise the helper reserves room below the input and the button keeps the
            // sticker icon.
            if (this.keyboardShowing) {
                this.emoticonHelperView.setVisibility(View.GONE);
                ((ImageButton)v).setImageDrawable(ResourceHelper.getDrawable(R.drawable.gradient_icon_keypad_bright));
            } else {
                this.showEmoticonHelper();
                ((ImageButton)v).setImageDrawable(ResourceHelper.getDrawable(R.drawable.sticker_icon_btn));
            }
            this.stickerPopup.showAtLocation(this.chatView, Gravity.BOTTOM, 0, 0);
            // Only one popup shows at a time, so opening the sticker popup closes the wheel.
            if (this.wheelPopup.isShowing()) {
                this.wheelPopup.dismiss();
            }
            this.callback.dismissPanel();
        } else {
            this.stickerPopup.dismiss();
            this.callback.dismissPanel();
        }
    }

    /**
     * Drops the panel's view and popup references without dismissing the popups. Every other
     * method uses these fields, so none of them may be called afterwards.
     */
    public final void release() {
        this.chatEditText.setOnClickListener(null);
        this.emoticonHelperView = null;
        this.chatView = null;
        this.chatEditText = null;
        this.stickerPopup = null;
        this.wheelPopup = null;
        this.wheelView = null;
        this.stickerPanel = null;
        this.context = null;
        this.emoticonHelperView = null;
        this.emojiOptionButton = null;
        this.whisperTimerView = null;
        this.voiceWhisperTimerView = null;
    }

    /**
     * Besides showing the helper, this makes chatView focusable in touch mode and registers this
     * panel as key listener on both chatView and the edit text, so onKey can catch the back key.
     */
    final void showEmoticonHelper() {
        this.emoticonHelperView.setVisibility(View.VISIBLE);
        this.chatEditText.requestFocus();
        this.chatEditText.setOnKeyListener(this);
        this.chatView.setFocusableInTouchMode(true);
        this.chatView.setOnKeyListener(this);
        this.chatView.requestLayout();
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the first release of the back key and ignores repeats. It closes both
        // popups and consumes the event; every other key passes through unhandled.
        if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.stickerPopup.dismiss();
            this.wheelPopup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public final void dismissPopups() {
        this.stickerPopup.dismiss();
        this.wheelPopup.dismiss();
    }
}
