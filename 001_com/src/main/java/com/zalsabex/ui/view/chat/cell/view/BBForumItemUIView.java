package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.media.ImageCache;
import com.veltenex.util.DimensionConstants;

/**
 * Shared forum post cell: thumbnail, title and the start of the post; a tap opens the thread.
 */
public class BBForumItemUIView extends BBBaseItemUIView
{
    private LinearLayout cardView;
    private NetworkImageView thumbView;
    private TextView titleText;
    private TextView contentText;

    public BBForumItemUIView(Context context)
    {
        super(context);
    }

    public BBForumItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.HORIZONTAL);
        thumbView = new NetworkImageView(context);
        thumbView.setDefaultImageResId(R.drawable.hive_forums_icon);
        thumbView.setErrorImageResId(R.drawable.hive_forums_icon);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(thumbView, new LinearLayout.LayoutParams(DimensionConstants.sizeTen * 5, DimensionConstants.sizeTen * 5));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(DimensionConstants.sizeFive, 0, 0, 0);
        titleText = new TextView(context);
        titleText.setMaxLines(2);
        texts.addView(titleText);
        contentText = new TextView(context);
        contentText.setMaxLines(3);
        texts.addView(contentText);
        cardView.addView(texts);
        return cardView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        titleText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 6);
        contentText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 6);
    }

    @Override
    public View getClickableView()
    {
        return cardView;
    }

    public void setData(ForumItem post)
    {
        titleText.setText(post.getTitle());
        contentText.setText(post.getContent());
        contentText.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        thumbView.setImageUrl(TextUtils.isEmpty(post.getThumbUrl()) ? null : post.getThumbUrl(), ImageCache.getInstance().getImageLoader());
        cardView.setOnClickListener(new ForumPostClickListener(this, post));
    }
}
