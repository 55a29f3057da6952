/*
 * Holds the inflated VIP-indicator row for the VIP and user adapter; like the online indicator, it
 * binds nothing and only keeps its adapter.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TTMobileUserView$UserVIPAdapter$VIPIndicatorHolder extends RecyclerView.ViewHolder{
    final TTMobileUserView$UserVIPAdapter adapter;

    public TTMobileUserView$UserVIPAdapter$VIPIndicatorHolder(TTMobileUserView$UserVIPAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
