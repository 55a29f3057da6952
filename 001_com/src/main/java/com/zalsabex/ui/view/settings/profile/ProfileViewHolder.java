/*
 * Plain holder for one profile row's container and four text views; it has no behavior of its own.
 */
package com.zalsabex.ui.view.settings.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ProfileViewHolder {
    public LinearLayout rowContainer;
    public TextView titleView;
    public TextView valueView;
    public TextView subtitleView;
    public TextView hintView;

    private ProfileViewHolder() {
    }

    ProfileViewHolder(byte b) {
        this();
    }
}
