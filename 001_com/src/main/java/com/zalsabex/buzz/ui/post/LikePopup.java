/*
 * Popup with three like choices anchored to a view: each choice reports its own view id as the
 * like type to the listener set on the popup. The popup is centred above the anchor and flipped
 * below it when there is too little room at the top.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.chat3.DisplayUtil;

public final class LikePopup extends BasePopup {
    LikeClickListener listener;
    int[] likeItemIds = {BuzzViewIds.dl_like_item_unhappy,
        BuzzViewIds.dl_like_item_smile, BuzzViewIds.dl_like_item_heart};

    public LikePopup(Context context) {
        super(context);
        setContentViewFromLayout(BuzzLayoutIds.bt_buzz_like_popup);
        for (int i = 0; i < this.likeItemIds.length; i++) {
            View view = this.contentView.findViewById(this.likeItemIds[i]);
            // Each item's tag is its own id, which LikePopupItemClickListener passes on as the
            // like type.
            view.setTag(Integer.valueOf(this.likeItemIds[i]));
            view.setOnClickListener(new LikePopupItemClickListener(this));
        }
    }

    public final void setListener(LikeClickListener likeClickListener) {
        this.listener = likeClickListener;
    }

    public final void showAnchoredTo(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorWidth = anchor.getMeasuredWidth();
        int anchorHeight = anchor.getMeasuredHeight();
        this.contentView.measure(-2, -2);
        int menuHeight = this.contentView.getMeasuredHeight();
        // Centres the popup over the anchor: an anchor at x 100 and 80 wide with a 200-wide popup
        // gives left 40 + 100 - 100 = 40; top is anchor y minus popup height.
        int anchorLeft = anchorWidth / 2 + location[0] - this.contentView.getMeasuredWidth() / 2;
        int anchorTop = location[1] - menuHeight;
        // View rotation needs API 11 or later, so older devices always show the popup above the
        // anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            DisplayUtil.getInstance();
            // Too close to the top: flip the popup and show it below the anchor.
            if (anchorTop < DisplayUtil.dpToPx(75)) {
                ViewGroup likeContent = (ViewGroup) this.contentView;
                int count = likeContent.getChildCount();
                for (int i = 0; i < count; i++) {
                    // Rotating the container 180 degrees turns the popup upside down, and rotating
                    // each child as well keeps the icons upright.
                    likeContent.getChildAt(i).setRotation(180.0f);
                }
                likeContent.setRotation(180.0f);
                anchorTop = location[1] + anchorHeight;
            }
        }
        showAt(anchor, anchorLeft, anchorTop);
    }
}
