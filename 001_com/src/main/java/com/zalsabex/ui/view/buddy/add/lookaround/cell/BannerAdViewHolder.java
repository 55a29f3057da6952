/*
 * Caches the child views of a banner ad cell so each bind avoids repeated findViewById lookups.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.ui.control.BBTrimmedTextView;

final class BannerAdViewHolder
{
    NetworkImageView    avatar;
    TextView            signature;
    BBTrimmedTextView            username;
    TextView            caption;
}
