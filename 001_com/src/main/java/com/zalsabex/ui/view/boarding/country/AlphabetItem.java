/*
 * A section-header row in the country list: it holds one letter, has no region model, and draws
 * the letter in its own cell layout.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.model.PhoneRegion;

public final class AlphabetItem extends CountryCellItem
{
    private String letter;

    public AlphabetItem(String letter)
    {
        this.letter = letter;
    }

    @Override
    public PhoneRegion getModel()
    {
        // Header rows carry no region, so anything reading getModel must handle null for this
        // item.
        return null;
    }

    @Override
    public String getLabel()
    {
        return letter;
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.bt_alphabet_cell, null);
    }

    @Override
    public void bindView(View view)
    {
        TextView label = (TextView) view.findViewById(R.id.alphabet);
        label.setText(letter);
    }
}
