/*
 * Cell view that passes every media item of a post to a multi-image display.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;

final class MultiImageView extends BBDLBaseDailyItemView
{
    /**
     * Field initializers run after the super constructor returns, so this lookup sees the children
     * the base constructor added.
     */
    BBBuzzItemMultiImageDisplayView multiImageView = (BBBuzzItemMultiImageDisplayView) this.findViewById(R.id.dl_item_pic);

    public MultiImageView(Context context, int viewType)
    {
        super(context, viewType);
    }

    @Override
    public final void bind()
    {
        super.bind();
        
        // The whole media list is passed; there is no limit on the count.
        multiImageView.setPhotoInfo(this.itemInfo.getReadonlyMediaList());
    }
}
