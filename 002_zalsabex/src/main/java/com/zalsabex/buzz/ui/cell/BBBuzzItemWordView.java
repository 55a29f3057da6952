/*
 * Word items add no views of their own; all of the binding happens in the base class.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

class BBBuzzItemWordView extends BBBuzzBaseItemView {
    public BBBuzzItemWordView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void bindData() {
        super.bindData();
    }
}
