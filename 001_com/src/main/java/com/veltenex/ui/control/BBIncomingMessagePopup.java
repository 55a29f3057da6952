/*
 * Bottom banner that previews an incoming chat message inside a given FrameLayout, with an arrow
 * icon and single-line text cut off with an ellipsis. show and hide add and remove the view from
 * that parent. Both are guarded by the shown flag, so repeated calls do nothing, and
 * detachFromParent turns both into no-ops by dropping the parent. setInfo reduces a ChatItem to a
 * short label, using bracketed type names for non-text items, and setText prefixes the sender. A
 * click fires the popup-clicked chat event and posts PopupDismissTask to the main thread.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ContactItem;
import com.veltenex.chat.item.ImageItem;
import com.veltenex.chat.item.LocationItem;
import com.veltenex.chat.item.StickerItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBIncomingMessagePopup extends LinearLayout implements View.OnClickListener {
    private FrameLayout parentView;
    /**
     * Records whether this view is currently added to parentView, keeping adds and removes
     * balanced.
     */
    private boolean shown;
    private ImageView iconView;
    private TextView textView;

    public BBIncomingMessagePopup(Context context, FrameLayout parent) {
        super(context);
        parentView = parent;
        this.setOrientation(HORIZONTAL);
        this.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_common_popup_bg));
        this.setPadding(DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen);
        this.setClickable(true);
        this.setFocusable(true);
        this.setOnClickListener(this);
        iconView = new ImageView(context);
        // The back arrow drawable, rotated 270 degrees through DiskCache.
        iconView.setImageDrawable(DiskCache.getRotatedDrawable(DrawableIds.back_btn_left, 270));
        iconView.setPadding(0, 0, DimensionConstants.sizeTen, 0);
        addView(iconView,new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示
     */
    public final void show(int bottomMargin) {
        // Nothing happens without a parent or when the popup is already shown. Otherwise it is
        // added at the bottom, full width, with the given bottom margin in pixels.
        if (parentView == null) {
            return;
        }
        if (shown) {
            return;
        }
        shown = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = bottomMargin;
        parentView.addView(this, params);
    }

    /**
     * 隐藏
     */
    public final void hide() {
        // Mirrors show: the view is removed only while it is shown and a parent is still set.
        if (parentView == null) {
            return;
        }
        if (!shown) {
            return;
        }
        shown = false;
        parentView.removeView(this);
    }

    /**
     * 是否显示
     */
    public Boolean getIsShown() {
        // Boxed from the primitive flag, so it is never null.
        return shown;
    }

    /**
     * 设置消息
     */
    public void setText(String from, String message) {
        // Example: from "A" with message "hi" gives "A : hi".
        textView.setText(from + " : " + message);
    }

    /**
     * 设置为null
     */
    public final void detachFromParent() {
        // After this, show and hide return at once. A popup that is already added is not removed
        // here.
        parentView = null;
    }

    @Override
    public void onClick(View v) {
        // Fires with a null argument, then dismisses through a posted task instead of directly.
        ChatEvents.getInstance().getIncomingMsgPopupClicked().fire(null);
        MainThread.getInstance().post(new PopupDismissTask(this));
    }

    /**
     * 设置消息内容
     */
    public void setInfo(String from, ChatItem message) {
        String text = null;
        // Whisper mode is checked first, so a whispered message of any type shows only the whisper
        // label and never its content.
        if (message.inWhisperMode()) {
            text = "["+ResourceHelper.getString(StringResources.label_whisper)+"]";
        }
        else if (message instanceof TextItem) {
            text = ((TextItem)message).getText();
        }
        else if (message instanceof ContactItem) {
            text = "["+ResourceHelper.getString(StringResources.text_chat_history_contact_info)+"]";
        }
        else if (message instanceof ImageItem) {
            // Images whose info extra is "doodle" get the doodle label; all other images get the
            // generic image label.
            if (((ImageItem) message).getImageInfo().getExtra().equals("doodle")) {
                text = "["+ResourceHelper.getString(StringResources.text_chat_history_doodle)+"]";
            } else {
                text = "["+ResourceHelper.getString(StringResources.text_chat_history_image)+"]";
            }
        }
        else if (message instanceof LocationItem) {
            text = "["+ResourceHelper.getString(StringResources.title_location)+"]";
        }
        else if (message instanceof StickerItem) {
            text = "["+ResourceHelper.getString(StringResources.text_chat_history_sticker)+"]";
        }
        else if (message instanceof VoiceItem) {
            text = "["+ResourceHelper.getString(StringResources.text_chat_history_voice_note)+"]";
        }
        else {
            // Any other ChatItem type falls back to the generic message label.
            text = "["+ResourceHelper.getString(StringResources.bt_message)+"]";
        }
        this.setText(from, text);
    }
}
