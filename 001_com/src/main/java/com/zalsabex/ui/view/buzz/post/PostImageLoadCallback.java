/*
 * Receives the result of processing a picked image for a post. Success adds an item to the image
 * grid with its own delete handler, and failure shows a toast. In both cases _hideOp runs when
 * hideOnComplete is set.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.util.ResourceHelper;

final class PostImageLoadCallback implements ProcessingCallback
{

    BTBuzzPostImageView view;
    /**
     * Decides whether _hideOp runs after success or failure.
     */
    boolean hideOnComplete;

    PostImageLoadCallback(BTBuzzPostImageView v, boolean hide)
    {
        view = v;
        hideOnComplete = hide;
    }

    @Override
    public final void onProcessingComplete(String path, String path2)
    {
        // When the grid is gone, returning here also skips the _hideOp call below.
        if (view.imageGrid == null)
        {
            return;
        }
        ImageItem imageItem = new ImageItem(path, path2, "");
        view.imageGrid.addItem(imageItem);
        // The delete handler is bound to this exact item, so its delete control removes only this
        // item.
        imageItem.setDeleteMemberCallback(new PostImageDeleteClickListener(this, imageItem));
        if (hideOnComplete)
        {
            view._hideOp();
        }
    }

    @Override
    public final void onProcessingFailed(ProcessingError err)
    {
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.image_load_fail));
        if (hideOnComplete)
        {
            view._hideOp();
        }
    }
}
