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

/**
 * Builds one row per further highlight link for the non-scrolling list.
 */
final class HighlightAdapter
    implements ListDataSource
{
    final int smallWidth;
    final int largeWidth;
    final PublicAccountHighlightView owner;

    HighlightAdapter(PublicAccountHighlightView publicaccounthighlightview, int i, int j)
    {
        owner = publicaccounthighlightview;
        smallWidth = i;
        largeWidth = j;
    }

    @Override
    public final int getCount()
    {
        // Counts only the links after the cover.
        return owner.items.size();
    }

    /**
     * Each call builds a new row; nothing is recycled.
     */
    @Override
    public final View getView(int position)
    {
        DisplayUtil.getInstance();
        int padding = DisplayUtil.dpToPx(5);
        LinearLayout linearlayout = new LinearLayout(owner.getContext());
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
        linearlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageview = new ImageView(owner.getContext());
        // A divider heads every row, the first one included.
        imageview.setImageDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams.bottomMargin = padding * 2;
        linearlayout.addView(imageview, layoutparams);
        LinearLayout linearlayout1 = new LinearLayout(owner.getContext());
        linearlayout1.setOrientation(LinearLayout.HORIZONTAL);
        PublicAccountLink publicaccountlink = owner.items.get(position);
        TextView textview = new TextView(owner.getContext());
        textview.setTextAppearance(owner.getContext(), R.style.mid_font_style);
        textview.setText(publicaccountlink.title);
        // Style 1 makes the title bold.
        textview.setTypeface(null, Typeface.BOLD);
        textview.setPadding(padding, padding, padding * 3, padding);
        // The title leaves 100 px of the column for the 100 px square image beside it.
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(smallWidth + largeWidth - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams1.gravity = Gravity.CENTER_VERTICAL;
        linearlayout1.addView(textview, layoutparams1);
        NetworkImageView networkimageview = new NetworkImageView(owner.getContext());
        networkimageview.setImageUrl(publicaccountlink.image, ImageCache.getInstance().getImageLoader());
        networkimageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        networkimageview.setDefaultImageResId(R.drawable.image_preload);
        networkimageview.setErrorImageResId(R.drawable.image_preload);
        android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(100, 100);
        layoutparams2.gravity = Gravity.CENTER_VERTICAL;
        linearlayout1.addView(networkimageview, layoutparams2);
        // Each row opens its own link's URL.
        linearlayout.setOnClickListener(new HighlightItemClickListener(this, publicaccountlink));
        // Set again on every row built; it is the same listener each time.
        owner.itemContainer.setOnTouchListener(owner.touchListener);
        android.widget.LinearLayout.LayoutParams layoutparams3 = new android.widget.LinearLayout.LayoutParams(smallWidth + largeWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams3.bottomMargin = padding * 2;
        linearlayout.addView(linearlayout1, layoutparams3);
        return linearlayout;
    }
}
