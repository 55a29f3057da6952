/*
 * Caches the country-name TextView of a CountryItem row, so the view is looked up when the row is
 * built rather than on every bind.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.ViewBinder;

final class CountryViewHolder extends ViewBinder
{
    final CountryItem item;

    CountryViewHolder(CountryItem item)
    {
        this.item = item;
    }

    /**
     * Null until onBindView has run for a view.
     */
    public TextView countryNameText;

    @Override
    protected void onBindView(View view)
    {
        this.countryNameText = (TextView) view.findViewById(R.id.country_name);
    }
}
