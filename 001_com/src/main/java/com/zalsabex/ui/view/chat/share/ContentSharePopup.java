/*
 * Edit-text share popup on bt_content_sharing_popup that ChatSender fills with a title, a
 * description and a preview image before showing it, with a leave-a-message hint in the input.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

final class ContentSharePopup extends EditTextPopup {
    public ContentSharePopup(Context context) {
        super(context);

        setHint(context.getResources().getString(R.string.label_leave_a_message));
    }

    @Override
    protected int getResourceID() {
        return R.layout.bt_content_sharing_popup;
    }

    public void setTitleText(final String value) {
        TextView titleView = (TextView) findViewById(R.id.item_title);
        titleView.setText(value);
    }

    public void setDescriptionText(final String value) {
        TextView descriptionView = (TextView) findViewById(R.id.item_description);
        descriptionView.setText(value);
    }

    /**
     * Default and error images are set first, so the web thumbnail shows while loading and on
     * failure; only a web URL key goes to the shared image loader, and any other key falls to
     * ViewHelper.loadImageUrl without the key.
     */
    public void setPreviewImage(final String key) {
        NetworkImageView imagePreview = (NetworkImageView) findViewById(R.id.img_preview);
        imagePreview.setDefaultImageResId(R.drawable.web_thumbnail);
        imagePreview.setErrorImageResId(R.drawable.web_thumbnail);

        if (UrlUtils.isWebUrl(key)) {
            imagePreview.setImageUrl(key, ImageCache.getInstance().getImageLoader());
        } else {
            ViewHelper.loadImageUrl(imagePreview);
        }
    }
}
