/*
 * A tap on the image of a single-image post dispatches the same IMAGE_ITEM_CLICK event as the
 * multi-image listener, pairing the post id from the stored BuzzPost with the tapped view's tag.
 */
package com.zalsabex.buzz.ui.view;

import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.post2.BuzzPost;

final class SingleImageClickListener implements View.OnClickListener {
    final BuzzPost itemInfo;
    final BTBuzzSingleImageItemView itemView;

    SingleImageClickListener(BTBuzzSingleImageItemView itemView, BuzzPost itemInfo) {
        this.itemView = itemView;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getInstance().dispatch("IMAGE_ITEM_CLICK",
                new BuzzEvent(new Pair(this.itemInfo.getId(), view.getTag())));
    }
}
