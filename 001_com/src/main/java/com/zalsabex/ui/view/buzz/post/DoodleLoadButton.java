/*
 * A badge button with the load image that opens the gallery picker without a camera option, titled
 * with the bt_camera_choose string, so the user can pick a picture.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.Badge;
import com.veltenex.util.ResourceHelper;

final class DoodleLoadButton extends Badge
{

    BTDoodleView view;

    DoodleLoadButton(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.doodle_load_btn;
    }

    @Override
    public final void doAction(View v)
    {
        GalleryPicker.getInstance().showMenuWithoutCamera(view.getActivity(), ResourceHelper.getString(R.string.bt_camera_choose));
    }
}
