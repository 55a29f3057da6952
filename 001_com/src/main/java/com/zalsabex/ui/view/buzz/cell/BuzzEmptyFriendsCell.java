/*
 * Placeholder cell inflated from a static empty-friends layout. Its add-friends button opens the
 * buddy add screen through AddFriendsClickListener, and it binds no data.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BaseItem;

public final class BuzzEmptyFriendsCell extends BaseItem<Integer> {
    /**
     * Set in createUI and read by AddFriendsClickListener on click; it stays null until createUI
     * runs.
     */
    Context context;

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_empty;
    }

    @Override
    public final View createUI(final Context context) {
        this.context = context;

        final View view = super.createUI(context);
        // The listener is attached only after context is stored, so a click finds the context
        // already set.
        view.findViewById(R.id.btn_add_friends).setOnClickListener(new AddFriendsClickListener(this));
        return view;
    }

    @Override
    public final void onBindData(View view) {
    }

    @Override
    public final boolean isRightView(final View view)
    {
        return false;
    }

    @Override
    public final int getItemViewType()
    {
        return 0;
    }
}
