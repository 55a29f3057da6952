/*
 * Bundles one preview view with its title, image, thumbnail, content and time widgets for later
 * lookup.
 */
package com.zalsabex.bars.ui.search;

import android.widget.TextView;

import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

class BTBarPostPreviewHolder {

    /**
     * Only this field is set at construction; the widget fields below stay null until assigned.
     */
    final BTBarPostPreviewView view;
    TextView previewTitle;
    BTRoundedCornerNetworkImageView networkImageView;
    BTBarThreadThumbView serverImageView;
    TextView postContent;
    TextView postTime;

    BTBarPostPreviewHolder(BTBarPostPreviewView view) {
        this.view = view;
    }
}
