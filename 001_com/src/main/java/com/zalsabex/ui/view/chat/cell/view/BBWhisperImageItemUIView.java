/*
 * Whisper image item that shows a "hold to view" label. Once the image is stored locally, it fires
 * a DisplayWhisperImage event carrying the message key, the image and thumb references, the
 * remaining time and the whisper tag. setImageInfo or setImageUrl set the image references and
 * either mark the image ready or start a download whose callback sets imageReady and resets the
 * label. refreshState and onBindRefresh call showWhisperImage only when imageReady is true. The
 * first view starts a TimerManager countdown keyed by messageKey, and later views read its
 * remaining time.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.TimerManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.AppInfoData;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;

public class BBWhisperImageItemUIView extends BBBaseItemUIView
{
    /**
     * thumbUrl and imageUrl hold the raw values after setImageInfo but MD5 hashes after
     * setImageUrl. The events pass on whichever form was set last.
     */
    private String thumbUrl;
    String imageUrl;
    boolean imageReady = false;
    /**
     * The alignment exactly as given to the constructor. This class passes it to the base
     * unchanged and uses it to pick the case in showWhisperImage.
     */
    private int rowAlignment;
    private String whisperTag;
    TextView holdLabel;

    public BBWhisperImageItemUIView(Context context, int alignment, String whisperTag)
    {
        super(context, alignment);
        this.rowAlignment = alignment;
        this.whisperTag = whisperTag;
    }

    @Override
    protected final View createView(Context context)
    {
        holdLabel = new TextView(getContext());
        // This padding and the drawable padding below are raw pixels, not scaled dimensions.
        holdLabel.setPadding(10, 20, 10, 20);
        holdLabel.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.icon_w_image), null, null, null);
        holdLabel.setCompoundDrawablePadding(10);
        holdLabel.setSingleLine();
        holdLabel.setEllipsize(TextUtils.TruncateAt.END);
        holdLabel.setTextAppearance(getContext(), R.style.whisper_lock_text);
        holdLabel.setText(ResourceHelper.getString(R.string.label_hold_to_view));
        // The label is neither focusable nor clickable, so the touch listener alone handles
        // presses.
        holdLabel.setFocusableInTouchMode(false);
        holdLabel.setFocusable(false);
        holdLabel.setClickable(false);
        holdLabel.setOnTouchListener(new ImageTouchListener(this));

        return holdLabel;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        holdLabel.setMaxWidth(maxWidth);
    }

    @Override
    protected final void refreshState()
    {
        if (imageReady)
        {
            showWhisperImage();
        }
    }

    @Override
    protected final void onBindRefresh()
    {
        if (imageReady)
        {
            showWhisperImage();
        }
    }

    final void showWhisperImage()
    {
        // There are three cases. Right-aligned and not viewed: fire inactive, with no timer.
        // Viewed: fire with the remaining time, and only while time is left. First view: mark
        // viewed, start the countdown and fire.
        if (rowAlignment == Gravity.RIGHT && whisperVisited == false)
        {
            AppInfoData infoData = new AppInfoData();
            infoData.displayName = messageKey;
            infoData.appId = imageUrl;
            infoData.iconUrl = thumbUrl;
            // sortOrder carries the remaining time TimerManager reports for this message key.
            infoData.sortOrder = TimerManager.getInstance().getRemainingTime(messageKey);
            infoData.active = false;
            infoData.summary = whisperTag;
            ChatEvents.getInstance().getDisplayWhisperImage().fire(infoData);
        }
        else if (whisperVisited)
        {
            AppInfoData infoData = new AppInfoData();
            infoData.displayName = messageKey;
            infoData.appId = imageUrl;
            infoData.iconUrl = thumbUrl;
            infoData.sortOrder = TimerManager.getInstance().getRemainingTime(messageKey);
            infoData.active = true;
            infoData.summary = whisperTag;

            // Once the countdown has reached 0 or below, nothing is fired and the item stays as
            // the label.
            if (infoData.sortOrder > 0)
            {
                ChatEvents.getInstance().getDisplayWhisperImage().fire(infoData);
            }
        }
        else
        {
            whisperVisited = true;
            // 15 is the fallback count when the view has no ChatItem tag; otherwise the item's own
            // whisper count is used.
            int finishTime = 15;
            // The view tag must be a ChatItem or null, because any other type fails this cast.
            ChatItem tag = (ChatItem) getTag();
            if (tag != null)
            {
                finishTime = tag.getWhisperTimeCount();
                tag.setWhisper(7);
            }

            // The timer view is added as tick listener before startTimer, as in setWhisperVisited,
            // so it shows every tick; TimerManager itself ends the message.
            whisperTimer.setTimeCount(finishTime);
            TimerManager.getInstance().addTickListener(messageKey, whisperTimer);

            AppInfoData infoData = new AppInfoData();
            infoData.displayName = messageKey;
            infoData.appId = imageUrl;
            infoData.iconUrl = thumbUrl;
            // Sends the full finishTime because the timer has not started yet. For example, with
            // no tag the event carries 15.
            infoData.sortOrder = finishTime;
            infoData.active = true;
            infoData.summary = whisperTag;

            ChatEvents.getInstance().getDisplayWhisperImage().fire(infoData);
            TimerManager.getInstance().startTimer(messageKey, finishTime);
        }
    }

    public void setImageInfo(String thumbnail, String image)
    {
        imageUrl = image;
        thumbUrl = thumbnail;
        // With a local file the image is ready at once. Otherwise the label reads downloading, and
        // ImageSaveCallback handles the result.
        if (ChatImageStore.getInstance().hasLocalFile(image))
        {
            imageReady = true;
        }
        else
        {
            imageReady = false;
            holdLabel.setText(ResourceHelper.getString(R.string.bt_downloading));
            AvatarDownloader.getInstance().download(image, new ImageSaveCallback(this));
        }
    }

    /**
     * Both URLs are stored as MD5 hashes. The download gets the original URL plus the hash, and
     * WhisperImageDownloadCallback uses that hash to build the stored file's path. An empty URL
     * leaves the earlier value in place.
     */
    public void setImageUrl(String iconUrl, String imageUrl)
    {
        if (!TextUtils.isEmpty(iconUrl))
        {
            thumbUrl = HashUtil.md5(iconUrl);
        }

        if (!TextUtils.isEmpty(imageUrl))
        {
            this.imageUrl = HashUtil.md5(imageUrl);
            if (ChatImageStore.getInstance().hasLocalFile(this.imageUrl))
            {
                imageReady = true;
            }
            else
            {
                imageReady = false;
                holdLabel.setText(ResourceHelper.getString(R.string.bt_downloading));
                AvatarDownloader.getInstance().download(imageUrl, this.imageUrl, new WhisperImageDownloadCallback(this));
            }
        }
    }

    @Override
    public View getClickableView()
    {
        return holdLabel;
    }

    /**
     * Overloads View.setTag with a String parameter, so a String argument lands here and replaces
     * whisperTag, not the view tag. getTag still returns the view tag.
     */
    public void setTag(String key)
    {
        this.whisperTag = key;
    }
}
