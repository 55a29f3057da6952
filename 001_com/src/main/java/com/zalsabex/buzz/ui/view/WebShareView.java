/*
 * Holds the widgets of a shared-link preview: the constructor inflates the sharing layout and
 * looks up its title, description, preview image and play icon, while the plain fields carry the
 * link data that WebViewOpenListener later reads to open the page.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.zalsabex.buzz.DrawableResources;

final class WebShareView extends RelativeLayout {
    public View contentView;
    Context context;
    boolean hasPreview = false;
    String linkId = "";
    String linkType = "";
    RelativeLayout smallLayout;
    TextView titleView;
    TextView descriptionView;
    NetworkImageView previewImage;
    ImageView playIcon;
    String url = "";
    String caption = "";
    int mediaType = -1;

    public WebShareView(Context context) {
        super(context);
        this.context = context;

        // Inflated with a null root, so the tree is held in contentView and not attached to this
        // layout here.
        this.contentView = LayoutInflater.from(context).inflate(BuzzLayoutIds.bt_content_sharing_view, null);
        this.smallLayout = (RelativeLayout) this.contentView.findViewById(BuzzViewIds.small_layout);
        this.titleView = (TextView) this.contentView.findViewById(BuzzViewIds.item_title);
        this.descriptionView = (TextView) this.contentView.findViewById(BuzzViewIds.item_description);
        this.previewImage = (NetworkImageView) this.contentView.findViewById(BuzzViewIds.img_preview);
        // Using one drawable for default and error means the preview shows the same placeholder
        // before loading and after a failed load.
        this.previewImage.setDefaultImageResId(DrawableResources.web_thumbnail);
        this.previewImage.setErrorImageResId(DrawableResources.web_thumbnail);
        this.playIcon = (ImageView) this.contentView.findViewById(BuzzViewIds.play_icon);
    }
}
