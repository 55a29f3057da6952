/*
 * List adapter with section indexing over the controller's countries and section titles. It holds
 * no data of its own, so every call reads the controller's current lists, which loadCountries
 * replaces on each reload.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.boarding.country.CountryCellItem;

final class CountryListAdapter extends BaseAdapter
    implements SectionIndexer {

    final CountryListController parent;

    private CountryListAdapter(CountryListController parent) {
        this.parent = parent;
    }

    CountryListAdapter(CountryListController parent, byte b) {
        this(parent);
    }

    @Override
    public final int getCount() {
        return parent.countries.size();
    }

    @Override
    public final Object getItem(int i) {
        return parent.countries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CountryCellItem item = parent.countries.get(i);
        View inflatedView = item.createView(parent.host.getInflater());
        item.bindView(inflatedView);
        return inflatedView;
    }

    @Override
    public final Object[] getSections() {
        return parent.sectionTitles;
    }

    @Override
    public final int getPositionForSection(int index) {
        // An index past the end is clamped to the last title; with no titles that becomes -1, and
        // the method returns 0.
        if(index >= parent.sectionTitles.length)
            index = parent.sectionTitles.length - 1;
        if(index < 0)
            return 0;
        else
            return parent.countryIndexMap.get(parent.sectionTitles[index]).intValue();
    }

    @Override
    public final int getSectionForPosition(int index) {
        // Positions past the end, and labels that match no title, fall back to section 0.
        if(index < parent.countries.size()) {
            String overlay = parent.countries.get(index).getLabel();
            for(int i = 0; i < parent.sectionTitles.length; i++)
                if(parent.sectionTitles[i].equals(overlay))
                    return i;
        }

        return 0;
    }

}
