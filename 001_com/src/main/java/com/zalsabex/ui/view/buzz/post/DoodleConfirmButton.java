/*
 * A badge button drawn with the ok image; pressing it posts the doodle through the static
 * BTDoodleView.postDoodle, passing the view it was built with.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class DoodleConfirmButton extends Badge
{

    BTDoodleView view;

    DoodleConfirmButton(BTDoodleView v)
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
