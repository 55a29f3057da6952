/*
 * Reacts to a confirm box: on confirmation it opens the gallery picker, without a camera option,
 * over the doodle view's activity.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

final class DoodleChooseConfirmCallback implements ConfirmBoxCallback
{

    BTDoodleView view;

    DoodleChooseConfirmCallback(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel)
    {
        // A true argument means the box was cancelled, so nothing opens.
        if (!cancel)
        {
            GalleryPicker.getInstance().showMenuWithoutCamera(view.getActivity(), ResourceHelper.getString(R.string.bt_camera_choose));
        }
    }
}
