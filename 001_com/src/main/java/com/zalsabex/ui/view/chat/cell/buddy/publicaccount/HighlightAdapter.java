/*
 * Supplies rows for the highlight list. The count is the size of the owner's items list, and each
 * getView call builds a new row holding a divider, a bold title and a 100-pixel square network
 * image side by side. Each row also gets a click listener that opens that row's link. Both widths
 * come from the owner, so each row's content is as wide as the cover image above the list.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;

final class HighlightAdapter
    implements ListDataSource
{
    /**
     * Screen-derived widths passed in by the owner, whose sum is the width of a row's content.
     */
    final int smallWidth;
    final int largeWidth;
    final PublicAccountHighlightView owner;

    HighlightAdapter(PublicAccountHighlightView publicAccountHighlightView, int i, int j)
    {
        owner = publicAccountHighlightView;
        smallWidth = i;
        largeWidth = j;
    }

    @Override
    public final int getCount()
    {
        // Reads the owner's live list, so setItems must fill it before the list is populated.
        return owner.items.size();
    }

    @Override
    public final View getView(int position)
    {
        DisplayUtil.getInstance();
        // A 5 dp base unit for padding, with the margins below using twice that.
        int padding = DisplayUtil.dpToPx(5);
        LinearLayout row = new LinearLayout(owner.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView divider = new ImageView(owner.getContext());
        divider.setImageDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
        android.widget.LinearLayout.LayoutParams dividerParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dividerParams.bottomMargin = padding * 2;
        row.addView(divider, dividerParams);
        LinearLayout content = new LinearLayout(owner.getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        PublicAccountLink link = owner.items.get(position);
        TextView titleView = new TextView(owner.getContext());
        titleView.setTextAppearance(owner.getContext(), R.style.mid_font_style);
        titleView.setText(link.title);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setPadding(padding, padding, padding * 3, padding);
        // The title width leaves 100 pixels for the image beside it: with widths 240 and 660 the
        // title gets 800 and the image 100, matching the 900-pixel content width.
        android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(smallWidth + largeWidth - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        content.addView(titleView, titleParams);
        NetworkImageView imageView = new NetworkImageView(owner.getContext());
        // The image loads through the shared image loader, and the preload drawable is shown while
        // it loads and on error.
        imageView.setImageUrl(link.image, ImageCache.getInstance().getImageLoader());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setDefaultImageResId(R.drawable.image_preload);
        imageView.setErrorImageResId(R.drawable.image_preload);
        android.widget.LinearLayout.LayoutParams imageParams = new android.widget.LinearLayout.LayoutParams(100, 100);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        content.addView(imageView, imageParams);
        // Each row gets its own listener bound to the link it shows.
        row.setOnClickListener(new HighlightItemClickListener(this, link));
        owner.itemContainer.setOnTouchListener(owner.touchListener);
        android.widget.LinearLayout.LayoutParams contentParams = new android.widget.LinearLayout.LayoutParams(smallWidth + largeWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.bottomMargin = padding * 2;
        row.addView(content, contentParams);
        return row;
    }
}
