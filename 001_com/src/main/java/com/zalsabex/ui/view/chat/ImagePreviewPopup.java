/*
 * Full-screen black popup that previews one chat image and, for a whisper item, runs a countdown
 * that closes it. showAtLocation loads the image and registers the timer listeners from info,
 * which must be set before that call. When the timer manager reports the tag finished, onFinish
 * dismisses the popup, and the dismiss callback then removes both listeners.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.FinishListener;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.TimerManager;
import com.veltenex.model.AppInfoData;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.ui.base.PopupDismissCallback;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBWhisperTimerView;

final class ImagePreviewPopup extends BBBasePopupWindow implements FinishListener, PopupDismissCallback {
    final BTChatView chatView;

    public ImagePreviewPopup(BTChatView chatView, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.chatView = chatView;
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        imageView = (BBImageBrowserImageView) contentView.findViewById(R.id.imageView);
        timerView = (BBWhisperTimerView) contentView.findViewById(R.id.whispter_timer);
        setDismissCallback(this);
    }

    /**
     * How the fields are used here: appId is the image path, a summary of gif selects GIF loading,
     * active marks a whisper item, sortOrder is its countdown, and displayName is the timer tag.
     */
    AppInfoData info;
    BBImageBrowserImageView imageView;
    BBWhisperTimerView timerView;

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if ("gif".equals(info.summary)) {
            imageView.loadImagePath(info.appId);
        } else {
            imageView.setImageBitmapFile(info.appId);
        }

        if (info.active) { // whisper
            timerView.setTimeCount(info.sortOrder);
            TimerManager.getInstance().addTickListener(info.displayName, timerView);
            TimerManager.getInstance().addFinishListener(info.displayName, this);
        } else {
            timerView.clearTimer();
        }
        
        // Showing is skipped when the parent's activity is no longer alive.
        if (LogoutManager.isActivityAlive(parent.getContext())) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public final void onFinish(String tag) {
        dismiss();
    }

    /**
     * Removal uses the same tag and objects that showAtLocation registered.
     */
    @Override
    public final void onPopupDismissed() {
        TimerManager.getInstance().removeTickListener(info.displayName, timerView);
        TimerManager.getInstance().removeFinishListener(info.displayName, this);
    }

}
