/*
 * Renders a rich-content card in a chat: a bordered box that shows either an icon, title and
 * description block or a single full-width hosted image. createView builds the whole view tree
 * once and keeps a reference to each child. setInfo then fills in the texts and image URLs and
 * picks which of the two blocks is visible. setAppData only stores the JSON and its raw string in
 * package-visible fields, and both images load through the shared ImageCache loader.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.util.ResourceHelper;

import org.json.JSONObject;

public class BBRichContentUIView extends BBBaseItemUIView
{
    /**
     * Raw app data string set by setAppData. It is package-visible, like appData, so classes in
     * the same package can read both.
     */
    String appDataKey;
    JSONObject appData;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;
    private NetworkImageView iconImage;
    private TextView titleView;
    private NetworkImageView remoteImage;
    private TextView descriptionView;

    public BBRichContentUIView(Context context)
    {
        super(context);
    }

    public BBRichContentUIView(Context context, int alignment)
    {
        super(context, Gravity.LEFT);
    }

    public BBRichContentUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected final View createView(final Context context)
    {
        DisplayUtil.init();

        // The card starts at 240 scaled by DisplayUtil, with its height wrapping the content;
        // applyMaxWidth later swaps in new params with the given width.
        int childWidth = DisplayUtil.scaledWidth(240);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(childWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootLayout = new RelativeLayout(context);

        // RIGHT gets the plain border and every other alignment the remote border, so the two
        // sides of a chat look different.
        if (alignment == Gravity.RIGHT)
        {
            rootLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bb_rich_content_border));
        }
        else
        {
            rootLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bb_rich_content_border_remote));
        }
        // spacing comes from the base view. The same value pads the card, separates the icon from
        // the text and sets the icon's size.
        rootLayout.setPadding(spacing, spacing, spacing, spacing);
        rootLayout.setLayoutParams(rootLayoutParams);

        // container for title, description and icon
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rootLayout.addView(contentLayout, contentLayoutParams);

        // icon view
        iconImage = new NetworkImageView(context);
        iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconImage.setPadding(0, 0, spacing, 0);
        // The icon gets a resource id so the title and description can be placed RIGHT_OF it;
        // without an id those RelativeLayout rules would have no anchor.
        iconImage.setId(R.id.default_topic_icon);
        iconImage.setAdjustViewBounds(true);

        // The icon is a fixed square of 12 × spacing on each side, for example 96 px when spacing
        // is 8.
        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(
                spacing * 12,
                spacing * 12);

        iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        contentLayout.addView(iconImage, iconViewParams);

        // title view
        titleView = new TextView(context);
        titleView.setMaxLines(3);
        // This id lets the description be placed BELOW the title.
        titleView.setId(R.id.title_text);
        titleView.setPadding(0, spacing, 0, 0);
        titleView.setTextAppearance(context, R.style.rich_content_title_text);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconImage.getId());
        // The title starts right of the icon, lines up with its top, and holds at most 3 lines
        // ending in an ellipsis.
        titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, iconImage.getId());

        contentLayout.addView(titleView, titleLayoutParams);

        // description view
        descriptionView = new TextView(context);

        // The description sits right of the icon and under the title, capped at 5 lines.
        RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        descriptionLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconImage.getId());
        descriptionLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());

        descriptionView.setTextAppearance(context, R.style.bb_rich_content_description);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setMaxLines(5);

        contentLayout.addView(descriptionView, descriptionLayoutParams);

        // remote image view for hosted image
        remoteImage = new NetworkImageView(context);
        // The hosted image fills the card width. It is added to rootLayout directly, not to
        // contentLayout, so hiding contentLayout in setInfo does not hide it.
        RelativeLayout.LayoutParams remoteLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rootLayout.addView(remoteImage, remoteLayoutParams);

        // The listener is on the whole card, which is also the view getClickableView returns.
        rootLayout.setOnClickListener(new RichContentClickListener(this));

        return rootLayout;
    }

    @Override
    protected final void applyMaxWidth(int width)
    {
        // Replaces the params instead of editing them, so only the given width and a WRAP_CONTENT
        // height remain.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Needs createView to have run, because every view it touches is created there. hostedImage
     * true shows only remoteImage, and false shows only the icon, title and description block.
     * Both image URLs are set either way, so the hidden view still gets its URL.
     */
    public void setInfo(String title, String imageUrl, String description, String rawIconUrl, boolean hostedImage)
    {
        titleView.setText(title);
        if (!hostedImage)
        {
            remoteImage.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            contentLayout.setVisibility(View.GONE);
            remoteImage.setVisibility(View.VISIBLE);
        }
        remoteImage.setImageUrl(imageUrl, ImageCache.getInstance().getImageLoader());
        iconImage.setImageUrl(rawIconUrl, ImageCache.getInstance().getImageLoader());
        descriptionView.setText(description);
    }

    @Override
    public View getClickableView()
    {
        return rootLayout;
    }

    /**
     * Stores both forms as given, with no parsing or check that the JSON matches rawAppData.
     */
    public void setAppData(JSONObject appData, String rawAppData)
    {
        this.appData = appData;
        this.appDataKey = rawAppData;
    }
}
