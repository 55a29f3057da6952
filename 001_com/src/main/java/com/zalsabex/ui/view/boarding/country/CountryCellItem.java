/*
 * Common contract for one row of the country list: each item inflates its own view, fills it, and
 * exposes a region model and a label, either of which a subclass may leave null.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.model.PhoneRegion;

public abstract class CountryCellItem
{
    public abstract View createView(LayoutInflater inflater);

    public abstract void bindView(View view);

    public abstract PhoneRegion getModel();

    public abstract String getLabel();
}
