package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.media.ImageCache;
import com.veltenex.util.DimensionConstants;

/**
 * Game server message cell: thumbnail, title and text a game's server sent, with the game's tag.
 */
public class BBGameServerMsgItemUIView extends BBBaseGameItemUIView
{
    private LinearLayout cardView;
    private NetworkImageView thumbView;
    private TextView titleText;
    private TextView descriptionText;

    public BBGameServerMsgItemUIView(Context context)
    {
        super(context);
    }

    public BBGameServerMsgItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        thumbView = new NetworkImageView(context);
        thumbView.setDefaultImageResId(R.drawable.game_default_icon);
        thumbView.setErrorImageResId(R.drawable.game_default_icon);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(thumbView, new LinearLayout.LayoutParams(DimensionConstants.sizeTen * 15, DimensionConstants.sizeTen * 10));
        titleText = new TextView(context);
        titleText.setMaxLines(2);
        titleText.setVisibility(View.GONE);
        cardView.addView(titleText);
        descriptionText = new TextView(context);
        descriptionText.setMaxLines(3);
        descriptionText.setVisibility(View.GONE);
        cardView.addView(descriptionText);
        return cardView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        titleText.setMaxWidth(maxWidth);
        descriptionText.setMaxWidth(maxWidth);
    }

    @Override
    public View getClickableView()
    {
        return cardView;
    }

    public void setTitle(String title)
    {
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setDescription(String description)
    {
        descriptionText.setText(description);
        descriptionText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    public void setThumb(String thumbUrl)
    {
        thumbView.setImageUrl(TextUtils.isEmpty(thumbUrl) ? null : thumbUrl, ImageCache.getInstance().getImageLoader());
    }
}
