/*
 * Opens the info screen for a row's circle. It passes the circle id as the "cid" extra and has
 * Router dispatch to BTBuzzCircleInfoActivity using the tapped view's context.
 */
package com.zalsabex.ui.view.buzz.circle.adapter;

import android.content.Intent;
import android.view.View;

import com.veltenex.data.chat.Router;

final class CircleDetailClickListener implements View.OnClickListener
{
    final CircleListItem item;
    
    CircleDetailClickListener(final CircleListItem item) {
        super();
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent();
        intent.putExtra("cid", this.item.getData().getCircleId());
        Router.getInstance().dispatchIntent("BTBuzzCircleInfoActivity", intent, view.getContext());
    }
}
