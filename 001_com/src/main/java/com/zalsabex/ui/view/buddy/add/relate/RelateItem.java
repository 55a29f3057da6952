/*
 * Base for one row of the relate list. It carries the user records and lets each subclass build
 * and fill its own view.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;

public abstract class RelateItem {
    public BBUserInfo userInfo;
    public BBExtraBuddyInfo extraInfo;

    /**
     * Must return 0 or 1 to fit the adapter's two view types.
     */
    public abstract int getViewType();

    /**
     * Default does nothing; subclasses override it to fill a new or recycled view.
     */
    public void bindView(View view) {
    }

    public abstract View createView(LayoutInflater inflater, Context ctx);
}
