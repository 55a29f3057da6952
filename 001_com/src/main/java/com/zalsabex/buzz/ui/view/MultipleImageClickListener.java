/*
 * A tap on one image of a multi-image post dispatches IMAGE_ITEM_CLICK with a Pair of the display
 * view's String tag and the tapped view's tag.
 */
package com.zalsabex.buzz.ui.view;

import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;

final class MultipleImageClickListener implements View.OnClickListener {
    final BTBuzzMultipleImageItemView itemView;

    MultipleImageClickListener(BTBuzzMultipleImageItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getInstance().dispatch("IMAGE_ITEM_CLICK",
                new BuzzEvent(new Pair((String) this.itemView.imageDisplayView.getTag(), view.getTag())));
    }
}
