/*
 * Behaves the same as DoodleConfirmButton: it shows the ok image and, when pressed, posts the
 * doodle of the view passed in.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class DoodleOkButton extends Badge
{

    BTDoodleView view;

    DoodleOkButton(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.ok_btn;
    }

    @Override
    public final void doAction(View v)
    {
        BTDoodleView.postDoodle(view);
    }
}
