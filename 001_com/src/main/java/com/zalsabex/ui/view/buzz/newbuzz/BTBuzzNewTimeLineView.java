/*
 * Receives cover callbacks for a frame layout. A finished cover edit with id 0 only shows an error
 * toast. Any other id shows an uploading progress display and asks CoverImageCache to load the
 * image, passing a success task and an error runnable that both hold this view. A request for the
 * full cover opens an ImagePreviewPopup anchored at this view's top-left corner.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.media.CoverImageCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.util.ResourceHelper;

public class BTBuzzNewTimeLineView extends FrameLayout implements CoverCallback {
    BBBaseActivityView activityView;
    BBBuzzRefreshListView listView;

    private Context getActivity() {
        return activityView.getActivity();
    }

    protected BTBuzzNewTimeLineView() {
        super((Context) null);
    }

    @Override
    public void onCoverEditComplete(long imageId) {
        // Zero is treated as a failed edit, so the error toast is shown and nothing is loaded.
        if (imageId == 0L) {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
            return;
        }

        activityView._displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);
        long coverId = imageId;
        CoverImageCache.getInstance();
        CoverImageCache.loadCover(imageId,
                new CoverUpdateTask(this, coverId),
                new CoverErrorRunnable(this));
    }

    @Override
    public void onShowFullCover(long coverid) {
        final ImagePreviewPopup fullimagePopup = new ImagePreviewPopup(getContext());
        fullimagePopup.showImageById(coverid);
        fullimagePopup.showAt(this, 0, 0);
    }
}
