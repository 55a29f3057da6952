/*
 * Builds and filters the alphabetized country list behind a fast-scroll ListView. Each load
 * rebuilds the flat cell list, the section titles and the letter-to-position map, then notifies
 * the adapter. The adapter and the click listener read countries, sectionTitles, countryIndexMap
 * and host directly, so attach must run before any row is clicked. Search callbacks reload with a
 * name-prefix filter, and cancelling the search restores the full list.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.boarding.country.AlphabetItem;
import com.zalsabex.ui.view.boarding.country.CountryCellItem;
import com.zalsabex.ui.view.boarding.country.CountryItem;
import com.zalsabex.ui.view.boarding.country.NoResultItem;
import com.veltenex.app.AppConfig;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.model.PhoneRegion;
import com.veltenex.chat3.AlphabetIndexer;
import com.veltenex.ui.base.ActivityHost;
import com.veltenex.ui.control.SearchQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public final class CountryListController
    implements SearchQueryListener {

    public CountryListController() {
        loadCountries(true, "");
    }

    /**
     * With loadFull false, only regions whose lowercase name starts with filter are kept. The
     * filter itself is not lowercased: the search view hands it over in lower case.
     */
    private void loadCountries(boolean loadFull, String filter) {
        // Names come in English when AppConfig.englishOnly is set and in the app locale otherwise;
        // they are sorted before grouping, so the headers come out in order.
        ArrayList<PhoneRegion> raw = PhoneNumberHelper.getInstance().getCountries(AppConfig.englishOnly ? Locale.ENGLISH : LanguageUtils.getLocale());
        Collections.sort(raw, comparator);
        countries = new ArrayList<>();
        countryIndexMap = new HashMap<>();
        int idx = 0;
        for(PhoneRegion region : raw) {
            if(!loadFull && !region.getRegionName().toLowerCase().startsWith(filter))
                continue;
            CountryItem newRegion = new CountryItem(region);
            String prefix = AlphabetIndexer.getInstance().getIndexLetter(region.getRegionName());
            // Example: the sorted names Albania, Algeria and Belgium give the rows A(0),
            // Albania(1), Algeria(2), B(3), Belgium(4), and map A to 1 and B to 4, because the
            // stored value is idx + 1, the slot after the header.
            if(!countryIndexMap.containsKey(prefix)) {
                countryIndexMap.put(prefix, Integer.valueOf(idx + 1));
                AlphabetItem alphabet = new AlphabetItem(prefix);
                countries.add(alphabet);
                idx++;
            }
            countries.add(newRegion);
            idx++;
        }

        Set<String> index = countryIndexMap.keySet();
        ArrayList<String> indexList = new ArrayList<>(index);
        // The section titles are the distinct index letters, sorted in plain String order.
        Collections.sort(indexList);
        sectionTitles = new String[indexList.size()];
        indexList.toArray(sectionTitles);
        // An empty result still leaves one row, a NoResultItem, while sectionTitles stays empty.
        if(countries.size() == 0)
            countries.add(new NoResultItem());
        // The adapter comes from a field initializer, which runs before the constructor body, so
        // it is already set on the first load.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final void attach(ListView view, ActivityHost activityHost) {
        host = activityHost;
        listView = view;
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(new CountryItemClickListener(this, (byte) 0));
        listView.setAdapter(adapter);
    }

    public final void detach() {
        host = null;
        if(listView != null)
            listView.setAdapter(null);
        listView = null;
        countryIndexMap = null;
        sectionTitles = null;
    }

    @Override
    public final void onQueryCancelled() {
        if(listView != null)
            listView.setFastScrollEnabled(true);
        loadCountries(true, "");
    }

    @Override
    public final void onQueryTextChange(String s) {
        if(listView != null)
            listView.setFastScrollEnabled(TextUtils.isEmpty(s));
        loadCountries(false, s);
    }

    private BaseAdapter adapter = new CountryListAdapter(this, (byte) 0);
    private ListView listView;
    HashMap<String, Integer> countryIndexMap;
    private Comparator<PhoneRegion> comparator = new CountryComparator(this);
    ArrayList<CountryCellItem> countries;
    ActivityHost host;
    String[] sectionTitles;
}
