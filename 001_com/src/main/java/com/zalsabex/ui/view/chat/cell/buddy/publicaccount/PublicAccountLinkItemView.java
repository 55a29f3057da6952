/*
 * Builds the content of a public-account link message as a vertical stack: title, network image,
 * caption, divider and a read-all label. PublicAccountLinkCell fills it through setTitle,
 * setCaption and setImage. The container is both the tap target, opening the link via
 * PublicAccountLinkClickListener, and the view returned for long-press setup.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.util.ResourceHelper;

final class PublicAccountLinkItemView extends BBChatPublicAccountItemUIView {
    private NetworkImageView image;
    private TextView titleView;
    private TextView captionView;
    private TextView readAllView;
    private LinearLayout container;
    private ImageView divider;

    public PublicAccountLinkItemView(Context context) {
        super(context);
    }

	@Override
	protected final View createContent(Context context) {
        DisplayUtil.init();
        // One padding value, DisplayUtil.scale(13), is shared by the title, caption and read-all
        // labels on all four sides.
        int padding = DisplayUtil.scale(13);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextAppearance(context, R.style.title_font_style_pa);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setPadding(padding, padding, padding, padding);
        container.addView(titleView, params);

        DisplayUtil.init();
        // The image row spans the full width at a fixed height of DisplayUtil.scale(200), so its
        // size does not depend on the loaded picture.
        int imageHeight = DisplayUtil.scale(200);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
        imageParam.gravity = Gravity.CENTER_HORIZONTAL;
         
        image = new NetworkImageView(context);
        // Volley's NetworkImageView shows the default resource while loading and the error
        // resource on failure; both use the same preload drawable here.
        image.setDefaultImageResId(R.drawable.image_preload);
        image.setErrorImageResId(R.drawable.image_preload);
        container.addView(image, imageParam);
        
        captionView = new TextView(context);
        captionView.setTextAppearance(context, R.style.mid_font_style);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        captionView.setPadding(padding, padding, padding, padding);
        container.addView(captionView, params);
        
     	divider = new ImageView(context);
     	Drawable drawable = ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider);
     	divider.setImageDrawable(drawable);
     	params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
     	container.addView(divider, params);
     	
        readAllView = new TextView(context);
        readAllView.setText(R.string.label_read_all);
        readAllView.setTextAppearance(context, R.style.linke_font_style_pa);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        readAllView.setPadding(padding, padding, padding, padding);
        container.addView(readAllView, params);
        
        // The listener reads this view's tag, which the cell sets in onBindData, so a tap before
        // binding fires nothing.
        container.setOnClickListener(new PublicAccountLinkClickListener(this));
        return container;
	}
	
	 /**
	  * Loads the URL through the shared ImageCache loader; image is assigned only in
	  * createContent, so that must have run first.
	  */
	 public final void setImage(String imageUrl) {
			ImageCache mImageCache = ImageCache.getInstance();
			image.setImageUrl(imageUrl, mImageCache.getImageLoader());
	 }

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void setCaption(String caption) {
		captionView.setText(caption);
	}

	@Override
	public final View getClickableView() {
		return container;
	}
}
