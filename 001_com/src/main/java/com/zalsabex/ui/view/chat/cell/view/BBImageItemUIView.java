package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.BBImageThumbView;
import com.veltenex.media.ImageCache;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

/**
 * Image cell: the thumbnail (from the image cache, else the file server) that a tap opens in full,
 * an optional caption and the badge of the app that sent it.
 */
public class BBImageItemUIView extends BBBaseItemUIView
{
    private View thumbView;
    private BBImageThumbView imageView;
    private TextView titleView;
    private LinearLayout appInfoView;
    private NetworkImageView appIconView;
    private TextView appNameView;

    public BBImageItemUIView(Context context)
    {
        super(context);
    }

    public BBImageItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        thumbView = createThumbView(context);
        // the thumbnail sizes itself in a RelativeLayout while its picture loads
        RelativeLayout thumbFrame = new RelativeLayout(context);
        thumbFrame.addView(thumbView, new RelativeLayout.LayoutParams(DimensionConstants.sizeTen * 15, DimensionConstants.sizeTen * 15));
        column.addView(thumbFrame);

        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        column.addView(titleView);

        appInfoView = new LinearLayout(context);
        appInfoView.setOrientation(LinearLayout.HORIZONTAL);
        appInfoView.setGravity(Gravity.CENTER_VERTICAL);
        appIconView = new NetworkImageView(context);
        appInfoView.addView(appIconView, new LinearLayout.LayoutParams(DimensionConstants.sizeFifteen, DimensionConstants.sizeFifteen));
        appNameView = new TextView(context);
        appNameView.setPadding(DimensionConstants.sizeFive, 0, 0, 0);
        appInfoView.addView(appNameView);
        appInfoView.setVisibility(View.GONE);
        column.addView(appInfoView);
        return column;
    }

    /** The view that shows the picture; remote images of public accounts bring their own. */
    protected View createThumbView(Context context)
    {
        imageView = new BBImageThumbView(context);
        imageView.setImageResource(R.drawable.image_preload);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public View getThumbView()
    {
        return thumbView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        if (imageView != null)
        {
            imageView.setMaxWidth(maxWidth);
        }
        titleView.setMaxWidth(maxWidth);
    }

    @Override
    public View getClickableView()
    {
        return getThumbView();
    }

    public void setImageInfo(String key, String path)
    {
        imageView.setImagePath(path);
        imageView.setThumbPath(key);
    }

    /** The sub meta tag (a "gif" opens as one) and the time of the message come along with the picture. */
    public void setImageInfo(String key, String path, String subMetaTag, long createTime)
    {
        imageView.setTag(subMetaTag);
        imageView.setTimeStamp(createTime);
        setImageInfo(key, path);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setAppInfo(String name, String iconUrl)
    {
        appNameView.setText(name);
        appIconView.setImageUrl(iconUrl, ImageCache.getInstance().getImageLoader());
        appInfoView.setVisibility(View.VISIBLE);
    }

    public void hideAppInfo()
    {
        appInfoView.setVisibility(View.GONE);
    }

    public void clearAppInfo()
    {
        appNameView.setText("");
        appIconView.setImageUrl(null, ImageCache.getInstance().getImageLoader());
        hideAppInfo();
    }

    /** Puts back the bubble of the row's side. */
    public final void updateBackground()
    {
        getBubble().setBackgroundDrawable(ResourceHelper.getDrawable(alignment == Gravity.RIGHT
                ? R.drawable.zalsabex_bubble_bg : R.drawable.zalsabex_remote_bubble_bg));
    }
}
