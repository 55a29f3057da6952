/*
 * Link preview popup used by ChatSender.sendLink: its constructor fills title, description and
 * thumbnail from a LinkItem, reusing the bt_content_sharing_popup layout, and then sets a
 * leave-a-message hint.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

final class LinkSharePopup extends EditTextPopup {
    /**
     * Java runs this initializer after super(context) returns, so the lookup sees whatever views
     * the parent constructor has set up.
     */
    private NetworkImageView imagePreview = (NetworkImageView) findViewById(R.id.img_preview);
    private TextView titleView;
    private TextView descriptionView;

    public LinkSharePopup(Context context, LinkItem linkItem) {

        super(context);

        imagePreview.setDefaultImageResId(R.drawable.web_thumbnail);
        imagePreview.setErrorImageResId(R.drawable.web_thumbnail);

        titleView = (TextView) findViewById(R.id.item_title);
        descriptionView = (TextView) findViewById(R.id.item_description);

        /* Title: the url is shown when the title is not valid.
         * Description: the caption when present, else the url when no service id
         * is set (-1), otherwise left empty.
         */
        if(UrlUtils.isValidTitle(linkItem.getTitle())) {
            titleView.setText(linkItem.getTitle());
        } else {
            titleView.setText(linkItem.getUrl());
        }

        // Example: an empty caption with service id -1 shows the URL, while the same item with
        // service id 5 gets an empty description.
        if(UrlUtils.isNotEmpty(linkItem.getCaption())) {
            descriptionView.setText(linkItem.getCaption());
        } else if(linkItem.getServiceId() == -1) {
            descriptionView.setText(linkItem.getUrl());
        } else {
            descriptionView.setText("");
        }

        // Same rule as ContentSharePopup.setPreviewImage: only a web URL thumbnail is loaded
        // through the shared image loader, after the default and error images are set.
        if(UrlUtils.isWebUrl(linkItem.getThumbUrl())) {
            imagePreview.setImageUrl(linkItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
        } else {
            ViewHelper.loadImageUrl(imagePreview);
        }
        setHint(context.getResources().getString(R.string.label_leave_a_message));
    }

    @Override
    protected int getResourceID() {
        return R.layout.bt_content_sharing_popup;
    }
}
