/*
 * On click it only raises the view's keyboardVisible flag and changes nothing else.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class DoodleFlagClickListener implements View.OnClickListener {

    BTDoodleView view;

    DoodleFlagClickListener(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        view.keyboardVisible = true;
    }
}
