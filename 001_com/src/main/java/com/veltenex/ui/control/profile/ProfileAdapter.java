/*
 * Supplies the counts and views for each area, which BBProfileBaseView adds to its header, content
 * and footer layouts.
 */
package com.veltenex.ui.control.profile;

import android.view.View;

public interface ProfileAdapter {
    public int headerCount();

    public View headerView(int position, View parent);

    public int contentCount();

    public View contentView(int position, View parent);

    public int footerCount();

    public View footerView(int position, View parent);
}
