/*
 * Row for one PhoneRegion: its label is the index letter of the region name, and its view shows
 * the full region name through a CountryViewHolder.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.AlphabetIndexer;
import com.veltenex.model.PhoneRegion;

public final class CountryItem extends CountryCellItem
{
    private PhoneRegion model;

    public CountryItem(PhoneRegion model)
    {
        this.model = model;
    }

    @Override
    public PhoneRegion getModel()
    {
        return model;
    }

    @Override
    public String getLabel()
    {
        // The label is only the index letter from the shared AlphabetIndexer; the full name is
        // what bindView displays.
        return AlphabetIndexer.getInstance().getIndexLetter(model.getRegionName());
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.bt_country_list_cell, null);
        CountryViewHolder holder = new CountryViewHolder(this);
        // bindView later reads the holder back from view.getTag(), so this step must leave the
        // holder attached to the view.
        holder.bindView(view);

        return view;
    }

    @Override
    public void bindView(View view)
    {
        // Works only on views made by createView, because the tag must be a CountryViewHolder or
        // the cast fails.
        CountryViewHolder holder = (CountryViewHolder) view.getTag();
        holder.countryNameText.setText(model.getRegionName());
    }
}
