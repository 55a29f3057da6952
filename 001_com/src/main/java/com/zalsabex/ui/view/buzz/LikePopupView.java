/*
 * Popup with three reaction icons. Each icon is tagged with its 1-based position, and its clicks
 * go to LikeClickListener, which reads the postId that showAt stores. showAt centres the popup
 * above the anchor and moves it below when it would sit too near the top.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BasePopup;

public final class LikePopupView extends BasePopup
{
    long postId;

    public LikePopupView(final Context context)
    {
        super(context);

        setContentViewFromLayout(R.layout.bt_buzz_like_popup);

        // The order of likeIds fixes the tags: unhappy is 1, smile 2, heart 3.
        for(int i = 0; i < likeIds.length; i++)
        {
            View view = contentView.findViewById(likeIds[i]);
            view.setTag(i + 1);
            view.setOnClickListener(new LikeClickListener(this));
        }
    }
    public final void showAt(View anchor, final long post)
    {
        postId = post;

        // Coordinates of the target view
        int[] anchorCoord = new int[2];

        // Get the targetView's coordinate on the screen
        anchor.getLocationOnScreen(anchorCoord);

        // Coordinates of the popup
        int x = 0;
        int y = 0;

        int bw = anchor.getMeasuredWidth();
        int bh = anchor.getMeasuredHeight();

        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int ph = contentView.getMeasuredHeight();

        // Centres the popup on the anchor: an anchor at x 100 with width 60 and a popup of width
        // 200 give 100 + 30 - 100 = 30. y puts the popup's bottom at the anchor's top.
        x = anchorCoord[0] + bw / 2 - contentView.getMeasuredWidth() / 2;
        y = anchorCoord[1] - ph;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            DisplayUtil.getInstance();
            // Within 75 dp of the top, the container is turned 180 degrees and so is each child,
            // which cancels out for the children. The popup then goes just below the anchor.
            // setRotation needs Honeycomb or later.
            if(y < DisplayUtil.dpToPx(75))
            {
                ViewGroup vg = (ViewGroup) contentView;
                int count = vg.getChildCount();
                for(int i = 0; i < count; ++i)
                {
                    View child = vg.getChildAt(i);
                    child.setRotation(180);
                }
                vg.setRotation(180);

                y = anchorCoord[1] + bh;
            }
        }

        this.showAt(anchor, x, y);
    }

    int[] likeIds = { R.id.dl_like_item_unhappy, R.id.dl_like_item_smile, R.id.dl_like_item_heart };
}
