/*
 * Highlight message view: a cover image with an overlaid title at the top and, below it, a
 * non-scrolling list of further links fed by HighlightAdapter. createContent is called from the
 * base constructor, builds all of this, and sizes it from the screen width. setItems then puts the
 * first link on the cover and copies the remaining links into the items list that the adapter
 * reads. The cover's click listener and the adapter read linkUrl, items and touchListener from
 * this view.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

final class PublicAccountHighlightView extends BBChatPublicAccountItemUIView
{
    /**
     * Assigned in createContent during the base constructor, and used by the cell to wire
     * long-click.
     */
    NetworkImageView coverImage;
    LinearLayout itemContainer;
    /**
     * Assigned in the constructor after super returns, because createContent runs inside super; it
     * holds only the links after the first.
     */
    List<PublicAccountLink> items;
    private BBNoScrollListView listView;
    String linkUrl;
    private TextView titleView;
    /**
     * Set after the base constructor, so it is ready only for adapter rows that setItems builds
     * later.
     */
    View.OnTouchListener touchListener;

    public PublicAccountHighlightView(Context context)
    {
        super(context);
        items = new ArrayList<PublicAccountLink>();
        touchListener = new HighlightTouchListener(this);
    }

    @Override
    protected final View createContent(Context context)
    {
        LinearLayout container = new LinearLayout(context);
        itemContainer = container;
        container.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        int screenWidth = ResourceHelper.getScreenWidth();
        // The cover and rows together span 90 percent of the screen width, so a 1000-pixel screen
        // gives 240 plus 660, or 900 pixels.
        int smallWidth = (int)((float)screenWidth * 0.24);
        int largeWidth = (int)((float)screenWidth * 0.66);
        NetworkImageView cover = new NetworkImageView(context);
        coverImage = cover;
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setLongClickable(true);
        coverImage.setDefaultImageResId(R.drawable.image_preload);
        coverImage.setErrorImageResId(R.drawable.image_preload);
        coverImage.setOnClickListener(new HighlightClickListener(this));
        // The cover height keeps a 16:9 ratio, so a width of 900 gives a height of 506 after
        // integer division.
        coverImage.setLayoutParams(new FrameLayout.LayoutParams(smallWidth + largeWidth, (smallWidth + largeWidth) * 9 / 16));
        TextView label = new TextView(context);
        titleView = label;
        label.setTextAppearance(context, R.style.public_account_highlight_item_white_title);
        titleView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_public_account_highlight_text_bg));
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.BOTTOM;
        DisplayUtil.getInstance();
        int padding = DisplayUtil.dpToPx(5);
        titleView.setPadding(padding, padding, padding, padding);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(coverImage, 0);
        // The title is added above the cover in the frame and aligned to its bottom edge.
        frame.addView(titleView, 1, titleParams);
        android.widget.LinearLayout.LayoutParams frameParams = new android.widget.LinearLayout.LayoutParams(smallWidth + largeWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayUtil.getInstance();
        frameParams.topMargin = DisplayUtil.dpToPx(10);
        itemContainer.addView(frame, frameParams);
        BBNoScrollListView noScrollListView = new BBNoScrollListView(context);
        listView = noScrollListView;
        noScrollListView.setOrientation(LinearLayout.VERTICAL);
        listView.setAdapter(new HighlightAdapter(this, smallWidth, largeWidth));
        android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // padding is 5 dp, which gives 10 dp above and below the list.
        listParams.topMargin = padding * 2;
        listParams.bottomMargin = padding * 2;
        itemContainer.addView(listView, listParams);
        return itemContainer;
    }

    public final void setItems(List<PublicAccountLink> list)
    {
        // Items are cleared first; an empty list then returns without touching the cover, title,
        // linkUrl or list view, so they keep whatever an earlier call set.
        items.clear();
        int i = list.size();
        if (i != 0)
        {
            PublicAccountLink link = list.get(0);
            coverImage.setImageUrl(link.image, ImageCache.getInstance().getImageLoader());
            titleView.setText(link.title);
            linkUrl = link.uri;
            // Only links after the first go into the list, so a single-link message shows just the
            // cover, and three links give two rows.
            if (i > 1)
                items.addAll(list.subList(1, i));
            // Rebuilds the rows from items through the adapter.
            listView.populateViews();
        }
    }
}
