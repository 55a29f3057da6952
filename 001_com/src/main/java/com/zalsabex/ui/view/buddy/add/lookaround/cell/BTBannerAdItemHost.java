/*
 * Displays a banner advertisement as a list cell and opens the advertised game when it is tapped.
 * createUI builds a BTBannerAdUIView and stores a BannerAdViewHolder on it under TAG_LIST_ITEM_B.
 * onBindData reads that holder back and fills the image, title, caption and indicator from the
 * bound BBBannerAdInfo. It then attaches a BannerAdClickListener, which reads the game id from
 * this host. The image is requested only if setImageUrl was called with a non-empty value before
 * binding.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class BTBannerAdItemHost extends BaseItemHost<BBBannerAdInfo>
{
    /**
     * Image address applied on bind; while null or empty, no request is made and only the default
     * icon settings are applied.
     */
    private String imageUrl = null;

    public BTBannerAdItemHost()
    {
    }
    
    public final void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }
    
    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    /* (non-Javadoc)
     * @see com.veltenex.ui.base.BaseItem#onBindData(android.view.View)
     */
    @Override
    public void onBindData(View view)
    {
        // Requires a view built by createUI, which stored this holder under the same key.
        BannerAdViewHolder holder = (BannerAdViewHolder)view.getTag(R.id.TAG_LIST_ITEM_B);
        
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.avatar.setImageUrl(imageUrl, ImageCache.getInstance().getImageLoader());
        }
        // Default and error images are both the game icon, covering the loading, no-URL and
        // failed-download cases.
        holder.avatar.setDefaultImageResId(R.drawable.game_default_icon);
        holder.avatar.setErrorImageResId(R.drawable.game_default_icon);
        holder.username.setText(m_data.getTitle());
        holder.caption.setText(m_data.getCaption());

        // The indicator reuses the signature text view; an empty or null indicator removes it from
        // the layout with GONE instead of leaving a blank gap.
        if (!TextUtils.isEmpty(m_data.getIndicator())) {
            holder.signature.setVisibility(View.VISIBLE);
            holder.signature.setText(m_data.getIndicator());
        } else {
            holder.signature.setVisibility(View.GONE);
        }

        // The listener holds this host and reads its bound data only when the click happens.
        view.setOnClickListener(new BannerAdClickListener(this));
    }
    
    @Override
    public View createUI(Context parent) {
        BTBannerAdUIView view = new BTBannerAdUIView(parent);
        BannerAdViewHolder holder = new BannerAdViewHolder();
       
        holder.avatar       = (NetworkImageView) view.findViewById(R.id.userAvatar);
        holder.signature    = (TextView) view.findViewById(R.id.userSignature);
        holder.username     = (BBTrimmedTextView) view.findViewById(R.id.username);
        holder.caption      = (TextView) view.findViewById(R.id.caption);
       
        view.setTag(R.id.TAG_LIST_ITEM_B, holder);
        return view;
    }
    
    @Override
    public boolean isRightView(View view)
    {
        return true;
    }

    private static class BTBannerAdUIView extends LinearLayout
    {
        public BTBannerAdUIView(Context context)
        {
            super(context);
            inflateContent(context);
        }

        public BTBannerAdUIView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            inflateContent(context);
        }

        public BTBannerAdUIView(Context context, AttributeSet attrs, int defStyle)
        {
            super(context, attrs, defStyle);
            inflateContent(context);
        }

        private void inflateContent(Context context)
        {
            // Inflated without a parent, so the root's own layout attributes are dropped and the
            // match-parent params below decide its size instead.
            View rootView = LayoutInflater.from(context).inflate(R.layout.bt_lookaround_cell_banner_ad, null);
            
            LinearLayout.LayoutParams lp = 
                new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 
                                ViewGroup.LayoutParams.MATCH_PARENT);
            addView(rootView, lp);
        }
    }
    
    @Override
    public int getItemViewType()
    {
        // Differs from the user cell type (0) and the club cell type (2) in this package.
        return 1;
    }
}
