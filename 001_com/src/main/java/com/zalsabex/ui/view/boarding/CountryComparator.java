/*
 * Orders phone regions by their AlphabetIndexer index letter and then by full region name, both
 * ignoring case, so each letter's countries sit together as one section.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.model.PhoneRegion;
import com.veltenex.chat3.AlphabetIndexer;

import java.util.Comparator;

final class CountryComparator implements Comparator<PhoneRegion> {

    final CountryListController parent;

    CountryComparator(CountryListController parent) {
        this.parent = parent;
    }

    @Override
    public final int compare(PhoneRegion first, PhoneRegion second) {
        String s1 = AlphabetIndexer.getInstance().getIndexLetter(first.getRegionName());
        String s2 = AlphabetIndexer.getInstance().getIndexLetter(second.getRegionName());
        int cmp = s1.compareToIgnoreCase(s2);
        // Example: two names under the same letter compare by name, so Chile comes before China.
        if(cmp == 0)
            cmp = first.getRegionName().compareToIgnoreCase(second.getRegionName());
        return cmp;
    }
}
