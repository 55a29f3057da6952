/*
 * Chat item view for a sticker. createView removes the base bubble background and returns a
 * sticker image view, and refreshState removes that background again after the base refresh.
 * getLockedUIView instead shows a sticker icon on the remote bubble background. updateBackground
 * picks between no background and that bubble from alignment and whisperVisited.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBStickerItemUIView extends BBBaseItemUIView
{
    private BTStickerImageView stickerView;

    public BBStickerItemUIView(Context context)
    {
        super(context);
    }

    /**
     * The alignment argument is not passed on; the base always gets Gravity.LEFT.
     */
    public BBStickerItemUIView(Context context, int alignment)
    {
        super(context, Gravity.LEFT);
    }

    @Override
    protected final View createView(Context context)
    {
        getBubble().setBackgroundDrawable(null);
        stickerView = new BTStickerImageView(context);
        // The preload drawable is shown both while the sticker loads and when it fails.
        stickerView.setDefaultImageResId(R.drawable.sticker_preload);
        stickerView.setErrorImageResId(R.drawable.sticker_preload);
        stickerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Minimum width is 10 × sizeTen and the height is fixed at 15 × sizeTen. The width
        // otherwise wraps the image, up to the limit from applyMaxWidth.
        stickerView.setMinimumWidth(DimensionConstants.sizeTen * 10);
        stickerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimensionConstants.sizeTen * 15));
        return stickerView;
    }

    @Override
    protected View getLockedUIView()
    {
        getBubble().setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_remote_bubble_bg));
        ImageView imageItem = new ImageView(getContext());
        imageItem.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_w_sticker));
        return imageItem;
    }

    @Override
    protected final void refreshState()
    {
        super.refreshState();
        // Runs after super.refreshState so any background the base sets there is cleared.
        getBubble().setBackgroundDrawable(null);
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        stickerView.setMaxWidth(maxWidth);
    }

    public void setStickerName(String stickerName)
    {
        stickerView.setStickerInfo(stickerName, 2);
    }

    @Override
    public View getClickableView()
    {
        return stickerView;
    }

    @Override
    protected final boolean hasDefaultBubble()
    {
        return false;
    }

    public final void updateBackground()
    {
        // The condition reduces to this: no background unless alignment is RIGHT and
        // whisperVisited is false, which gets the remote bubble. For example, RIGHT and not
        // visited gives the bubble, while LEFT gives none whether visited or not.
        if ((alignment == Gravity.RIGHT && whisperVisited) || alignment != Gravity.RIGHT)
        {
            getBubble().setBackgroundDrawable(null);
        }
        else
        {
            getBubble().setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_remote_bubble_bg));
        }
    }
}
