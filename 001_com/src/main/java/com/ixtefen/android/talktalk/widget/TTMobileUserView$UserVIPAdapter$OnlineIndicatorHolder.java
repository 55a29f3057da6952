/*
 * Holds the inflated online-indicator row for the VIP and user adapter; it binds no data and only
 * keeps a reference to the adapter that created it.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TTMobileUserView$UserVIPAdapter$OnlineIndicatorHolder extends RecyclerView.ViewHolder{
    final TTMobileUserView$UserVIPAdapter adapter;

    public TTMobileUserView$UserVIPAdapter$OnlineIndicatorHolder(TTMobileUserView$UserVIPAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
