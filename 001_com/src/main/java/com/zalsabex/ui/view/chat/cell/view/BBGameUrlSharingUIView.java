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
 * Shared game link cell: thumbnail, title and caption; a tap opens the link in the web view.
 */
public class BBGameUrlSharingUIView extends BBBaseGameItemUIView
{
    private LinearLayout cardView;
    private NetworkImageView thumbView;
    TextView titleText;
    private TextView captionText;
    String url;
    int paid;
    int serviceId;

    public BBGameUrlSharingUIView(Context context)
    {
        super(context);
    }

    public BBGameUrlSharingUIView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.HORIZONTAL);
        thumbView = new NetworkImageView(context);
        thumbView.setDefaultImageResId(R.drawable.web_thumbnail);
        thumbView.setErrorImageResId(R.drawable.web_thumbnail);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(thumbView, new LinearLayout.LayoutParams(DimensionConstants.sizeTen * 5, DimensionConstants.sizeTen * 5));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(DimensionConstants.sizeFive, 0, 0, 0);
        titleText = new TextView(context);
        titleText.setMaxLines(2);
        texts.addView(titleText);
        captionText = new TextView(context);
        captionText.setMaxLines(3);
        texts.addView(captionText);
        cardView.addView(texts);
        cardView.setOnClickListener(new GameUrlClickListener(this, context));
        return cardView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        titleText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 6);
        captionText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 6);
    }

    @Override
    public View getClickableView()
    {
        return cardView;
    }

    /** Shows the shared page: its title (the url when it has none), caption and thumbnail. */
    public void setInfo(String title, String caption, String thumbUrl, String url, int serviceId)
    {
        this.url = url;
        this.serviceId = serviceId;
        titleText.setText(TextUtils.isEmpty(title) ? url : title);
        captionText.setText(caption);
        captionText.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        thumbView.setImageUrl(TextUtils.isEmpty(thumbUrl) ? null : thumbUrl, ImageCache.getInstance().getImageLoader());
    }
}
