/*
 * Sets up the element grid for circle members: five cells per row and the plus button shown by
 * default. The minus button is shown by default only when the grid already holds at least one item
 * host.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;

public class BTBuzzCircleMemberGridView extends BTElementGridView {

    public BTBuzzCircleMemberGridView(Context context) {
        super(context);
    }

    public BTBuzzCircleMemberGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getNumberPerRow() {
        return 5;
    }

    @Override
    protected boolean isShowPlusBtnByDefault() {
        return true;
    }

    @Override
    protected boolean isShowMinusBtnByDefault() {
        return itemHosts.size() > 0;
    }

}
