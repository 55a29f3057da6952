/*
 * A badge button with the ok image whose action ends tagging through finishWithBuddies on the tag
 * info view.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class TagDoneButton extends Badge
{

    BTBuzzTagInfoView view;

    TagDoneButton(BTBuzzTagInfoView v)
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
        view.finishWithBuddies();
    }
}
